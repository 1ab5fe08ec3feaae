/*
 * Drives the shop's toggles and play button: toggling reserves coins, shown in the total, play
 * spends them, sets the matching GameSettings flags and saves, and leaving by back spends nothing
 * and clears the toggles.
 */
package com.zenralio.rotateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.zenralio.rotateme.actors.TileButton;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;

import org.junit.Test;

public class ShopTest extends GameTestBase {

    private GameShopScreen shop() {
        return field(game(), "gameShopScreen");
    }

    private String total() {
        // One frame first so the label shows the latest toggle.
        frames(1);
        return field(field(shop(), "totalLabel"), "text");
    }

    private boolean toggled(int i) {
        return ((TileButton[]) field(shop(), "powerUps"))[i].isToggled();
    }

    @Test
    public void itemsToggleWhenAffordableAndPlayPaysAndSaves() throws Exception {
        writeAccount("8000:3");
        launch();
        GamePlayScreen oldRound = play();
        enterShop();
        assertEquals("total @8000", total());
        tap(itemX(0), itemY(0));
        tap(itemX(1), itemY(1));
        // 8000 covers items 0 and 1, 3000 + 5000, leaving 0, so item 2 cannot toggle on.
        tap(itemX(2), itemY(2));
        assertTrue(toggled(0));
        assertTrue(toggled(1));
        assertFalse(toggled(2));
        assertEquals("total @0", total());
        tap(itemX(0), itemY(0));
        // Untoggling refunds 3000; the next tap buys item 0 again.
        assertFalse(toggled(0));
        assertEquals("total @3000", total());
        tap(itemX(0), itemY(0));

        tap(GameSettings.width / 2, 2.5f * a);
        // Play waits for a transition, so the screen is still the shop right after the tap.
        assertEquals(ScreenName.GameShop, game().screen);
        waitFor(ScreenName.GamePlay, 1);
        assertEquals(ScreenName.GamePlay, game().screen);
        assertTrue(GameSettings.comboX3);
        assertTrue(GameSettings.explosion);
        assertFalse(GameSettings.greyDisabled);
        assertFalse(GameSettings.timeX2);
        assertEquals(0, GameSettings.coins);
        // Coins are saved as 0 beside the unchanged hiscore 3, and a new round object replaces the
        // one from before.
        assertEquals("0:3", readAccount());
        assertNotSame(oldRound, play());
    }

    @Test
    public void leavingTheShopCostsNothing() {
        GameSettings.coins = 8000;
        launch();
        enterShop();
        tap(itemX(1), itemY(1));
        assertEquals("total @3000", total());
        game().goBack();
        assertEquals(ScreenName.MenuScreen, game().screen);
        enterShop();
        assertEquals("total @8000", total());
        assertFalse(toggled(1));
        assertEquals(8000, GameSettings.coins);
    }
}
