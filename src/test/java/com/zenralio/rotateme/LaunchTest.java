package com.zenralio.rotateme;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;

import org.junit.Test;

public class LaunchTest extends GameTestBase {

    @Test
    public void savedAccountIsLoadedAndMenuShows() throws Exception {
        writeAccount("1200:7");
        launch();
        assertEquals(View.VISIBLE, phone.activity.findViewById(R.id.main_gamelayout).getVisibility());
        assertEquals(View.VISIBLE, bannerVisibility());
        assertEquals(ScreenName.MenuScreen, game().screen);
        assertEquals(1200, GameSettings.level);
        assertEquals(7, GameSettings.deathCount);
    }

    @Test
    public void noAccountStartsAtZero() {
        launch();
        assertEquals(ScreenName.MenuScreen, game().screen);
        assertEquals(0, GameSettings.level);
        assertEquals(0, GameSettings.deathCount);
    }

    @Test
    public void garbledAccountStartsAtZero() throws Exception {
        writeAccount("not an account");
        launch();
        assertEquals(ScreenName.MenuScreen, game().screen);
        assertEquals(0, GameSettings.level);
        assertEquals(0, GameSettings.deathCount);
    }
}
