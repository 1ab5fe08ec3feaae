package com.zenralio.rotateme;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.zenralio.rotateme.actors.ButtonActor;
import com.zenralio.rotateme.actors.ChessBackground2;
import com.zenralio.rotateme.actors.FadeOverlay;
import com.zenralio.rotateme.actors.MovablePiece;
import com.zenralio.rotateme.actors.ScaledSprite;
import com.zenralio.rotateme.actors.TextLabel;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.FontProvider;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;
import com.zenralio.rotateme.tool.SoundName;
import com.zenralio.rotateme.tool.TexturePicker;
import com.zenralio.rotateme.tool.TextureName;

import java.util.Random;

/**
 * Menu screen with falling tiles, logo, hiscore label, a random tip and three buttons. A button
 * acts when the touch is released over it, not when it is pressed.
 */
public final class MenuScreen implements Screen
{
	private MainGame game;

	private Stage stage;
	
	private FadeOverlay transition;

	private ChessBackground2 background;
	private MovablePiece[] tiles;
	private ScaledSprite logo;

	private TextLabel hiscoreLabel;
	private TextLabel tipLabel;

	private ButtonActor playButton;
	private ButtonActor helpButton;
	private ButtonActor quitButton;

	// Touch tracking for press-and-release buttons
	private boolean wasTouched;
	private boolean transitioning;
	private int pendingScreen; // 0=none, 1=play, 2=help, 3=quit

	public MenuScreen(MainGame game)
	{
		this.game = game;

		stage = new Stage();
		
		// Initialize fade overlay
		transition = new FadeOverlay(true);

		background = new ChessBackground2();
		stage.addActor(background);

		// Eight decorative tiles, one per column. Column i sits at x = i * GameSettings.cellSize.
		tiles = new MovablePiece[8];

		for (int i = 0; i < tiles.length; i++)
		{
			tiles[i] = new MovablePiece(TexturePicker.nextTexture(),
					i * GameSettings.cellSize,
					GameSettings.height,
					GameSettings.cellSize,
					10f * new Random().nextFloat());
			// Pushes each tile down by 8 * (1 + ceil(height / width)). For example, a ratio of
			// 1.5 gives ceil 2 and a shift of -24. Each tile's start delay is random in 0 to 10.
			tiles[i].shiftY(-8 * (1 + (int)Math.ceil(1f * GameSettings.height
					/ GameSettings.width)));
			stage.addActor(tiles[i]);
		}

		logo = new ScaledSprite(TextureName.logo, 0, GameSettings.height
				- GameSettings.width - GameSettings.cellSize, GameSettings.width);
		stage.addActor(logo);

		// The height of "@" in the large font is used to keep the hiscore label inside the top
		// edge.
		float fontH = FontProvider.getInstance().getLargeFont().getBounds("@")
				.height;
		hiscoreLabel = new TextLabel(FontProvider.getInstance().getLargeFont(),
			"@", GameSettings.width / 2, GameSettings.height - fontH / 2, 0);
		stage.addActor(hiscoreLabel);

		String tip = GameSettings.quotes[new Random()
				.nextInt(GameSettings.quotes.length)];
		tipLabel = new TextLabel(FontProvider.getInstance()
				.getLargeFont(), tip, GameSettings.width / 2,
				GameSettings.height - 2.5f * GameSettings.cellSize);
		stage.addActor(tipLabel);

		// Centered buttons
		playButton = new ButtonActor("play",
				GameSettings.width / 2 - 2.5f * GameSettings.cellSize,
				6.5f * GameSettings.cellSize,
				5f * GameSettings.cellSize,
				2f * GameSettings.cellSize);
		stage.addActor(playButton);

		helpButton = new ButtonActor("help",
				GameSettings.width / 2 - 2.5f * GameSettings.cellSize,
				4f * GameSettings.cellSize,
				5f * GameSettings.cellSize,
				2f * GameSettings.cellSize);
		stage.addActor(helpButton);

		quitButton = new ButtonActor("quit",
				GameSettings.width / 2 - 2.5f * GameSettings.cellSize,
				1.5f * GameSettings.cellSize,
				5f * GameSettings.cellSize,
				2f * GameSettings.cellSize);
		stage.addActor(quitButton);
		
		// Add fade overlay on top of everything
		stage.addActor(transition);
	}

