/*
 * Drives MainActivity's buttons through Launcher taps on Robolectric screens of several heights.
 * Each test then checks MainView's static state and MusicUtil's players. That state is shared
 * between tests, so each test first sets gameStatus, Hero.y or the wall itself. Results made on
 * the game loop thread are awaited with TestGame.waitFor.
 */
package com.example.cm3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import view.MainView;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    @Test
    public void startBeginsARoundWithItsMusic() throws Exception {
        MainActivity activity = Launcher.start("1920");
        // Static state may remain from an earlier test, so the status is set here. The wall is
        // emptied so that any coins found after START come from starting the round.
        MainView.gameStatus = MainView.GAME_PREPARE;
        TestGame.emptyWall();
        Launcher.tap(activity, "start");
        assertEquals(MainView.GAME_RUNNING, MainView.gameStatus);
        // Starting fills each column down to row 7 and no further.
        for (int column = 0; column < MainView.COLS; column++) {
            assertNotNull(MainView.wall[7][column]);
            assertNull(MainView.wall[8][column]);
        }
        assertFalse(TestGame.player("prepare").isPlaying());
        assertTrue(TestGame.player("running").isPlaying());
    }

    @Test
    public void leftAndRightMoveTheHeroWithinTheWallOnlyInARound() throws Exception {
        // These two heights test scaling by 4/9 and 4/3.
        for (String size : new String[]{"854", "2560"}) {
            MainActivity activity = Launcher.start(size);
            MainView.gameStatus = MainView.GAME_PREPARE;
            Hero.y = 3;
            // Before START the tap is ignored, because moves need a running round.
            Launcher.tap(activity, "right");
            assertEquals(3, Hero.y);
            Launcher.tap(activity, "start");
            // Five taps from column 3 would reach 8, but the last one stops at COLS - 1.
            for (int i = 0; i < 5; i++)
                Launcher.tap(activity, "right");
            assertEquals(7, Hero.y);
            // Eight taps from 7 would reach -1, but the last one stops at 0.
            for (int i = 0; i < 8; i++)
                Launcher.tap(activity, "left");
            assertEquals(0, Hero.y);
            Launcher.tap(activity, "right");
            assertEquals(1, Hero.y);
        }
    }

    @Test
    public void tapOutsideTheButtonsDoesNothing() {
        MainActivity activity = Launcher.start("1280");
        MainView.gameStatus = MainView.GAME_RUNNING;
        Hero.y = 4;
        int sex = MainView.sex;
        // On the 1280 screen touches scale by 1.5, so (300, 500) becomes (450, 750) and (590,
        // 1080) becomes (885, 1620). The second is under START's box, which ends at 702, and above
        // UP's, which starts at 1665.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 500, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 590, 1080, 0));
        assertEquals(4, Hero.y);
        assertEquals(sex, MainView.sex);
        assertEquals(MainView.GAME_RUNNING, MainView.gameStatus);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gSwitchesTheCharacter() throws Exception {
        MainActivity activity = Launcher.start("854");
        MainView.sex = 0;
        // sex becomes 1, which is odd, so the standing images are 0 to 2. The test waits because
        // hIndex changes only when Hero.step runs, not on the tap.
        Launcher.tap(activity, "g");
        TestGame.waitFor(() -> Hero.hIndex <= 2);
        // sex becomes 2, which is even, so the standing images are 5 and 6.
        Launcher.tap(activity, "g");
        TestGame.waitFor(() -> Hero.hIndex == 5 || Hero.hIndex == 6);
    }

    @Test
    public void escStopsTheMusicAndLeaves() throws Exception {
        MainActivity activity = Launcher.start("1920");
        Launcher.tap(activity, "esc");
        assertTrue(activity.isFinishing());
        assertFalse(TestGame.player("prepare").isPlaying());
        assertFalse(TestGame.player("running").isPlaying());
    }

    @Test
    public void aLostRoundLeadsBackToThePrepareScreen() throws Exception {
        MainActivity activity = Launcher.start("1920");
        MainView.gameStatus = MainView.GAME_PREPARE;
        Launcher.tap(activity, "start");
        TestGame.emptyWall();
        // Alternating values leave no two touching coins of the same value in column 0.
        for (int row = 0; row < MainView.ROWS; row++)
            MainView.wall[row][0] = Money.creatMoney(row % 2 == 0 ? 1 : 5);
        //the next row pushes a coin into row 16, and the round ends with an empty wall
        TestGame.waitFor(() -> MainView.gameStatus == MainView.GAME_OVER && MainView.wall[0][0] == null);
        assertFalse(TestGame.player("running").isPlaying());
        // The first START returns to the prepare screen, and the second begins a new round with
        // row 7 filled again.
        Launcher.tap(activity, "start");
        assertEquals(MainView.GAME_PREPARE, MainView.gameStatus);
        assertTrue(TestGame.player("prepare").isPlaying());
        Launcher.tap(activity, "start");
        assertEquals(MainView.GAME_RUNNING, MainView.gameStatus);
        assertNotNull(MainView.wall[7][0]);
        assertTrue(TestGame.player("running").isPlaying());
    }
}
