package com.zenralio.rotateme.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.FontProvider;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

/**
 * A bar across the bottom, width wide and margin high. The fill is charge / maxCharge, and it
 * drains by the frame delta while charging is on.
 */
public final class ChargeBar extends Actor
{
	private float originX = 0;
	private float originY = 0;
	private float w = GameSettings.width;
	private float h = GameSettings.margin;
	
	// Charge level that decides the score value per ball
	private float charge = 0;
	private float maxCharge = 16f;
	private boolean charging = false;
	
	// For scaling animation effect
	private float scale = 1f;
	private float scaleGrowTo = 1.3f;

	private TextureRegion barStatusTexture;
	private TextureRegion barLayoutTexture;
	
	// Multiplier label font
	private BitmapFont font;

	public ChargeBar()
	{
		barStatusTexture = AssetLoader.getInstance().getTexture(
				TextureName.charge1);
		barLayoutTexture = AssetLoader.getInstance().getTexture(
				TextureName.charge2);
		// Get the font for the multiplier label
		font = FontProvider.getInstance().getSmallFont();
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		if (charging)
		{
			// Draining stops once charge is at or below 0, though one frame can take it slightly
			// below zero.
			if (charge > 0)
			{
				charge -= Gdx.app.getGraphics().getDeltaTime();
			}
		}

		batch.draw(barLayoutTexture, originX, originY, 0, 0, w, h, 1, 1, 0);
		batch.draw(barStatusTexture, originX, originY, 0, 0, w * charge
				/ maxCharge, h, 1, 1, 0);

		// Shrink the multiplier label back to its normal size
		if (scale <= 1)
		{
			scale = 1;
		} else
		{
			// Shrinks by 2 per second, so 1.3 returns to 1 in 0.15 s.
			scale -= Gdx.app.getGraphics().getDeltaTime() * 2;
		}
		
		// Integer division turns 20 into "x2" and 30 into "x3".
		String sc = "x" + getScoreValue() / 10;
		font.setScale(GameSettings.smallFontScale * scale);
		font.draw(batch, sc, GameSettings.width / 2 - font.getBounds(sc).width / 2, GameSettings.margin / 2f + font.getBounds(sc).height / 2);

		super.draw(batch, parentAlpha);
	}

	public void startCharging()
	{
		charging = true;
	}

	public void stopCharging()
	{
		charging = false;
	}

	public void addCharge(int chargeValue)
	{
		// Each removed piece adds half a unit, capped at 16. For example, 6 pieces add 3.
		charge += chargeValue / 2f;
		if (charge > maxCharge)
		{
			charge = maxCharge;
		}
		
		// Enlarge the label when the score value is at least 20
		if (getScoreValue() >= 20)
		{
			scale = scaleGrowTo;
		}
	}

	public int getScoreValue()
	{
		// A high charge raises the score value per ball
		if (charge >= 14f)
		{
			return GameSettings.comboX3 ? 30 : 20;
		} else
		{
			return GameSettings.comboX3 ? 20 : 10;
		}
	}
}
