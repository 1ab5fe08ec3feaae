/*
 * Plays a looping animated tutorial over a static help image, with a back button to the menu.
 * render advances a phase counter using elapsed time. First the cursor appears, then four pieces
 * shift in a cycle under a pulsing highlight. Next four blue pieces turn to air, with fading tiles
 * in their place. Finally reset rebuilds the board to start over. MainGame also calls reset on
 * each navigation here, so the demo always starts from the first phase.
 */
package com.zenralio.rotateme;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zenralio.rotateme.actors.ButtonActor;
import com.zenralio.rotateme.actors.ChessBackground2;
import com.zenralio.rotateme.actors.FadingTile;
import com.zenralio.rotateme.actors.MovablePiece;
import com.zenralio.rotateme.actors.PulseSprite;
import com.zenralio.rotateme.actors.ScaledSprite;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.GameScreen;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;
import com.zenralio.rotateme.tool.SoundName;
import com.zenralio.rotateme.tool.TextureName;

public final class HelpScreen implements GameScreen
{
  /**
   * Remembers a touch from an earlier frame so the back button acts once, when the finger lifts.
   */
  private boolean touched;
  
  private MainGame game;
  private Stage stage;

  private ChessBackground2 background;
  private ButtonActor backButton;
  
  /**
   * Seconds since the last reset; each phase step in render waits for a threshold on it.
   */
  private float elapsed = 0;
  private int phase = 0;
  private MovablePiece[] blocks;
  private ScaledSprite cursor;
  private PulseSprite highlight;
  /**
   * Null until the first pass reaches phase 4; reset checks for that before removing them.
   */
  private FadingTile[] fallingBlocks;

  public HelpScreen(MainGame g)
  {
    game = g;
    stage = new Stage();
    background = new ChessBackground2();
    stage.addActor(background);

    // Drawn at x 0 and 8 cells wide, the full layout width, starting 4 cells above the bottom.
    stage.addActor(new ScaledSprite(TextureName.help, 0, GameSettings.cellSize * 4f, GameSettings.cellSize * 8));

    // Neither actor is added here: buildBlocks adds the highlight, and render adds the cursor at
    // 0.5 s.
    highlight = new PulseSprite(TextureName.highlight, GameSettings.cellSize * 2, GameSettings.height - GameSettings.cellSize * 2, GameSettings.cellSize);
    cursor = new ScaledSprite(TextureName.cursor, GameSettings.cellSize * 2, GameSettings.height - GameSettings.cellSize * 3.5f, GameSettings.cellSize * 2);
    backButton = new ButtonActor("back", GameSettings.width / 2 - 2.5f * GameSettings.cellSize, GameSettings.cellSize * 1.5f, GameSettings.cellSize * 5, GameSettings.cellSize * 2);
    stage.addActor(backButton);

    buildBlocks();
  }

  public void reset()
  {
    elapsed = 0;
    phase = 0;

    // Removes the old actors before building new ones, because phase 4 has turned some pieces to
    // air and left fading tiles on the stage.
    if (blocks != null)
    {
      for (int i = 0; i < 8; ++i)
        stage.getRoot().removeActor(blocks[i]);
    }
    if (fallingBlocks != null)
    {
      for (int i = 0; i < 4; ++i)
        stage.getRoot().removeActor(fallingBlocks[i]);
    }
    // The cursor must leave the stage so it can be added again at 0.5 s on the next pass.
    stage.getRoot().removeActor(highlight);
    stage.getRoot().removeActor(cursor);

    buildBlocks();
  }