	/**
	 * Also clears transitioning, which only this method resets. Without the reset, touches are
	 * ignored after the first button choice.
	 */
	public void refreshTip()
	{
		String tip = GameSettings.quotes[new Random()
				.nextInt(GameSettings.quotes.length)];
		tipLabel.setText(tip);
		transitioning = false;
	}

	@Override
	public void render(float delta)
	{
		hiscoreLabel.setText("hiscore " + GameSettings.hiscore);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		// While a fade is pending, touches are ignored so a second choice cannot overwrite
		// pendingScreen.
		if (!transitioning)
		{
			// Handle touch
			Vector2 touch = stage.screenToStageCoordinates(new Vector2(
				Gdx.input.getX(), Gdx.input.getY()));

			// While held, only the button under the finger shows as pressed. Dragging off a button
			// restores its size.
			if (Gdx.input.isTouched())
			{
				wasTouched = true;

				if (playButton.isHit(touch.x, touch.y))
				{
					playButton.press();
				} else
				{
					playButton.release();
				}

				if (helpButton.isHit(touch.x, touch.y))
				{
					helpButton.press();
				} else
				{
					helpButton.release();
				}

				if (quitButton.isHit(touch.x, touch.y))
				{
					quitButton.press();
				} else
				{
					quitButton.release();
				}

			} else if (wasTouched)
			{
				// This is the first frame without a touch after a touch. All buttons return to
				// normal size before the release point is tested.
				wasTouched = false;
				playButton.release();
				helpButton.release();
				quitButton.release();

				// Check which button was released
				if (playButton.isHit(touch.x, touch.y))
				{
					// Releasing outside every button does nothing.
					AssetLoader.getInstance().playSound(SoundName.start);
					transition.startFade();
					transitioning = true;
					pendingScreen = 1;
				} else if (helpButton.isHit(touch.x, touch.y))
				{
					AssetLoader.getInstance().playSound(SoundName.button);
					transition.startFade();
					transitioning = true;
					pendingScreen = 2;
				} else if (quitButton.isHit(touch.x, touch.y))
				{
					transition.startFade();
					transitioning = true;
					pendingScreen = 3;
				}
			}
		}
		
		// Navigate to the chosen screen; play waits for the fade to complete
		if (transition.isComplete() && pendingScreen == 1)
		{
			// Only play waits for the fade to complete; help and quit act on the next frame.
			// Setting pendingScreen back to 0 makes each choice fire once.
			game.navigateTo(ScreenName.GameShop);
			transition.reset();
			pendingScreen = 0;
		} else if (pendingScreen == 2)
		{
			game.navigateTo(ScreenName.HelpScreen);
			transition.reset();
			pendingScreen = 0;
		} else if (pendingScreen == 3)
		{
			Gdx.app.exit();
			transition.reset();
			pendingScreen = 0;
		}

		// Update tiles - respawn those that have stopped moving
		for (int i = 0; i < tiles.length; i++)
		{
			// A stopped tile gets a new texture and restarts at y = height after a random 0 to
			// 10 delay.
			if (!tiles[i].isMoving())
			{
				tiles[i].setType(TexturePicker.nextTexture());
				tiles[i].setYWithDelay(GameSettings.height,
						10f * new Random().nextFloat());
			}
		}
	}

	@Override
	public void resize(int width, int height)
	{
		// The stage viewport is GameSettings.width wide and GameSettings.height high, keeping
		// aspect ratio. The camera is then shifted by the gutter sizes that this adds.
		stage.setViewport(GameSettings.width, GameSettings.height, true);
		stage.getCamera().translate(-stage.getGutterWidth(),
				-stage.getGutterHeight(), 0);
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
		// Only the stage is released here; the screen is unusable afterwards.
		stage.dispose();
	}
}
