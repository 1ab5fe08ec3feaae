package com.zenralio.rotateme;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.FontProvider;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;

import java.util.Random;

/**
 * Owns every screen and routes between them. Screens exist only after loading finishes.
 */
public final class MainGame extends Game
{
  private Screen currentScreen;
	private MenuScreen menuScreen;
  private GameShopScreen gameShopScreen;
  public ScreenName screen;
  private GamePlayScreen gamePlayScreen;
  private GamePauseScreen gamePauseScreen;
  private GameFinishScreen gameFinishScreen;
  private HelpScreen helpScreen;
  
  private boolean created;

  private Random random;
  
  @Override
  public void create()
  {
    GameEvents.getInstance();
		// GameSettings.width and height hold the window width and height in pixels; other sizes
		// derive from them.
		GameSettings.width = Gdx.app.getGraphics().getWidth();
		GameSettings.height = Gdx.app.getGraphics().getHeight();
    // limit the width so the layout is at most 9:16
    if (1.0f * GameSettings.height / GameSettings.width < 1.5f) GameSettings.width = (int)(GameSettings.height * (9.0f / 16.0f));
    // A 1080x1920 window keeps width 1080 (ratio 1.78), giving cellSize 135. A 1080x1440 window
    // (ratio 1.33) narrows to 810, giving cellSize 101.25.
    GameSettings.cellSize = GameSettings.width / 8.0f;
		GameSettings.topRowY = GameSettings.height / 2.0f + GameSettings.cellSize * 3;
		// Integer division: largeFontScale is half of smallFontScale rounded down, and is 0
		// whenever cellSize is below 16.
		GameSettings.smallFontScale = (int)(GameSettings.cellSize / 8);
		GameSettings.largeFontScale = GameSettings.smallFontScale / 2;
		GameSettings.margin = GameSettings.height - GameSettings.height / 2.0f - GameSettings.cellSize * 4;
		GameSettings.pieceSpeed = GameSettings.cellSize * 10;
    GameSettings.pieceAcceleration = GameSettings.pieceSpeed * 3;

		AssetLoader.getInstance();
		FontProvider.getInstance();
    random = new Random();
    GameEvents.getInstance().notifyLoadAccount();
		GameEvents.getInstance().notifyBannerOn();
		GameEvents.getInstance().notifyLoadFinish();
	}

  @Override
  public void dispose()
  {
    AssetLoader.getInstance();
    AssetLoader.dispose();

    FontProvider.reset();
    // Screens exist only once loading has finished.
    if (created)
    {
      menuScreen.dispose();
      gameShopScreen.dispose();
      gamePlayScreen.dispose();
      gamePauseScreen.dispose();
      gameFinishScreen.dispose();
      helpScreen.dispose();
    }
  }

  @Override
	public void render()
  {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    // Screens are built once, on the first frame updateLoading reports done. Until then frames
    // only clear the display.
    if (!created && AssetLoader.getInstance().updateLoading())
    {
      created = true;
      menuScreen = new MenuScreen(this);
      gameShopScreen = new GameShopScreen(this);
      gamePlayScreen = new GamePlayScreen(this);
      gamePauseScreen = new GamePauseScreen(this);
      gameFinishScreen = new GameFinishScreen(this);
      helpScreen = new HelpScreen(this);
      screen = ScreenName.MenuScreen;
      currentScreen = menuScreen; 
      // The startup resize came before the screens existed.
      resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    if (AssetLoader.getInstance().updateLoading() && currentScreen != null)
      currentScreen.render(Gdx.graphics.getDeltaTime());
	}

  @Override
  public void resize(int width,int height)
  {
    if (created) currentScreen.resize(width, height);
  }

  @Override
  public void pause()
  {
    if (created) currentScreen.pause();
  }

  @Override
  public void resume()
  {
    if (created) currentScreen.resume();
  }

  /**
   * Each branch prepares its target before switching. screen holds the name goBack uses.
   */
  public void navigateTo(ScreenName s)
  {
		screen = s;

    if (screen == ScreenName.MenuScreen)
    {
      menuScreen.refreshTip();
      currentScreen = menuScreen;
			GameEvents.getInstance().notifyBannerOn();
      maybeShowInterstitial();
    }
    else if (screen == ScreenName.GameShop)
    {
      gameShopScreen.reset();
      // This is checked before currentScreen changes, so only finish-to-shop can show an
      // interstitial here.
      if (currentScreen == gameFinishScreen) maybeShowInterstitial();
      currentScreen = gameShopScreen;
			GameEvents.getInstance().notifyBannerOn();
    }
    else if (screen == ScreenName.GamePlay)
    {
      // A fresh play screen is made only when coming from the shop; returning from pause keeps the
      // running game.
      if (currentScreen == gameShopScreen) gamePlayScreen = new GamePlayScreen(this);
      currentScreen = gamePlayScreen;
			GameEvents.getInstance().notifyBannerOff();
    }
    else if (screen == ScreenName.GamePause)
    {
      currentScreen = gamePauseScreen;
			GameEvents.getInstance().notifyBannerOn();
    }
    else if (screen == ScreenName.GameFinish)
    {
      gameFinishScreen.resetAnimation();
      currentScreen = gameFinishScreen;
			GameEvents.getInstance().notifyBannerOn();
    }
    else if (screen == ScreenName.HelpScreen)
    {
      helpScreen.reset();
			currentScreen = helpScreen;
			GameEvents.getInstance().notifyBannerOn();
    }
    // resize reaches only the current screen, so each one takes the window's size when it shows.
    resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
  }

  private void maybeShowInterstitial()
  {
    // This shows with chance 1/interstitialOdds. nextInt throws if interstitialOdds is not positive.
    if (random.nextInt(GameSettings.interstitialOdds) == 0) GameEvents.getInstance().notifyInterstitial();
  }

  /**
   * Back mapping: play and pause lead to each other, menu exits, the rest go to menu.
   */
  public void goBack()
  {
    if (screen == ScreenName.MenuScreen)
    {
      Gdx.app.exit();
    }
    else if (screen == ScreenName.GameShop)
    {
      navigateTo(ScreenName.MenuScreen);
    }
    else if (screen == ScreenName.GamePlay)
    {
      navigateTo(ScreenName.GamePause);
    }
    else if (screen == ScreenName.GamePause)
    {
      navigateTo(ScreenName.GamePlay);
    }
    else if (screen == ScreenName.GameFinish)
    {
      navigateTo(ScreenName.MenuScreen);
    }
    else if (screen == ScreenName.HelpScreen)
    {
      navigateTo(ScreenName.MenuScreen);
    }
	}

  /**
   * Expects "coins:hiscore", such as "1200:7". Any failure skips the rest silently, and coins
   * is already set if only the second part fails.
   */
  public static void loadScores(String s)
  {
    try
    {
      String[] arr = s.split(":");
      GameSettings.coins = Integer.parseInt(arr[0]);
      GameSettings.hiscore = Integer.parseInt(arr[1]);
    } catch (Exception e) {}
  }

  /**
   * Produces the same "coins:hiscore" form loadScores reads.
   */
  public static String serializeScores()
  {
    StringBuilder builder = new StringBuilder();

    builder.append(GameSettings.coins);
    builder.append(":");
    builder.append(GameSettings.hiscore);

    return builder.toString();
  }
}
