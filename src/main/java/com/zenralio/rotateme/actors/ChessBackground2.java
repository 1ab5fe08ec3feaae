package com.zenralio.rotateme.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

public final class ChessBackground2 extends Actor{
	private TextureRegion region;
	private int[] rowYs;
	
	public ChessBackground2(){
		region = AssetLoader.getInstance().getTexture(TextureName.chess);
		
		// Enough copies to cover height in steps of width, plus one extra. For example, 800/480
		// rounds up to 2, giving 3 rows at y 800, 320 and -160.
		int count = (int)Math.ceil((GameSettings.height*1f)/GameSettings.width);
		rowYs = new int[count+1];
		
		for (int i=0; i<rowYs.length; i++){
			rowYs[i] = GameSettings.height-(i*GameSettings.width);
		}
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		for (int i=0; i<rowYs.length; i++){
			batch.draw(region, 0, rowYs[i], 0, 0, 8*GameSettings.cellSize, 8*GameSettings.cellSize, 1f, 1f, 0f);
		}
		
		super.draw(batch, parentAlpha);
	}
}
