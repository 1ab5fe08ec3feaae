package com.zenralio.rotateme.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

/**
 * Draws the chess texture as a width-by-width square starting at y = margin, directly above the
 * charge bar.
 */
public final class ChessBackground extends Actor
{
	private TextureRegion chessTexture;

	public ChessBackground()
	{
		chessTexture = AssetLoader.getInstance().getTexture(TextureName.chess);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		batch.draw(chessTexture, 0, GameSettings.margin,
				GameSettings.width, GameSettings.width);
		super.draw(batch, parentAlpha);
	}
}
