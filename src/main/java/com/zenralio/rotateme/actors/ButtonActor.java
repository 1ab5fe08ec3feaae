/*
 * Draws a half-transparent black rectangle with a centered label for a menu button and tests
 * touches against it. press() and release() only change the drawn scale between 0.95 and 1; the
 * hit rectangle keeps the constructor's size.
 */
package com.zenralio.rotateme.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.FontProvider;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

public final class ButtonActor extends Actor
{
	private float scale = 1f;
	private float originX, originY;
	private float width, height;
	private Rectangle bounds;
	private String text;
	private BitmapFont font;
	private TextureRegion background;

	public ButtonActor(String text, float x, float y, float w, float h)
	{
		background = AssetLoader.getInstance().getTexture(TextureName.black);
		this.text = text;
		originX = x;
		originY = y;
		width = w;
		height = h;
		font = FontProvider.getInstance().getSmallFont();
		bounds = new Rectangle(x, y, w, h);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		Color initialColor = batch.getColor();

		batch.setColor(initialColor.r, initialColor.g, initialColor.b, 0.5f);
		// Centering the origin makes press() shrink the rectangle around its middle; alpha goes to
		// 0.5, then back to the values read before.
		batch.draw(background, originX, originY, width / 2, height / 2, width,
				height, scale, scale, 0);
		batch.setColor(initialColor.r, initialColor.g, initialColor.b,
				initialColor.a);

		// Scale font with the small font scale
		font.setScale(GameSettings.smallFontScale);
		// The scale is set first so these bounds match the drawn text. This local hides the hit
		// rectangle field.
		BitmapFont.TextBounds bounds = font.getBounds(text);

		// BitmapFont draws from the top of the text, so adding half its height centers it.
		font.draw(batch, text,
				originX + width / 2 - bounds.width / 2, bounds.height / 2
						+ originY + height / 2);

		super.draw(batch, parentAlpha);
	}

	public boolean isHit(float x, float y)
	{
		return bounds.contains(x, y);
	}

	public void release()
	{
		scale = 1f;
	}

	public void press()
	{
		scale = 0.95f;
	}

}
