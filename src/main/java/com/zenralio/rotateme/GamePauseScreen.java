/*
 * A pause menu with a backdrop and resume and quit buttons. render draws the stage every frame
 * and, having no fade, reads touches from the first frame. A button shows pressed while the
 * pointer is over it, and a release over resume returns to GamePlay while a release over quit goes
 * to MenuScreen.
 */
package com.zenralio.rotateme;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zenralio.rotateme.actors.ButtonActor;
import com.zenralio.rotateme.actors.ChessBackground2;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameScreen;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;
import com.zenralio.rotateme.tool.SoundName;

/**
 * Class to pause the game.
 */
public final class GamePauseScreen implements GameScreen {
    
    // The master
    private MainGame game;
    
    // Scene2D stage
    private Stage stage;

    // Display
    private ChessBackground2 backdrop;
    private ButtonActor resumeButton;
    private ButtonActor quitButton;
    /**
     * True once a touch has been seen, so the first frame without one counts as the release.
     */
    private boolean touchHeld;
    
    // Constructor prepares all Actors
    public GamePauseScreen( MainGame game ){
        
        // Master
        this.game = game;

		// Initialize all things
		this.stage = new Stage();
		
		// The backdrop is added first, so the buttons draw over it.
		this.backdrop = new ChessBackground2();
		this.stage.addActor( this.backdrop );
		
		// x = centre - 2.5 cells with width 5 cells centres each button. Resume starts at half
		// height, and quit sits 3 cells lower; with height 2 cells, that leaves a 1 cell gap.
		this.resumeButton = new ButtonActor(
				"resume", 
		        GameSettings.width / 2 - 2.5f * GameSettings.cellSize,
		        GameSettings.height / 2, 
		        5.0f * GameSettings.cellSize,
		        GameSettings.cellSize * 2.0f );
        this.stage.addActor( this.resumeButton );
		        		
		this.quitButton = new ButtonActor(
				"quit", 
		        GameSettings.width / 2 - 2.5f * GameSettings.cellSize,
		        GameSettings.height / 2 - 3*GameSettings.cellSize, 
		        5.0f * GameSettings.cellSize,
		        GameSettings.cellSize * 2.0f );
		this.stage.addActor( this.quitButton );
        
    }

    @Override
    public final void render( float delta ) {
        
        this.stage.act( Gdx.graphics.getDeltaTime() );
        this.stage.draw();

        Vector2 position = new Vector2( 
                Gdx.input.getX( ), 
                Gdx.input.getY( ) );
    
        // Converts the window pointer position into stage units, the space the button bounds were
        // set in.
        position = this.stage.screenToStageCoordinates( position );
        
        // The pressed state follows the pointer while the touch is held, so sliding off a button
        // releases it.
        if( Gdx.input.isTouched() ) {
            this.touchHeld = true;
            
            if( this.resumeButton.isHit( position.x, position.y ) ) {
            	this.resumeButton.press();
            } else {
            	this.resumeButton.release();
            }
            if( this.quitButton.isHit( position.x, position.y ) ) {
                this.quitButton.press();
            } else {
                this.quitButton.release();
            }
            
        } else if( touchHeld ) {
            
            this.touchHeld = false;
            
            this.resumeButton.release();
            this.quitButton.release();
            
            if( this.resumeButton.isHit( position.x, position.y ) ) {
                AssetLoader.getInstance().playSound( SoundName.button );
                // Returns to the play screen; MainActivity.onPause sends the game here from
                // GamePlay.
                game.navigateTo( ScreenName.GamePlay );
            } else if( this.quitButton.isHit( position.x, position.y ) ) {
                AssetLoader.getInstance().playSound( SoundName.button );
                game.navigateTo( ScreenName.MenuScreen );
            }
        }
        
    }

    @Override
    public final void resize( int width, int height ) {
        // The virtual stage size comes from GameSettings with the aspect ratio kept; the camera is
        // shifted by the gutter sizes the stage computes.
        this.stage.setViewport( GameSettings.width, GameSettings.height, true );
        this.stage.getCamera().translate( -stage.getGutterWidth( ), -stage.getGutterHeight( ), 0 );
    }

    @Override
    public final void show() {
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }
    
    @Override
    public final void dispose() {
        this.stage.dispose();
    }

}
