package com.zenralio.rotateme.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

/**
 * Pause icon one cell square, placed one cell left of GameSettings.width and one cell below
 * GameSettings.height. Its 2x2-cell touch area reaches one cell left of and below the icon.
 */
public final class PauseButton extends Actor{
	private TextureRegion region;
	private float x, y;
	private float size;
	private Rectangle bounds;
	private float scale;
	
	public PauseButton(){
		region = AssetLoader.getInstance().getTexture(TextureName.pause);
		
		x = GameSettings.width - GameSettings.cellSize;
		y = GameSettings.height - GameSettings.cellSize;
		size = GameSettings.cellSize;
		
		scale = 1f;
		
		// Touch area is larger than the drawn icon
		bounds = new Rectangle(x-GameSettings.cellSize, y-GameSettings.cellSize, size*2, size*2);
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(region, x, y, size/2, size/2, size, size, scale, scale, 0f);
		
		super.draw(batch, parentAlpha);
	}
	
	public final boolean isInside(float x, float y){
		return bounds.contains(x, y);
	}
	
	public final void release(){
		scale = 1f;
	}
	
	/**
	 * Press only shrinks the drawing around its centre. The touch bounds stay unchanged.
	 */
	public final void press(){
		scale = 0.8f;
	}		
}
