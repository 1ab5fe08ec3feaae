/*
 * Shows a running total as "@" followed by the count, centred on a fixed point in the small font.
 * Each call to addCount adds to the total and makes the text pop to 1.3 times its size, after
 * which every draw shrinks it back toward normal.
 */
package com.zenralio.rotateme.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.FontProvider;
import com.zenralio.rotateme.tool.GameSettings;

public final class BonusCounter extends Actor{
	private BitmapFont font;
	private float x, y;
	private float scale;
	private float popScale;
	private int count;
	
	public BonusCounter(float x, float y){
		scale = 1f;
		popScale = 1.3f;
		this.x = x;
		this.y = y;
		font = FontProvider.getInstance().getSmallFont();
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		// Shrink back to normal size after a pop
		if (scale <= 1f){
			scale = 1f;
		}else{
			// The pop fades at 2 scale units per second, so 1.3 returns to 1 in about 0.15 s,
			// roughly nine frames of 0.016 s.
			scale -= 2f*Gdx.app.getGraphics().getDeltaTime();
		}
		
		String cnt = "@"+count;
		
		font.setScale(GameSettings.smallFontScale*scale);
		// Half the width is subtracted and half the height added, so the text box is centred on
		// (x, y).
		font.draw(batch, cnt, x - font.getBounds(cnt).width/2, y+font.getBounds(cnt).height/2);
		
		super.draw(batch, parentAlpha);
	}
	
	public final void addCount(int count){
		this.count += count;
		// Each add restarts the pop at full size, even if an earlier pop is still shrinking.
		scale = popScale;
	}
	
	public final int getCount(){
		return count;
	}
}
