/*
 * Checks MainActivity's start-up on four real screen heights, and that recreating the activity
 * leaves exactly one more game loop thread than before it was built. Loop threads are counted as
 * live threads whose class is nested in MainView.
 */
package com.example.cm3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import util.ImageUtil;
import view.MainView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnThePrepareScreenOfEachSize() throws Exception {
        // Each row holds a real height, the expected width of the UP image, and the expected width
        // of background image 9.
        int[][] screens = {{854, 104, 376}, {1280, 160, 564}, {1920, 240, 846}, {2560, 320, 1128}};//height, UP, background
        for (int[] screen : screens) {
            MainActivity activity = Launcher.start(String.valueOf(screen[0]));
            assertEquals(screen[0], MainActivity.type);
            assertEquals(screen[1], ImageUtil.getUp().getWidth());
            assertEquals(screen[2], ImageUtil.getBackgrounds()[9].getWidth());
            View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(content instanceof MainView);
            // MainView fills the full real height.
            assertEquals(screen[0], content.getHeight());
            assertEquals(MainView.GAME_PREPARE, MainView.gameStatus);
            assertTrue(TestGame.player("prepare").isPlaying());
        }
    }

    @Test
    public void aRecreatedActivityLeavesOneGameLoop() throws Exception {
        Launcher.start("1920");
        // The baseline counts loops left by the activity just started and any from earlier tests.
        long loops = loops();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(loops + 1, loops());
        // recreate destroys the activity and builds a new one. The wait allows time for the old
        // view's thread to end.
        controller.recreate();//as on a rotation
        TestGame.waitFor(() -> loops() == loops + 1);
    }

    /** The live threads of MainView's game loop. */
    private static long loops() {
        // getEnclosingClass returns MainView for a thread class declared inside MainView, so other
        // threads are not counted.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getEnclosingClass() == MainView.class).count();
    }
}
