/*
 * Opens help from the menu, follows the tutorial's phase field frame by frame until it has wrapped
 * back to 0, then leaves through help's back control.
 */
package com.zenralio.rotateme;

import static org.junit.Assert.assertEquals;

import com.zenralio.rotateme.actors.MovablePiece;
import com.zenralio.rotateme.tool.GameSettings;
import com.zenralio.rotateme.tool.ScreenName;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelpTest extends GameTestBase {

    @Test
    public void tutorialLoopsThroughItsPhasesAndBackLeadsToMenu() {
        launch();
        // The menu's help button is at the centre, 5 cells up.
        tap(GameSettings.width / 2, 5 * a);
        frames(1);
        assertEquals(ScreenName.HelpScreen, game().screen);
        HelpScreen help = field(game(), "helpScreen");
        List<Integer> phases = new ArrayList<Integer>();
        phases.add((Integer) field(help, "phase"));
        // Only changes of phase are recorded, so the list grows by one per new phase; 200 frames
        // bound the wait for six entries.
        for (int i = 0; i < 200 && phases.size() < 6; i++) {
            frames(1);
            int phase = (Integer) field(help, "phase");
            if (phase != phases.get(phases.size() - 1)) phases.add(phase);
            if (phase == 3) assertEquals(3 * a, ((MovablePiece[]) field(help, "blocks"))[0].getX(), 0.01f);
        }
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 0), phases);

        tap(GameSettings.width / 2, 2.5f * a);
        assertEquals(ScreenName.MenuScreen, game().screen);
    }
}
