/*
 * Gives each game test a known start and helpers over the running game: resetStatics clears static
 * settings and observers that outlive a test, launch starts the game through Launcher and caches
 * the cell size, and the rest drive Device frames, send touches in stage units, read private
 * fields by reflection and repaint the board. Positions are multiples of the cell size, and every
 * helper moves game time only through frames().
 */
package com.zenralio.rotateme;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zenralio.rotateme.actors.MovablePiece;
import com.zenralio.rotateme.tool.AssetLoader;
import com.zenralio.rotateme.tool.FontProvider;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;
import com.zenralio.rotateme.tool.TextureName;
import com.zenralio.rotateme.tool.TexturePicker;

import host.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

/**
 * Starts MainActivity as the phone would and drives the running game: frames, touches at a
 * control's place (stage units; the stage keeps the 480x800 view size), and the board.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected Launcher phone;
    /**
     * Cell size, copied from GameSettings.cellSize at launch; it stays 0 until then, so position
     * helpers need launch first.
     */
    protected float a;
    /** Screen pixels left of the stage's x = 0, where a narrow window centres the layout. */
    protected float gutter;

    @Before
    public void resetStatics() {
        GameEvents.getInstance().deleteObservers();
        AssetLoader.dispose();
        FontProvider.reset();
        GameSettings.coins = 0;
        GameSettings.lastScore = 0;
        GameSettings.hiscore = 0;
        GameSettings.interstitialOdds = 6;
        GameSettings.roundSeconds = 60;
        GameSettings.comboX3 = false;
        GameSettings.explosion = false;
        GameSettings.greyDisabled = false;
        GameSettings.timeX2 = false;
        TexturePicker.random = new Random(7);
    }

    @After
    public void stopDevice() {
        if (phone != null) phone.device.interrupt();
    }

    protected void launch() {
        phone = Launcher.launch();
        a = GameSettings.cellSize;
    }

    protected MainGame game() {
        return phone.game();
    }

    protected void frames(int n) {
        phone.device.frames(n);
    }

    /** Runs frames until the game shows the screen, for at most the given seconds of game time. */
    protected void waitFor(ScreenName screen, float seconds) {
        // Game time at 62.5 frames per second (16 ms each): for 1 second i runs 0 to 62, at most
        // 63 frames, stopping early once the screen matches.
        for (int i = 0; i < seconds * 62.5f && game().screen != screen; i++) frames(1);
    }

    protected void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Stage y grows upward and view y downward, so y is flipped against Launcher.HEIGHT, e.g.
        // y = 100 becomes HEIGHT - 100; gutter shifts x into a centred layout.
        MotionEvent e = MotionEvent.obtain(now, now, action, x + gutter, Launcher.HEIGHT - y, 0);
        gameView().dispatchTouchEvent(e);
        e.recycle();
    }

    /** Presses and lifts at a stage point, a frame each. */
    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    protected View gameView() {
        return ((LinearLayout) phone.activity.findViewById(R.id.main_gamelayout)).getChildAt(0);
    }

    protected int bannerVisibility() {
        return phone.activity.findViewById(R.id.main_adlayout).getVisibility();
    }

    protected File accountFile() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "account");
    }

    protected void writeAccount(String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(accountFile())) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    protected String readAccount() throws Exception {
        return new String(Files.readAllBytes(accountFile().toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Looks only at fields declared on the owner's own runtime class, not inherited ones; the
     * unchecked cast fails only where the caller assigns the result, and reflection errors become
     * AssertionError so the test fails.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** From the menu: play, then frames until the shop's entry fade ends and it takes touches. */
    protected void enterShop() {
        // The menu's play button is at the centre, 7.5 cells up; waitFor allows one second for the
        // change to the shop.
        tap(GameSettings.width / 2, 7.5f * a);
        waitFor(ScreenName.GameShop, 1);
        frames(15);
    }

    /** From the menu: play, buy the shop items with these indices (0 combo x3, 1 explosion, 2 no grey, 3 time x2), play. */
    protected void startRound(int... items) {
        enterShop();
        for (int i : items) tap(itemX(i), itemY(i));
        tap(GameSettings.width / 2, 2.5f * a);
        waitFor(ScreenName.GamePlay, 1);
    }

    protected float itemX(int i) {
        // Two columns and two rows: 0 at (2a, height - 2.5a), 1 at (6a, height - 2.5a), 2 at (2a,
        // height - 6a), 3 at (6a, height - 6a).
        return i % 2 == 0 ? 2 * a : 6 * a;
    }

    protected float itemY(int i) {
        return GameSettings.height - (i < 2 ? 2.5f : 6) * a;
    }

    /** The running round's screen. */
    protected GamePlayScreen play() {
        return field(game(), "gamePlayScreen");
    }

    /** The running round's board, [x][y] with y = 0 the top row. */
    protected MovablePiece[][] board() {
        return field(field(play(), "board"), "board");
    }

    protected int score() {
        return ((com.zenralio.rotateme.actors.BonusCounter) field(play(), "scoreCounter")).getCount();
    }

    /** Runs frames until the board has no moving piece. */
    protected void settle() {
        // Capped at 2000 frames, about 32 seconds of game time, so a board that never settles
        // returns instead of hanging.
        for (int i = 0; i < 2000 && !((com.zenralio.rotateme.actors.Board) field(play(), "board")).isSettled(); i++) frames(1);
    }

    /** Paints every board cell so that no two neighbours match, from a repeating six-colour pattern. */
    protected void paintNoGroups() {
        TextureName[] colours = { TextureName.blue, TextureName.green, TextureName.purple, TextureName.yellow, TextureName.red, TextureName.grey };
        MovablePiece[][] b = board();
        // (x + 2y) % 6 differs by 1 between side neighbours and by 2 between vertical ones, never
        // by 0, so no two neighbours match; (0,0) is blue, (1,0) green, (0,1) purple.
        for (int x = 0; x < 8; x++)
            for (int y = 0; y < 8; y++) b[x][y].setType(colours[(x + 2 * y) % 6]);
    }

    /** Paints cells (0..3, 7) in the colour on a board without groups; returns the score the next clear adds. */
    protected int clearRow(TextureName colour) {
        settle();
        paintNoGroups();
        for (int x = 0; x < 4; x++) board()[x][7].setType(colour);
        int before = score();
        // Waits at most 10 frames for the score to move; if it never does, the result is 0.
        for (int i = 0; i < 10 && score() == before; i++) frames(1);
        return score() - before;
    }

    /** The stage point at the middle of board cell (x, y). */
    protected float cellX(int x) {
        return x * a + a / 2;
    }

    protected float cellY(int y) {
        // topRowY - y * a is the cell's origin, as settled pieces' y shows, so adding half a cell
        // aims at its middle.
        return GameSettings.topRowY - y * a + a / 2;
    }
}