  private void buildBlocks()
  {
    // Pieces sit in two rows, 2 and 3 cells below the top, and four columns at 2 to 5 cells;
    // blocks 0, 2, 3 and 7 are blue.
    blocks = new MovablePiece[8];

    blocks[0] = new MovablePiece(TextureName.blue, GameSettings.cellSize * 2, GameSettings.height - GameSettings.cellSize * 2, GameSettings.cellSize, 0);
    blocks[1] = new MovablePiece(TextureName.yellow, GameSettings.cellSize * 3, GameSettings.height - GameSettings.cellSize * 2, GameSettings.cellSize, 0);
    blocks[2] = new MovablePiece(TextureName.blue, GameSettings.cellSize * 4, GameSettings.height - GameSettings.cellSize * 2, GameSettings.cellSize, 0);
    blocks[3] = new MovablePiece(TextureName.blue, GameSettings.cellSize * 5, GameSettings.height - GameSettings.cellSize * 2, GameSettings.cellSize, 0);
    blocks[4] = new MovablePiece(TextureName.green, GameSettings.cellSize * 2, GameSettings.height - GameSettings.cellSize * 3, GameSettings.cellSize, 0);
    blocks[5] = new MovablePiece(TextureName.red, GameSettings.cellSize * 3, GameSettings.height - GameSettings.cellSize * 3, GameSettings.cellSize, 0);
    blocks[6] = new MovablePiece(TextureName.grey, GameSettings.cellSize * 4, GameSettings.height - GameSettings.cellSize * 3, GameSettings.cellSize, 0);
    blocks[7] = new MovablePiece(TextureName.blue, GameSettings.cellSize * 5, GameSettings.height - GameSettings.cellSize * 3, GameSettings.cellSize, 0);

    for (int i = 0; i < 8; ++i)
      stage.addActor(blocks[i]);
    // Added after the pieces so the highlight draws above them; the cursor, added later, draws
    // above both.
    stage.addActor(highlight);
  }

  @Override
  public void render(float delta)
  {
    // The stage updates and draws before the frame's input and phase logic run.
    stage.act(Gdx.graphics.getDeltaTime());
    stage.draw();

    elapsed += Gdx.app.getGraphics().getDeltaTime();

    Vector2 touch = stage.screenToStageCoordinates(new Vector2(Gdx.input.getX(), Gdx.input.getY()));
    if (Gdx.input.isTouched())
    {
      touched = true;
      if (backButton.isHit(touch.x, touch.y)) backButton.press();
      else backButton.release();
    }
    else if (touched)
    {
      touched = false;
      backButton.release();
      // Returns to the menu only if the finger lifts over the button.
      if (backButton.isHit(touch.x, touch.y))
      {
        AssetLoader.getInstance().playSound(SoundName.button);
        game.navigateTo(ScreenName.MenuScreen);
      }
    }

    // The else-if chain moves forward at most one phase per frame.
    if (elapsed > 0.5f && phase == 0)
    { // show-cursor
      stage.addActor(cursor);
      cursor.scale = 1;
      phase = 1;
    }
    else if (elapsed > 1 && phase == 1)
    { // start motion
      // The cursor drops to 0.9 scale as the motion starts.
      cursor.scale = 0.9f;
      highlight.startPulse();
      phase = 2;

      // Shifts by +x, -y, +y and -x on pieces 0, 1, 4 and 5, the top-left 2x2 group, so that they
      // move round one another.
      blocks[0].shiftX(1);
      blocks[1].shiftY(-1);
      blocks[4].shiftY(1);
      blocks[5].shiftX(-1);
    }
    else if (phase == 2 && !blocks[0].isMoving())
    {
      phase = 3;
    }
    else if (phase == 3 && elapsed > 1.5f)
    {
      phase = 4;
      blocks[0].setType(TextureName.air);
      blocks[2].setType(TextureName.air);
      blocks[3].setType(TextureName.air);
      blocks[7].setType(TextureName.air);

      // The tiles sit at cell columns 3, 4 and 5 in the top row and column 5 in the second row.
      // Those are block 0's start shifted one cell right, and the places of blocks 2, 3 and 7, the
      // four blue pieces just set to air.
      fallingBlocks = new FadingTile[4];
      fallingBlocks[0] = new FadingTile(TextureName.blue, GameSettings.cellSize * 3, GameSettings.height - GameSettings.cellSize * 2, GameSettings.cellSize);
      fallingBlocks[1] = new FadingTile(TextureName.blue, GameSettings.cellSize * 4, GameSettings.height - GameSettings.cellSize * 2, GameSettings.cellSize);
      fallingBlocks[2] = new FadingTile(TextureName.blue, GameSettings.cellSize * 5, GameSettings.height - GameSettings.cellSize * 2, GameSettings.cellSize);
      fallingBlocks[3] = new FadingTile(TextureName.blue, GameSettings.cellSize * 5, GameSettings.height - GameSettings.cellSize * 3, GameSettings.cellSize);
      stage.addActor(fallingBlocks[0]);
      stage.addActor(fallingBlocks[1]);
      stage.addActor(fallingBlocks[2]);
      stage.addActor(fallingBlocks[3]);
    }
    else if (phase == 4 && elapsed > 2)
    {
      // Restarts at phase 0 with elapsed 0, so one loop of the demo lasts a little over 2 s.
      reset();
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
