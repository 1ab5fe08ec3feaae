/*
 * Walks the menu: its hiscore and tip labels after launch, the play button reaching the shop only
 * after its transition, help, and quit finishing the activity.
 */
package com.zenralio.rotateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenralio.rotateme.actors.TextLabel;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;

import org.junit.Test;

public class MenuTest extends GameTestBase {

    @Test
    public void menuShowsHiscoreAndLeadsToShopHelpAndQuit() throws Exception {
        // The hiscore in "50:9" is 9, so the label must read "hiscore 9".
        writeAccount("50:9");
        launch();
        frames(1);
        MenuScreen menu = field(game(), "menuScreen");
        assertEquals("hiscore 9", field(field(menu, "hiscoreLabel"), "text"));
        assertTrue(java.util.Arrays.asList(GameSettings.quotes).contains(field(field(menu, "tipLabel"), "text")));

        tap(GameSettings.width / 2, 7.5f * a);
        // The tap only starts the transition; the screen stays the menu until more frames run.
        assertEquals(ScreenName.MenuScreen, game().screen);
        waitFor(ScreenName.GameShop, 1);
        assertEquals(ScreenName.GameShop, game().screen);

        game().goBack();
        assertEquals(ScreenName.MenuScreen, game().screen);
        tap(GameSettings.width / 2, 5 * a);
        frames(1);
        assertEquals(ScreenName.HelpScreen, game().screen);

        game().goBack();
        // Back from help returns to the menu, where 2.5 cells up is quit; two frames run before
        // the check.
        tap(GameSettings.width / 2, 2.5f * a);
        frames(2);
        assertTrue(phone.activity.isFinishing());
    }
}
