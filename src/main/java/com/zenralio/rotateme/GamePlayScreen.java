/*
 * Runs a round of play. The constructor starts the countdown, the charge bar and the entry fade,
 * builds a Board that shares the stage, score counter and charge bar, and stacks the actors with
 * both fades on top. Each frame, render draws the stage, passes a new touch to the board as a
 * swap, handles the pause button and steps the board. It ends the round once the timer has
 * finished and the board is settled. After the exit fade it stores the scores, raises the save
 * event and moves to GameFinish.
 */
package com.zenralio.rotateme;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zenralio.rotateme.actors.BonusCounter;
import com.zenralio.rotateme.actors.Board;
import com.zenralio.rotateme.actors.BorderActor;
import com.zenralio.rotateme.actors.ChargeBar;
import com.zenralio.rotateme.actors.ChessBackground;
import com.zenralio.rotateme.actors.CountdownBar;
import com.zenralio.rotateme.actors.FadeOverlay;
import com.zenralio.rotateme.actors.InjectionRow;
import com.zenralio.rotateme.actors.PauseButton;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameScreen;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;
import com.zenralio.rotateme.tool.SoundName;

/**
 * Screen where the game is played.
 */
public final class GamePlayScreen implements GameScreen {
    
    // The master
    private MainGame game;
    
    // Scene2D stage and its actors
    private Stage stage;
    private FadeOverlay entryFade;
    private FadeOverlay exitFade;
    private ChessBackground background;
    private PauseButton pauseButton;
    private BonusCounter scoreCounter;
    /**
     * Tracks a touch across frames, so the pause button acts on the frame it is released.
     */
    private boolean touchHeld;
    private Board board;
    private ChargeBar chargeBar;
    private BorderActor border;
    private InjectionRow injectionRow;
    private CountdownBar timer;
    /**
     * Set once when the round ends; from then on touches are ignored and the end check does not
     * run again.
     */
    private boolean gameOver;
    
    // Constructor prepares all Actors
    public GamePlayScreen( MainGame game ){
        
        // Master
        this.game = game;
        
        // Initialize all things
        this.stage = new Stage();
        // The entry fade starts at once; the exit fade is only created here and is started when
        // the round ends.
        this.entryFade = new FadeOverlay( false );
        entryFade.startFade();
        this.exitFade = new FadeOverlay( true );
        this.timer = new CountdownBar( );
        timer.start();
        this.chargeBar = new ChargeBar( );
        chargeBar.startCharging();
        this.injectionRow = new InjectionRow( );
        this.border = new BorderActor( );
        this.background = new ChessBackground( );
        this.stage.addActor( this.background );
        this.pauseButton = new PauseButton( );
        this.scoreCounter = new BonusCounter( 
                GameSettings.width / 2, 
                GameSettings.height - GameSettings.margin / 2.0f );
        this.board = new Board( this.stage, this.scoreCounter, this.chargeBar );
        this.board.reset();
        this.stage.addActor( this.timer );
        this.stage.addActor( this.chargeBar );
        this.stage.addActor( this.injectionRow );
        this.stage.addActor( this.border );
        this.stage.addActor( this.pauseButton );
        this.stage.addActor( this.scoreCounter );
        // The fades go last, so they cover every actor added before them.
        this.stage.addActor( entryFade );
        this.stage.addActor( exitFade );
        
    }

    @Override
    public final void render( float delta ) {
        
        this.stage.act( Gdx.graphics.getDeltaTime() );
        this.stage.draw();
        
        if( !gameOver ){
            Vector2 position = new Vector2( 
                    Gdx.input.getX( ), 
                    Gdx.input.getY( ) );
        
            position = this.stage.screenToStageCoordinates( position );
            
            // First check if touch swap event
            if( Gdx.input.justTouched() ){
                // justTouched is true only on the frame a touch begins, so one touch makes one
                // swap attempt even while it is held.
                this.board.swapAt( position.x, position.y );
            }
            
            // Then check the pause button
            if( Gdx.input.isTouched() ) {
                // As in the other screens, the pause button shows pressed while the pointer stays
                // over it and acts only on the frame after release.
                this.touchHeld = true;
                
                if( this.pauseButton.isInside( position.x, position.y ) ) {
                    this.pauseButton.press();
                } else {
                    this.pauseButton.release();
                }
                
            } else if( touchHeld ) {
                
                this.touchHeld = false;
                
                this.pauseButton.release();
                
                if( this.pauseButton.isInside( position.x, position.y ) ) {
                    AssetLoader.getInstance().playSound( SoundName.button );
                    game.navigateTo( ScreenName.GamePause );
                }
            }
        }
        
        // The board steps on every frame, also after game over, when input is skipped.
        this.board.step();
        
        // The round ends only when the timer has run out and the board is also settled, so the end
        // waits for the board after time runs out; the gameOver test keeps this from firing twice.
        if( !gameOver && timer.isFinished() && board.isSettled() ){
            
            // Play timeout sound
            AssetLoader.getInstance().playSound( SoundName.timeout );

            // Indicate gameover
            this.gameOver = true;
            
            // Start the exit fade
            exitFade.startFadeWithDelay();
            
            // Stop charging because it's gameover
            chargeBar.stopCharging();
        }
        
        // Wait for animation before changing screen
        if( gameOver && exitFade.isComplete() ){
            
            // lastScore holds this round's count, coins accumulate across rounds, and hiscore keeps
            // the maximum. Example: rounds of 7 then 5 give lastScore 5, coins +12, hiscore
            // 7.
            GameSettings.lastScore = scoreCounter.getCount();
            GameSettings.coins += scoreCounter.getCount();
            
            // Record hiscore for bottom label
            if( GameSettings.lastScore > GameSettings.hiscore ){
                GameSettings.hiscore = 
                        GameSettings.lastScore;
            }
            
            // Save account
            GameEvents.getInstance().notifySaveAccount();
            
            // Do transition
            game.navigateTo( ScreenName.GameFinish );
        }
        
    }

    @Override
    public final void resize( int width, int height ) {
        // Uses the same virtual viewport as the other screens: the stage size comes from
        // GameSettings with the aspect ratio kept, and the camera is shifted by the gutters.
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
