/*
 * Draws one texture as a square of the given size at a fixed position. The public scale field,
 * which other code may set directly, is applied on each draw.
 */
package com.zenralio.rotateme.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.TextureName;

public final class ScaledSprite extends Actor{
	private TextureRegion region;
	private float x, y;
	private float size;
	public float scale;
	
	public ScaledSprite(TextureName type, float x, float y, float size){
		this.region = AssetLoader.getInstance().getTexture(type);
		
		this.x = x;
		this.y = y;
		this.size = size;
		
		scale = 1f;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		// The origin is at size/2, so scaling keeps the centre fixed; for example, scale 0.5 on
		// size 100 shows a 50-wide square centred at x+50.
		batch.draw(region, x, y, size/2, size/2, size, size, scale, scale, 0f);
		
		super.draw(batch, parentAlpha);
	}
}
