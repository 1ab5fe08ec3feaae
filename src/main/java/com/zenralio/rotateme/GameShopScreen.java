/*
 * Runs the pre-game shop, where four power-ups are bought or handed back against the player's
 * coins before play starts. Toggling a power-up changes only pendingCoins, the net cost shown in
 * the total. GameSettings stays unchanged until the exit fade finishes. At that point the chosen
 * flags and the coin change are committed, an account save is signalled and play begins. Each
 * frame the stage acts and draws before input is read. Input counts only after the entry fade
 * completes and before play is released.
 */
package com.zenralio.rotateme;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zenralio.rotateme.actors.ButtonActor;
import com.zenralio.rotateme.actors.ChessBackground2;
import com.zenralio.rotateme.actors.FadeOverlay;
import com.zenralio.rotateme.actors.TextLabel;
import com.zenralio.rotateme.actors.TileButton;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.FontProvider;
import com.zenralio.rotateme.tool.GameScreen;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;
import com.zenralio.rotateme.tool.SoundName;
import com.zenralio.rotateme.tool.TextureName;

public final class GameShopScreen implements GameScreen
{
  /**
   * Set when play is released over its button; from then on input is ignored and only the exit
   * fade runs.
   */
  private boolean started;
  /**
   * Marks that a touch was down in an earlier frame, so a release is seen as a change from down to
   * up and acts once.
   */
  private boolean wasTouched;
  
  private MainGame game;
  private Stage stage;

  private FadeOverlay entryFade;
  private FadeOverlay exitFade;
  private ChessBackground2 background;
  private TextLabel totalLabel;
  private TileButton[] powerUps;

  private ButtonActor playButton;
  /**
   * Net coin change of the current toggles, negative while anything is bought; toggling explosion
   * alone gives -5000.
   */
  private int pendingCoins;
  public GameShopScreen(MainGame g)
  {
    game = g;
    stage = new Stage();

    // Indices are fixed: 0 combo, 1 explosion, 2 no grey, 3 time; render maps them to the
    // GameSettings flags in this order.
    powerUps = new TileButton[4];
    
    entryFade = new FadeOverlay(false);
    entryFade.startFade();
    exitFade = new FadeOverlay(true);
    
    background = new ChessBackground2();
    stage.addActor(background);
    // This offset is half the "@" glyph height from the top-right corner. GameSettings.width and
    // height hold the layout width and height.
    float h = FontProvider.getInstance().getLargeFont().getBounds("@").height / 2.0f;
    totalLabel = new TextLabel(FontProvider.getInstance().getLargeFont(), "@", GameSettings.width - h, GameSettings.height - h, 1);
    stage.addActor(totalLabel);

    // The third argument comes back from getNumber as the price: 3000, 5000, 7500 and 10000. The
    // buttons form a 2x2 grid with columns 0.5 and 4.5 cells from the left, and rows 4 and 7.5
    // cells below the top.
    powerUps[0] = new TileButton("combo x3", TextureName.injection, 3000, GameSettings.cellSize * 0.5f, GameSettings.height - GameSettings.cellSize * 4);
    stage.addActor(powerUps[0]);
    powerUps[1] = new TileButton("explosion", TextureName.angry, 5000, GameSettings.cellSize * 4.5f, GameSettings.height - GameSettings.cellSize * 4);
    stage.addActor(powerUps[1]);
    powerUps[2] = new TileButton("no grey", TextureName.happy, 7500, GameSettings.cellSize * 0.5f, GameSettings.height - GameSettings.cellSize * 7.5f);
    stage.addActor(powerUps[2]);
    powerUps[3] = new TileButton("time x2", TextureName.timer, 10000, GameSettings.cellSize * 4.5f, GameSettings.height - GameSettings.cellSize * 7.5f);
    stage.addActor(powerUps[3]);

    // Five cells wide, starting 2.5 cells left of the centre, so it is centred horizontally.
    playButton = new ButtonActor("play", GameSettings.width / 2 - 2.5f * GameSettings.cellSize, GameSettings.cellSize * 1.5f, GameSettings.cellSize * 5, GameSettings.cellSize * 2);
    stage.addActor(playButton);

    // Added last so both fades draw over every other actor.
    stage.addActor(entryFade);
    stage.addActor(exitFade);
  }

