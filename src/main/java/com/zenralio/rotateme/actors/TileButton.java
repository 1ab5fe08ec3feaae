/*
 * A square menu tile three cells wide. Its toggle state shows as a half-transparent background:
 * the timer1 texture when toggled, black otherwise. A text line, an "@" number line and a centred
 * icon sit on top. press and release only rescale the background, and the touch rectangle is fixed
 * at construction. toggle, isToggled and reset all work through the type field.
 */
package com.zenralio.rotateme.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.FontProvider;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

public final class TileButton extends Actor{
	private TextureRegion region, typeRegion;
	private TextureName type;
	private Rectangle bounds;
	private float x, y;
	private float size, smallSize;
	private float scale;
	private String text;
	private int number;
	private BitmapFont font;
	
	public TileButton(String text, TextureName type, int number, float x, float y){
		this.text = text;
		this.region = AssetLoader.getInstance().getTexture(type);
		// type holds the toggle state, not the icon; the icon texture passed in is kept only in
		// region.
		this.type = TextureName.black;
		this.typeRegion = AssetLoader.getInstance().getTexture(this.type);
		this.number = number;
		this.x = x;
		this.y = y;
		this.size = 3*GameSettings.cellSize;
		this.smallSize = 1.5f*GameSettings.cellSize;
		this.font = FontProvider.getInstance().getLargeFont();
		
		scale = 1f;
		
		// The touch area covers the full unscaled tile, so pressing does not shrink it.
		bounds = new Rectangle(x, y, size, size);
	}
	
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		// Half-transparent background showing the toggle state
		Color color = batch.getColor();
		batch.setColor(color.r, color.g, color.b, 0.5f);
		// Only the background takes the press scale, applied around the tile's centre; the text
		// and icon keep their size.
		batch.draw(typeRegion, x, y, size/2, size/2, size, size, scale, scale, 0f);
		batch.setColor(color.r, color.g, color.b, color.a);
		
		TextBounds tb = font.getBounds(text);
		// The text line sits two text heights above the bottom padding of 0.2 cell, and the number
		// line one height lower. For example, with cellSize 60 and height 30, they are at y+72 and
		// y+42.
		font.draw(batch, text, x+size/2-tb.width/2, y+0.2f*GameSettings.cellSize+tb.height*2);
		
		String nb = "@"+number;
		tb = font.getBounds(nb);
		font.draw(batch, nb, x+size/2-tb.width/2, y+0.2f*GameSettings.cellSize+tb.height);
		
		// The icon is 1.5 cells wide, centred in the 3-cell tile and raised 0.4 cell. For example,
		// with cellSize 60 the tile is 180 wide and the icon 90 wide, at x+45, y+24+45.
		batch.draw(region, x + (size-smallSize)/2, y+0.4f*GameSettings.cellSize + (size-smallSize)/2, 0, 0, smallSize, smallSize, 1f, 1f, 0f);
		
		super.draw(batch, parentAlpha);
	}
	
	public final boolean isInside(float x, float y){
		return bounds.contains(x, y);
	}
	
	public final void release(){
		scale = 1f;
	}
	
	public final void press(){
		scale = 0.95f;
	}
	
	public final void toggle(){
		// toggle switches between timer1 and black, and the texture is fetched again after each
		// change.
		if (type == TextureName.timer1){
			type = TextureName.black;
		}else{
			type = TextureName.timer1;
		}
		typeRegion = AssetLoader.getInstance().getTexture(type);
	}
	
	/**
	 * A tile counts as toggled only while its background type is timer1.
	 */
	public final boolean isToggled(){
		return (type == TextureName.timer1);
	}
	
	/**
	 * reset clears the toggle to black but leaves the press scale as it is.
	 */
	public final void reset(){
		type = TextureName.black;
		typeRegion = AssetLoader.getInstance().getTexture(type);
	}
	
	public final int getNumber(){
		return number;
	}
}
