/*
 * Shrinks a removed tile's texture about its center from scale 1 to minScale, then stops drawing
 * it; Board polls isFaded() to take it off the stage. Shrinking happens in draw(), so it advances
 * only while drawn.
 */
package com.zenralio.rotateme.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

public final class FadingTile extends Actor
{
	private float scale = 1f;
	private float minScale = 0.3f;
	private TextureRegion texture;
	private float x, y;
	private float s;

	public FadingTile(TextureName textureName, float x, float y, float s)
	{
		this.texture = AssetLoader.getInstance().getTexture(textureName);
		this.x = x;
		this.y = y;
		this.s = s;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if (scale <= minScale)
		{
			scale = minScale;
		} else
		{
			// Shrinks by GameSettings.shrinkSpeed per second.
			scale -= GameSettings.shrinkSpeed
					* Gdx.app.getGraphics().getDeltaTime();
		}

		if (!isFaded())
		{
			batch.draw(texture, x, y, s / 2, s / 2, s, s, scale, scale, 0);
		}
		super.draw(batch, parentAlpha);
	}

	public boolean isFaded()
	{
		// Exact equality holds only after the clamp branch runs, one draw after scale first
		// reaches or passes minScale.
		return scale == minScale;
	}
}
