/*
 * Draws a round timer as a bar across the full width of the top margin. An empty background is
 * drawn first, then a fill whose width follows the whole seconds left. Time only runs after
 * start() is called. From then on each draw subtracts the frame time, plays a tick in the last
 * seconds, and lets isFinished report when the time is used up.
 */
package com.zenralio.rotateme.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.SoundName;
import com.zenralio.rotateme.tool.TextureName;

public final class CountdownBar extends Actor{
	private TextureRegion timer1Region, timer2Region;
	private float x, y;
	private float width, height;
	private float remainingTime;
	private int displayTime;
	private float totalTime;
	private boolean active;
	
	public CountdownBar(){
		x = 0f;
		y = GameSettings.height - GameSettings.margin;
		width = GameSettings.width;
		height = GameSettings.margin;
		remainingTime = 0f;
		displayTime = 0;
		totalTime = GameSettings.roundSeconds;
		active = false;
		
		timer1Region = AssetLoader.getInstance().getTexture(TextureName.timer1);
		timer2Region = AssetLoader.getInstance().getTexture(TextureName.timer2);
		
		if (GameSettings.timeX2){
			// totalTime doubles when GameSettings.timeX2 is set at construction.
			totalTime *= 2f;
		}
		
		// One extra second is added, so the whole-second count reads totalTime for about the first
		// second; with 60 s it starts at 61.0 and truncates to 60 after the first frame.
		remainingTime = totalTime+1f;
		displayTime = (int) remainingTime;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		if (active){
			if (remainingTime > 0f){
				remainingTime -= Gdx.app.getGraphics().getDeltaTime();
			}
			
			// Tick sound on each whole second of the last five
			if (displayTime <= 5 && (int) remainingTime != displayTime){
				AssetLoader.getInstance().playSound(SoundName.countdown);
			}
			
			displayTime = (int) remainingTime;
		}
		
		batch.draw(timer2Region, x, y, 0, 0, width, height, 1f, 1f, 0f);
		// Truncating to whole seconds makes the fill shrink in steps; for example, 30.7 s left of
		// 60 draws exactly half the width.
		batch.draw(timer1Region, x, y, 0, 0, width*((int) remainingTime)/totalTime, height, 1f, 1f, 0f);
		
		super.draw(batch, parentAlpha);
	}
	
	public final void start(){
		active = true;
	}
	
	public final boolean isFinished(){
		return remainingTime <= 0f;
	}
}
