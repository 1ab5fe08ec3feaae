/*
 * Plays whole rounds to the finish screen and checks what the end saves: coins grow by the score,
 * the hiscore only rises, and the account file holds coins:hiscore; it also covers the finish
 * screen's two buttons, pausing by button and by the activity, and the back key on each screen.
 */
package com.zenralio.rotateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;
import com.zenralio.rotateme.tool.TextureName;

import org.junit.Test;

public class RoundTest extends GameTestBase {

    private int playRound() {
        // clearRow scores at least one group, so the score is at least 40; the round then runs
        // out, allowed up to 70 s against its 60.
        startRound();
        clearRow(TextureName.red);
        waitFor(ScreenName.GameFinish, 70);
        assertEquals(ScreenName.GameFinish, game().screen);
        frames(15);
        return score();
    }

    @Test
    public void roundEndSavesScoreAndFinishLeadsToShop() throws Exception {
        writeAccount("100:5");
        launch();
        int score = playRound();
        assertTrue(score >= 40);
        assertEquals(score, GameSettings.lastScore);
        assertEquals(100 + score, GameSettings.coins);
        assertEquals(score, GameSettings.hiscore);
        // With "100:5" and score s >= 40: coins become 100 + s and the hiscore s, since s beats 5;
        // e.g. s = 40 saves "140:40".
        assertEquals((100 + score) + ":" + score, readAccount());
        GameFinishScreen finish = field(game(), "gameFinishScreen");
        assertEquals("@" + score, field(field(finish, "resultLabel"), "text"));
        assertEquals("hiscore " + score, field(field(finish, "hiscoreLabel"), "text"));

        // On the finish screen 7.5 cells up leads straight to the shop, with no wait for a
        // transition.
        tap(GameSettings.width / 2, 7.5f * a);
        assertEquals(ScreenName.GameShop, game().screen);
    }

    @Test
    public void higherOldHiscoreStaysAndFinishQuitLeadsToMenu() throws Exception {
        writeAccount("100:100000");
        launch();
        int score = playRound();
        assertEquals(100 + score, GameSettings.coins);
        assertEquals(100000, GameSettings.hiscore);
        assertEquals((100 + score) + ":100000", readAccount());

        tap(GameSettings.width / 2, 2.5f * a);
        assertEquals(ScreenName.MenuScreen, game().screen);
    }

    @Test
    public void pauseButtonAndActivityPauseKeepTheRound() {
        launch();
        startRound();
        settle();
        GamePlayScreen round = play();
        Object board = board();
        // Half a cell in from the top-right corner is the pause button.
        tap(GameSettings.width - a / 2, GameSettings.height - a / 2);
        assertEquals(ScreenName.GamePause, game().screen);
        // Half the height plus a cell on the pause screen resumes, keeping the same screen and
        // board objects.
        tap(GameSettings.width / 2, GameSettings.height / 2 + a);
        assertEquals(ScreenName.GamePlay, game().screen);
        assertSame(round, play());
        assertSame(board, board());

        // The activity's pause also leads to GamePause; it runs under framing because pause waits
        // for a frame, and two frames after resume let the game draw again before the tap.
        phone.device.framing(() -> phone.controller.pause());
        assertEquals(ScreenName.GamePause, game().screen);
        phone.controller.resume();
        frames(2);
        tap(GameSettings.width / 2, GameSettings.height / 2 + a);
        assertSame(round, play());
        phone.device.framing(() -> phone.controller.pause());
        phone.controller.resume();
        frames(2);
        // Two cells below the middle on the pause screen quits to the menu.
        tap(GameSettings.width / 2, GameSettings.height / 2 - 2 * a);
        assertEquals(ScreenName.MenuScreen, game().screen);
    }

    @Test
    public void backKeyFollowsEachScreensMapping() {
        launch();
        tap(GameSettings.width / 2, 5 * a);
        frames(1);
        assertEquals(ScreenName.HelpScreen, game().screen);
        phone.activity.onBackPressed();
        assertEquals(ScreenName.MenuScreen, game().screen);
        startRound();
        phone.activity.onBackPressed();
        assertEquals(ScreenName.GamePause, game().screen);
        phone.activity.onBackPressed();
        assertEquals(ScreenName.GamePlay, game().screen);
        game().navigateTo(ScreenName.GameFinish);
        phone.activity.onBackPressed();
        assertEquals(ScreenName.MenuScreen, game().screen);
        game().navigateTo(ScreenName.GameShop);
        phone.activity.onBackPressed();
        assertEquals(ScreenName.MenuScreen, game().screen);
        phone.activity.onBackPressed();
        frames(1);
        assertTrue(phone.activity.isFinishing());
    }
}
