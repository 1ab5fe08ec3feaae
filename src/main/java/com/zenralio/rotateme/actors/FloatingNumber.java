package com.zenralio.rotateme.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.FontProvider;
import com.zenralio.rotateme.tool.GameSettings;

/**
 * Number that rises one cell above its start while fading out. isArrived reports when the rise is
 * done.
 */
public final class FloatingNumber extends Actor{
	private float targetY;
	private float alpha;
	private BitmapFont font;
	private int value;
	private float x, y;
	
	public FloatingNumber(int value, float x, float y){
		this.value = value;
		
		this.x = x;
		// Keep the number inside the board near the right edge
		if (this.x >= 6*GameSettings.cellSize){
			this.x -= GameSettings.cellSize;
		}
		this.y = y;
		alpha = 1f;
		targetY = y+GameSettings.cellSize;
		font = FontProvider.getInstance().getSmallFont();
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		// The rise speed is cellSize*riseSpeed per second. Snapping within one step makes y equal
		// targetY exactly, which isArrived relies on.
		float delta = GameSettings.cellSize*GameSettings.riseSpeed*Gdx.app.getGraphics().getDeltaTime();
		
		if(Math.abs(y-targetY) < delta){
			y = targetY;
		}else{
			if(y < targetY){
				y += delta;
			}
		}
		
		// The fade rate is half of fadeSpeed per second, and alpha is clamped at 0.
		delta = 0.5f*GameSettings.fadeSpeed*Gdx.app.getGraphics().getDeltaTime();
		
		if (alpha-delta > 0f){
			alpha -= delta;
		}else{
			alpha = 0f;
		}
				
		Color color = font.getColor();
		font.setScale(GameSettings.smallFontScale);
		font.setColor(color.r, color.g, color.b, alpha);
		font.draw(batch, String.valueOf(value), x, y);
		// Restore the shared font colour for other users of the font.
		font.setColor(color.r, color.g, color.b, color.a);
		
		super.draw(batch, parentAlpha);
	}
	
	public final boolean isArrived(){
		return y == targetY;
	}
}
