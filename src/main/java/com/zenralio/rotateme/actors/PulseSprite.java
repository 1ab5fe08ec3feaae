/*
 * Plays a one-shot pulse effect over a fixed square. startPulse shows the texture at half opacity,
 * and each draw then grows it around its centre while fading it. When the scale passes maxScale,
 * scale and alpha are reset to the idle state.
 */
package com.zenralio.rotateme.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.TextureName;

public final class PulseSprite extends Actor{
	private TextureRegion region;
	private float x, y;
	private float size;
	private float scale;
	private float maxScale; 
	private float alpha;
	private boolean animating;
	
	public PulseSprite(TextureName type, float x, float y, float size){
		scale = 1f;
		maxScale = 1.5f;
		alpha = 0f;
		animating = false;
		
		region = AssetLoader.getInstance().getTexture(type);
		
		this.x = x;
		this.y = y;
		this.size = size;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		if (animating){		
			// Grow while fading out, then reset
			if (scale <= maxScale){
				// Scale grows by 1 per second, so going from 1 to past 1.5 takes about half a
				// second. In that time alpha falls by the same amount, from 0.5 to about 0.
				scale += Gdx.app.getGraphics().getDeltaTime();
				// Alpha only drops when the result stays at or above 0, so it never goes negative.
				if (alpha-Gdx.app.getGraphics().getDeltaTime() >= 0)
					alpha -= Gdx.app.getGraphics().getDeltaTime();
			}else{
				scale = 1f;
				alpha = 0f;
				animating = false;
			}
		}
		
		// The origin is at size/2, so the pulse grows around the centre of the square. The batch
		// colour is restored afterwards, so the pulse's alpha does not spread to later draws.
		if (!(scale == maxScale && alpha == 0f)){
			Color color = batch.getColor();
			batch.setColor(color.r, color.g, color.b, alpha);
			batch.draw(region, x, y, size/2, size/2, size, size, scale, scale, 0f);
			batch.setColor(color.r, color.g, color.b, color.a);
		}
		
		super.draw(batch, parentAlpha);
	}
	
	public final void startPulse(){
		scale = 1f;
		alpha = 0.5f;
		animating = true;
	}
}
