/*
 * A board piece that draws itself and glides toward a target position. The shift and set methods
 * move the target and the touch rectangle at once, so hit tests use where the piece is going, not
 * where it is drawn. Once the start timer runs out, each draw steps x and y toward the target at a
 * speed that grows while moving and drops back to pieceSpeed when settled.
 */
package com.zenralio.rotateme.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.TextureName;

public final class MovablePiece extends Actor{
	private TextureName type;
	private TextureRegion region;
	private Rectangle bounds;
	private float x, y;
	private float size;
	private float speed;
	
	private float timer;
	private float targetX, targetY;
	private boolean movingX, movingY;
	
	public MovablePiece(TextureName type, float x, float y, float size, float timer){
		targetX = 0f;
		targetY = 0f;
		movingX = false;
		movingY = false;
		speed = GameSettings.pieceSpeed;
		this.type = type;
		this.region = AssetLoader.getInstance().getTexture(type);
		this.x = x;
		this.y = y;
		this.size = size;
		this.timer = timer;
		// Bounds start at the spawn cell and later follow the target position, not the drawn
		// position.
		this.bounds = new Rectangle(x, y, size, size);
		
		targetX = x;
		targetY = y;
	}
	
	public final void setType(TextureName type){
		this.type = type;
		this.region = AssetLoader.getInstance().getTexture(type);
	}
	
	public final TextureName getType(){
		return type;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		// The piece is drawn before this frame's move, so the image lags the update by one frame.
		batch.draw(region, x, y, size, size);
		
		if (timer <= 0){
			float delta = Gdx.app.getGraphics().getDeltaTime();
			
			// A gap smaller than one step snaps to the target and ends that axis's move; for
			// example, speed 600 with a 0.016 s frame gives steps of 9.6, so a gap of 5 snaps.
			if (Math.abs(x-targetX) < speed*delta){
				x = targetX;
				movingX = false;
			}else if (x < targetX){
				x += (speed*delta);
			}else if (x > targetX){	
				x -= (speed*delta);
			}
			
			if (Math.abs(y-targetY) < speed*delta){
				y = targetY;
				movingY = false;
			}else if (y < targetY){
				y += (speed*delta);
			}else if (y > targetY){	
				y -= (speed*delta);
			}
			
			// Accelerate while moving, reset to base speed once settled
			if (isMoving()){
				speed += GameSettings.pieceAcceleration*delta;
			}else{
				speed = GameSettings.pieceSpeed;
			}
		}else{
			timer -= Gdx.app.getGraphics().getDeltaTime();
		}
		
		super.draw(batch, parentAlpha);
	}
	
	public final boolean isInside(float x, float y){
		return bounds.contains(x, y);
	}
	
	public final void shiftX(int shift){
		// Shift is in whole cells of GameSettings.cellSize; negative values move left.
		targetX += GameSettings.cellSize*shift;
				
		// The touch rectangle jumps to the new cell at once, while the drawn piece catches up over
		// the next frames.
		bounds.x = targetX;
				
		movingX = true;
	}
	
	public final void shiftY(int shift){
		targetY += GameSettings.cellSize*shift;
		
		bounds.y = targetY;
		
		movingY = true;
	}
	
	public final void setTargetY(float targetY){
		this.targetY = targetY;
		
		bounds.y = targetY;
		
		movingY = true;
	}
	
	/**
	 * The piece jumps to y for drawing while its bounds use btnY, and targetY stays the same.
	 * After the delay it glides from y back to the old target.
	 */
	public final void setYAndDelay(float y, float btnY, float timer){
		this.y = y;
		
		bounds.y = btnY;
		
		speed = GameSettings.pieceSpeed;
		
		movingY = true;
		
		this.timer = timer;
	}
	
	/**
	 * Unlike setYAndDelay, this leaves the bounds where they are; only the drawn y and the delay
	 * change.
	 */
	public final void setYWithDelay(float y, float timer){
		this.y = y;
		
		this.timer = timer;
		
		speed = GameSettings.pieceSpeed;
		
		movingY = true;
	}
	
	@Override
	public final float getX(){
		return x;
	}
	
	@Override
	public final float getY(){
		return y;
	}
	
	public final float getSize(){
		return size;
	}
	
	public final boolean isMoving(){
		return (type == TextureName.air) || movingX || movingY;
	}
}
