package com.zenralio.rotateme.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

/**
 * Black overlay whose alpha rises to 1 when fadeIn is set, or falls to 0 otherwise. It is drawn
 * only while a fade runs, so nothing shows once fading stops, even at full alpha.
 */
public final class FadeOverlay extends Actor{
	private TextureRegion region;
	private float alpha;
	private float delay;
	private boolean fading;
	private boolean fadeIn;
	
	public FadeOverlay(boolean fadeIn){
		alpha = 0f;
		delay = 0f;
		this.fadeIn = fadeIn;
		
		if (!fadeIn){
			alpha = 1f;
		}
		
		region = AssetLoader.getInstance().getTexture(TextureName.black);
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		if (fading){
			// The alpha changes by GameSettings.fadeSpeed per second. For example, 2 with a 0.016
			// s frame gives a step of 0.032.
			float delta = GameSettings.fadeSpeed*Gdx.app.getGraphics().getDeltaTime();
			
			if (delay <= 0){
				if (fadeIn){
					// Clamping to exactly 1 lets the equality check in isComplete succeed.
					if (alpha+delta < 1f){
						alpha += delta;
					}else{
						alpha = 1f;
						fading = false;
					}
				}else{
					if (alpha-delta > 0f){
						alpha -= delta;
					}else{
						alpha = 0f;
						fading = false;
					}
				}
			}else{
				// The delay counts down in plain seconds, not scaled by fadeSpeed, and the alpha
				// holds still until it runs out.
				delay -= Gdx.app.getGraphics().getDeltaTime();
			}
			
			Color color = batch.getColor();

			// Full-screen black quad with the current fade alpha
			batch.setColor(0f, 0f, 0f, alpha);
			batch.draw(region, 0f, 0f, 0f, 0f, GameSettings.width, GameSettings.height, 1f, 1f, 0f);
			// Restore the batch tint so later actors are not drawn black.
			batch.setColor(color.r, color.g, color.b, color.a);
		}
		
		super.draw(batch, parentAlpha);
	}
	
	public final void startFade(){
		fading = true;
	}
	
	public final void startFadeWithDelay(){
		fading = true;
		delay = 1f;
	}
	
	public final void reset(){
		fading = false;
		if (fadeIn){
			alpha = 0f;
		}else{
			alpha = 1f;
		}
	}
	
	/**
	 * Exact comparison relies on draw clamping alpha to exactly 1 or 0.
	 */
	public final boolean isComplete(){
		return (fadeIn && alpha == 1f) || (!fadeIn && alpha == 0f);
	}
}
