/*
 * Draws one string with a given font, placed against the anchor x by the align mode. The font's
 * scale is read once at construction and set again before every draw. This way, scale changes
 * other code makes to the same font object do not change this label.
 */
package com.zenralio.rotateme.actors;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class TextLabel extends Actor{
	private BitmapFont font;
	private String text;
	private float x, y;
	private float scale;
	// 0 = centered, -1 = left aligned, anything else = right aligned
	private int align;
	
	public TextLabel(BitmapFont font, String text, float x, float y){
		this.font = font;
		// The scale is read once here; later scale changes on this font do not update the label.
		this.scale = font.getScaleX();
		this.text = text;
		this.x = x;
		this.y = y;
		
		align = 0;
	}
	
	public TextLabel(BitmapFont font, String text, float x, float y, int align){
		this.font = font;
		this.scale = font.getScaleX();
		this.text = text;
		this.x = x;
		this.y = y;
		
		this.align = align;
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		font.setScale(scale);
		
		if (align == 0){
			// Centred: with text 100 wide and x 240, the text runs from 190 to 290.
			font.draw(batch, text, x - font.getBounds(text).width/2, y);
		}else if (align == -1){
			font.draw(batch, text, x, y);
		}else{
			// Right aligned: the text ends at x.
			font.draw(batch, text, x - font.getBounds(text).width, y);
		}
		
		super.draw(batch, parentAlpha);
	}
	
	public final void setText(String text){
		this.text = text;
	}
}
