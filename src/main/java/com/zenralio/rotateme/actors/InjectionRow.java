package com.zenralio.rotateme.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

/**
 * Row of eight square tiles at y 0, each GameSettings.cellSize wide, laid edge to edge from x 0.
 */
public final class InjectionRow extends Actor{
	private TextureRegion firstRegion, secondRegion;
	private float[] slots;
	private float y;
	private float size;
	
	public InjectionRow(){
		firstRegion = AssetLoader.getInstance().getTexture(TextureName.injection1);
		secondRegion = AssetLoader.getInstance().getTexture(TextureName.injection2);
		
		slots = new float[8];
		
		for (int i=0; i<slots.length; i++){
			// Slot i starts at i*cellSize. With cellSize 60 the slots are 0, 60, ..., 420.
			slots[i] = i*GameSettings.cellSize;
		}
		
		y = 0f;
		size = GameSettings.cellSize;
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		for (int i=0; i<slots.length; i++){
			// The seventh slot uses the alternate texture
			if (i==6){
				batch.draw(secondRegion, slots[i], y, 0, 0, size, size, 1f, 1f, 0f);
			}else{
				batch.draw(firstRegion, slots[i], y, 0, 0, size, size, 1f, 1f, 0f);
			}
		}
		
		super.draw(batch, parentAlpha);
	}
}
