package com.zenralio.rotateme.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

/**
 * Draws two rows of small border squares, one below and one above the eight board rows.
 */
public final class BorderActor extends Actor
{
	private TextureRegion borderRegion;
	private float[] x;
	private float[] y;
	private float s;

	public BorderActor()
	{
		borderRegion = AssetLoader.getInstance().getTexture(TextureName.border);

		// 32 squares of size cellSize/4 span the width of 8 cells.
		x = new float[8 * 4];
		for (int i = 0; i < x.length; i++)
		{
			x[i] = i * (GameSettings.cellSize / 4f);
		}

		y = new float[2];
		// y[0] is one square below margin, and y[1] is just above the top row at margin + 8 *
		// cellSize.
		y[0] = GameSettings.margin - GameSettings.cellSize / 4f;
		y[1] = GameSettings.margin + 8 * GameSettings.cellSize;

		s = GameSettings.cellSize / 4f;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha)
	{
		for (int xi = 0; xi < x.length; xi++)
		{
			for (int yi = 0; yi < y.length; yi++)
			{
				batch.draw(borderRegion, x[xi], y[yi], 0, 0, s, s, 1, 1, 0);
			}
		}
		super.draw(batch, parentAlpha);
	}
}
