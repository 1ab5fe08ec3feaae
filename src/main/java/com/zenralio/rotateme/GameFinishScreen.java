/*
 * Shows the result of a finished round: a backdrop, a hiscore label, and "You got" with the last
 * score below it, then replay, share and quit buttons, all under an entry fade. render rewrites
 * both labels from GameSettings each frame and draws the stage. Once the fade is complete, it also
 * reads touches, showing a button pressed while the pointer is over it and acting on the release.
 * Replay and quit navigate through MainGame, and share raises the publish event on GameEvents.
 */
package com.zenralio.rotateme;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zenralio.rotateme.actors.ButtonActor;
import com.zenralio.rotateme.actors.ChessBackground2;
import com.zenralio.rotateme.actors.FadeOverlay;
import com.zenralio.rotateme.actors.TextLabel;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.FontProvider;
import com.zenralio.rotateme.tool.GameScreen;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;
import com.zenralio.rotateme.tool.SoundName;

/**
 * Screen shown when a game has ended.
 */
public final class GameFinishScreen implements GameScreen {
    
    // The master
    private MainGame game;
    
    // Scene2D stage
    private Stage stage;

    // Display
    private FadeOverlay entryFade;
    private TextLabel hiscoreLabel;
    private TextLabel resultLabel;
    private ChessBackground2 backdrop;
    private ButtonActor replayButton;
    private ButtonActor shareButton;
    private ButtonActor quitButton;
    /**
     * Set on every frame with a touch down, so the first frame without one is recognised as the
     * release that triggers a button.
     */
    private boolean touchHeld;
    
    // Constructor prepares all Actors
    public GameFinishScreen( MainGame game ){
        
        // Master
        this.game = game;

		// Initialize all things
		this.stage = new Stage();
		// Kept in a field so resetAnimation can restart it.
		entryFade = new FadeOverlay( false );
    	entryFade.startFade();
		this.backdrop = new ChessBackground2();
		this.stage.addActor( this.backdrop );
		
		// The stage spans width by height (see resize), so width / 2 is the horizontal centre.
		// The y value sits half the height of "@" below the top edge.
		this.hiscoreLabel = new TextLabel( 
		    FontProvider.getInstance().getLargeFont(), 
		    "hiscore @0", 
            GameSettings.width / 2, 
            GameSettings.height - (FontProvider.getInstance().getLargeFont().getBounds( "@" ).height) / 2 );
		this.stage.addActor( this.hiscoreLabel );
		
		// All positions below are in cell units, so the layout scales with GameSettings.cellSize.
		float cellSize = GameSettings.cellSize;
		// Move the labels up when there is little room above the buttons
		float youGotY = GameSettings.height - cellSize * 2.0f;
		// Example: with cellSize 10 and height 120, 120 - 95 = 25 is below 30, so "You got" moves
		// from y 100 up to 110.
		if( GameSettings.height - 9.5f*cellSize < 3*cellSize ){
			youGotY = GameSettings.height - cellSize;
		}
		
		// This label's text never changes, so it is not kept in a field.
		this.stage.addActor( new TextLabel( 
	        FontProvider.getInstance().getSmallFont(), 
	        "You got", 
            GameSettings.width / 2, 
            youGotY ) );
		
		// One cell below "You got"; its text is filled in by render.
		this.resultLabel = new TextLabel( 
		    FontProvider.getInstance().getSmallFont(), 
		    "", 
            GameSettings.width / 2, 
            youGotY - cellSize );
		this.stage.addActor( this.resultLabel );
		
		// x = centre - 2.5 cells with width 5 cells centres each button. The bottoms at 6.5, 4.0
		// and 1.5 cells with height 2 cells leave a 0.5 cell gap between buttons.
		this.replayButton = new ButtonActor(
				"replay", 
		        GameSettings.width / 2 - 2.5f * cellSize,
		        cellSize * 6.5f, 
		        5.0f * cellSize,
		        cellSize * 2.0f );
        this.stage.addActor( this.replayButton );
        
        this.shareButton = new ButtonActor(
                "share", 
                GameSettings.width / 2 - 2.5f * cellSize,
                cellSize * 4.0f, 
                5.0f * cellSize,
                cellSize * 2.0f );
        stage.addActor( this.shareButton );
		        		
		this.quitButton = new ButtonActor(
				"quit", 
		        GameSettings.width / 2 - 2.5f * cellSize,
		        cellSize * 1.5f, 
		        5.0f * cellSize,
		        cellSize * 2.0f );
		stage.addActor( this.quitButton );
        
        // Added after all other actors, so the fade is drawn on top of the labels and buttons.
        this.stage.addActor( entryFade );
        
    }

    /**
     * Restarts the entry fade, which also blocks touch handling in render until the fade completes
     * again.
     */
    public final void resetAnimation() {
    	entryFade.reset();
    	entryFade.startFade();
    }
    
    @Override
    public final void render( float delta ) {
        
    	// Refreshed every frame because GameSettings.lastScore and hiscore are changed after
    	// construction, when a round of play ends.
    	this.resultLabel.setText( "@" + GameSettings.lastScore );
    	this.hiscoreLabel.setText( "hiscore " + GameSettings.hiscore );
        
        this.stage.act( Gdx.graphics.getDeltaTime() );
        this.stage.draw();
        
        // Until the fade is complete no touch is read, so a touch made while the screen is still
        // fading in does nothing.
        if( entryFade.isComplete() ){
            
            Vector2 position = new Vector2( 
                    Gdx.input.getX( ), 
                    Gdx.input.getY( ) );
        
            // Screen coordinates start at the top left and follow the window size; this converts
            // them to stage units, the space the button bounds were set in.
            position = this.stage.screenToStageCoordinates( position );
            
            // While the touch is held, each button shows pressed only while the pointer is over
            // it, so dragging off a button releases it again.
            if( Gdx.input.isTouched() ) {
                this.touchHeld = true;
                
                if( this.replayButton.isHit( position.x, position.y ) ) {
                    this.replayButton.press();
                } else {
                    this.replayButton.release();
                }
                if( this.shareButton.isHit( position.x, position.y ) ) {
                    this.shareButton.press();
                } else {
                    this.shareButton.release();
                }
                if( this.quitButton.isHit( position.x, position.y ) ) {
                    this.quitButton.press();
                } else {
                    this.quitButton.release();
                }
                
            } else if( touchHeld ) {
                
                this.touchHeld = false;
                
                this.replayButton.release();
                this.shareButton.release();
                this.quitButton.release();
                
                if( this.replayButton.isHit( position.x, position.y ) ) {
                    // Replay leads to the shop screen, not straight to play.
                    AssetLoader.getInstance().playSound( SoundName.start );
                    game.navigateTo( ScreenName.GameShop );
                } else if( this.shareButton.isHit( position.x, position.y ) ) {
                    AssetLoader.getInstance().playSound( SoundName.button );
                    // Sharing stays on this screen; MainActivity receives the publish event
                    // carrying the last score.
                    GameEvents.getInstance().notifyPublish();
                } else if( this.quitButton.isHit( position.x, position.y ) ) {
                    AssetLoader.getInstance().playSound( SoundName.button );
                    game.navigateTo( ScreenName.MenuScreen );
                }
            }
        }
        
    }

    @Override
    public final void resize( int width, int height ) {
        // The stage keeps a virtual size of GameSettings.width by GameSettings.height with its
        // aspect ratio kept, whatever the window size; the camera is then shifted by the gutters
        // this leaves.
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