  /**
   * This runs on every entry to the shop. It clears toggles and pendingCoins without touching
   * GameSettings.coins, so unconfirmed purchases cost nothing.
   */
  public void reset()
  {
    for (int i = 0; i < 4; ++i)
      powerUps[i].reset();

    entryFade.reset();
    entryFade.startFade();
    exitFade.reset();
    
    started = false; 
    pendingCoins = 0;
    GameSettings.comboX3 = false;
    GameSettings.greyDisabled = false;
    GameSettings.timeX2 = false;
    GameSettings.explosion = false;
  }

	@Override
	public void render(float delta)
	{
	  // With 8000 coins and combo bought, this shows total @5000.
	  totalLabel.setText("total @" + (GameSettings.coins + pendingCoins));

    stage.act(Gdx.graphics.getDeltaTime());
    stage.draw();

    if (entryFade.isComplete() && !started)
    {
      // The stage conversion maps the window's top-down input y into stage coordinates.
      Vector2 touch = stage.screenToStageCoordinates(new Vector2(Gdx.input.getX(), Gdx.input.getY()));
      // While the finger is down, each button shows pressed only when it is under the finger, so
      // sliding off a button releases it.
      if (Gdx.input.isTouched())
      {
        wasTouched = true;
        if (playButton.isHit(touch.x, touch.y)) playButton.press();
        else playButton.release();
        for (int i = 0; i < 4; ++i)
        {
          if (powerUps[i].isInside(touch.x, touch.y)) powerUps[i].press();
          else powerUps[i].release();
        }
      }
      else if (wasTouched)
      {
        wasTouched = false;
        playButton.release();
        for (int i = 0; i < 4; ++i)
          powerUps[i].release();
        // Releases act at the last touch position, so a press counts only if the finger lifts over
        // the button.
        if (playButton.isHit(touch.x, touch.y))
        {
          AssetLoader.getInstance().playSound(SoundName.start);
          started = true;
          exitFade.startFade();
        }
        for (int i = 0; i < 4; ++i)
        {
          if (powerUps[i].isInside(touch.x, touch.y))
          {
            AssetLoader.getInstance().playSound(SoundName.button);
            // Toggling off refunds the price; toggling on happens only if the remaining total
            // covers it. With 10000 coins and combo on (-3000), explosion fits (-8000 in all), but
            // no grey at 7500 is refused because only 2000 is left.
            if (powerUps[i].isToggled())
            {
              powerUps[i].toggle();
              pendingCoins += powerUps[i].getNumber();
            }
            else if (GameSettings.coins + pendingCoins >= powerUps[i].getNumber())
            {
              powerUps[i].toggle();
              pendingCoins -= powerUps[i].getNumber();
            }
          }
        }
      }
    }
    // The exit fade starts only once play has been released, so this branch runs only after a
    // confirmed start.
    if (exitFade.isComplete())
    {
      if (powerUps[0].isToggled()) GameSettings.comboX3 = true;
      if (powerUps[1].isToggled()) GameSettings.explosion = true;
      if (powerUps[2].isToggled()) GameSettings.greyDisabled = true;
      if (powerUps[3].isToggled()) GameSettings.timeX2 = true;
      // Commits the net change; in the example above -8000 leaves 2000 coins.
      GameSettings.coins += pendingCoins;
      GameEvents.getInstance().notifySaveAccount();
			game.navigateTo(ScreenName.GamePlay);
    }
	}

  @Override
  public void resize(int width, int height)
  {
    // Keeps the layout's aspect ratio, then moves the camera by the gutter sizes the stage
    // computed.
    stage.setViewport(GameSettings.width, GameSettings.height, true);
    stage.getCamera().translate(-stage.getGutterWidth(), -stage.getGutterHeight(), 0);
  }

  @Override
  public void show()
  {    
  }

  @Override
  public void hide()
  {        
  }

  @Override
  public void pause()
  {    
  }

  @Override
  public void resume()
  {    
  }

	@Override
	public void dispose()
  {
    stage.dispose();
	}

}
