/*
 * Checks what launch leaves behind: the account file's coins and hiscore read into GameSettings,
 * zeros for a missing or unreadable file, touches still landing in a narrow window, a shutdown
 * that does not fail when the activity finishes during loading, and one game observer after
 * recreation.
 */
package com.zenralio.rotateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;

import host.Launcher;

import org.junit.Test;

public class LaunchTest extends GameTestBase {

    @Test
    public void savedAccountIsLoadedAndMenuShows() throws Exception {
        // The account text is coins:hiscore, so this gives 1200 coins and a hiscore of 7.
        writeAccount("1200:7");
        launch();
        assertEquals(View.VISIBLE, phone.activity.findViewById(R.id.main_gamelayout).getVisibility());
        assertEquals(View.VISIBLE, bannerVisibility());
        assertEquals(ScreenName.MenuScreen, game().screen);
        assertEquals(1200, GameSettings.coins);
        assertEquals(7, GameSettings.hiscore);
    }

    @Test
    public void noAccountStartsAtZero() {
        launch();
        assertEquals(ScreenName.MenuScreen, game().screen);
        assertEquals(0, GameSettings.coins);
        assertEquals(0, GameSettings.hiscore);
    }

    @Test
    public void garbledAccountStartsAtZero() throws Exception {
        writeAccount("not an account");
        launch();
        assertEquals(ScreenName.MenuScreen, game().screen);
        assertEquals(0, GameSettings.coins);
        assertEquals(0, GameSettings.hiscore);
    }

    /** 600x800 is below the 1.5 ratio: the layout narrows to 450 wide between 75-pixel gutters. */
    @Test
    public void narrowWindowCentresEachScreen() {
        phone = Launcher.launch(600, Launcher.HEIGHT);
        a = GameSettings.cellSize;
        // gutter is 0 unless a test sets it; touch adds it to every x.
        gutter = 75;
        // A point 2.4 cells right of centre rather than the middle, so a wrong gutter is more
        // likely to miss the button.
        float playRightEnd = GameSettings.width / 2 + 2.4f * a;
        tap(playRightEnd, 7.5f * a);
        waitFor(ScreenName.GameShop, 1);
        frames(15);
        tap(playRightEnd, 2.5f * a);
        waitFor(ScreenName.GamePlay, 1);
        assertEquals(ScreenName.GamePlay, game().screen);
    }

    @Test
    public void closingWhileAssetsLoadShutsDown() {
        // boot is used instead of launch and the activity is finished straight away, while assets
        // are still loading.
        phone = Launcher.boot(Launcher.WIDTH, Launcher.HEIGHT);
        phone.activity.finish();
        // pause waits for a frame, so it runs under framing, where Device draws freely.
        phone.device.framing(() -> phone.controller.pause());
        assertNull(game().screen);
        // The game is disposed on the GL thread after pause returns; this frame waits for that one
        // and throws if it failed.
        phone.device.frame();
    }

    @Test
    public void recreatedActivityAloneHearsTheGame() {
        launch();
        // Exactly one observer afterwards means the old activity's registration does not survive
        // recreation.
        phone.device.framing(() -> phone.controller.recreate());
        assertEquals(1, GameEvents.getInstance().countObservers());
    }
}
