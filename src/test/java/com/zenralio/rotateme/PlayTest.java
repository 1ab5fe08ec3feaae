/*
 * Plays rounds on a repeatable board and checks the rules: filling, clockwise rotation of a 2x2
 * block under a tap, clearing of four-in-a-row groups and their scores, and each shop item's
 * effect. Coins are set before launch so startRound can buy the listed item.
 */
package com.zenralio.rotateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.zenralio.rotateme.actors.MovablePiece;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;
import com.zenralio.rotateme.tool.TextureName;

import org.junit.Test;

public class PlayTest extends GameTestBase {

    @Test
    public void boardFillsAndTouchRotatesBlockClockwise() {
        launch();
        startRound();
        settle();
        for (MovablePiece[] column : board())
            for (MovablePiece p : column) assertNotEquals(TextureName.air, p.getType());
        paintNoGroups();
        MovablePiece[][] b = board();
        // The tapped cell (2,3) is the block's top-left; clockwise, bottom-left moves to top-left,
        // top-left to top-right, top-right to bottom-right, bottom-right to bottom-left.
        MovablePiece topLeft = b[2][3], topRight = b[3][3], bottomRight = b[3][4], bottomLeft = b[2][4];
        tap(cellX(2), cellY(3));
        frames(1);
        assertSame(bottomLeft, b[2][3]);
        assertSame(topLeft, b[3][3]);
        assertSame(topRight, b[3][4]);
        assertSame(bottomRight, b[2][4]);
        settle();
        // Once the move settles, the old top-left piece sits at cell (3,3): x = 3a, y = topRowY -
        // 3a.
        assertEquals(3 * a, topLeft.getX(), 0.01f);
        assertEquals(GameSettings.topRowY - 3 * a, topLeft.getY(), 0.01f);
    }

    @Test
    public void groupOfFourClearsAndScoresTenEach() {
        launch();
        startRound();
        assertEquals(40, clearRow(TextureName.red));
        for (int x = 0; x < 4; x++) assertNotEquals(TextureName.red, board()[x][7].getType());
    }

    @Test
    public void groupOfThreeStays() {
        launch();
        startRound();
        settle();
        paintNoGroups();
        // Three in a row is short of a group, so nothing clears over 30 frames.
        for (int x = 0; x < 3; x++) board()[x][7].setType(TextureName.red);
        int before = score();
        frames(30);
        assertEquals(before, score());
        for (int x = 0; x < 3; x++) assertEquals(TextureName.red, board()[x][7].getType());
    }

    @Test
    public void comboX3ScoresTwentyAndThirtyOnceCharged() {
        GameSettings.coins = 3000;
        launch();
        startRound(0);
        // Item 0 first scores 20 a piece, 4 x 20 = 80; with the charge bar's charge forced to 14,
        // 4 x 30 = 120.
        assertEquals(80, clearRow(TextureName.red));
        setField(field(play(), "chargeBar"), "charge", 14f);
        assertEquals(120, clearRow(TextureName.red));
    }

    @Test
    public void explosionClearsRedGroupsNeighbours() {
        GameSettings.coins = 5000;
        launch();
        startRound(1);
        // four reds, their four neighbours above and one to the right
        assertEquals(90, clearRow(TextureName.red));
    }

    @Test
    public void explosionLeavesOtherColoursAlone() {
        GameSettings.coins = 5000;
        launch();
        startRound(1);
        // A grey group clears alone under explosion: 4 x 10 = 40, against 90 for red above.
        assertEquals(40, clearRow(TextureName.grey));
    }

    @Test
    public void noGreySpawnsNoGrey() {
        GameSettings.coins = 7500;
        launch();
        startRound(2);
        // 600 frames are 9.6 s of game time, with every cell checked after each frame.
        for (int i = 0; i < 600; i++) {
            frames(1);
            for (MovablePiece[] column : board())
                for (MovablePiece p : column) assertNotEquals(TextureName.grey, p.getType());
        }
    }

    @Test
    public void timeX2MakesTheRound120Seconds() {
        GameSettings.coins = 10000;
        launch();
        startRound(3);
        // 6200 frames are 99.2 s, past the 60-second round the base class sets; the round then
        // gets up to 30 s more to finish.
        frames(62 * 100);
        assertEquals(ScreenName.GamePlay, game().screen);
        waitFor(ScreenName.GameFinish, 30);
        assertEquals(ScreenName.GameFinish, game().screen);
    }

    /**
     * Like field in the base class, it sees only fields declared on the owner's own class.
     */
    private static void setField(Object owner, String name, Object value) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
