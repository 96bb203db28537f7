/*
 * Plays DOWN and UP in a running round on the 1920 screen and follows coins between the wall,
 * Hero's hand and MainView's merge check. startRound resets the shared static state before each
 * test. put fills a column from row 0 downward, so the last value given is the column's lowest
 * coin. The pull and push helpers set Hero.y and tap, and results from the game loop thread are
 * awaited with TestGame.waitFor.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.example.cm3.Hero;
import com.example.cm3.Launcher;
import com.example.cm3.MainActivity;
import com.example.cm3.Money;
import com.example.cm3.TestGame;

import util.ImageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DOWN and UP in a round: coins between the wall and the hand, and MainView's merge check. */
@RunWith(RobolectricTestRunner.class)
public class HandTest {
    private MainActivity activity;

    @Before
    public void startRound() {
        activity = Launcher.start("1920");
        // gameStatus is static and may already be running from an earlier test.
        if (MainView.gameStatus != MainView.GAME_RUNNING)
            Launcher.tap(activity, "start");
        MainView.EnteredIndex = 0;//no new row for a whole interval
        // An even sex makes image 7 the pulling pose and image 8 the throwing pose.
        MainView.sex = 0;
        Hero.hand = null;
        TestGame.emptyWall();
    }

    /**
     * put(3, 5, 1, 1, 1) puts 5 in row 0 and 1 in rows 1 to 3 of column 3.
     */
    private static void put(int column, int... types) {
        for (int row = 0; row < types.length; row++)
            MainView.wall[row][column] = Money.creatMoney(types[row]);
    }

    /** Puts the hero in the column and taps DOWN, then waits until the coins are in the hand. */
    private void pull(int column) throws InterruptedException {
        Hero.y = column;
        Launcher.tap(activity, "down");
        // A refused pull never sets handInFlag, so the wait returns at once.
        TestGame.waitFor(() -> !MainView.hero.handInFlag);
    }

    private MainView view() {
        return (MainView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void push(int column) {
        Hero.y = column;
        Launcher.tap(activity, "up");
    }

    @Test
    public void downPullsTheLowestRunOfOneValue() throws Exception {
        // The lowest coin is in row 3; rows 3, 2 and 1 hold 1s and row 0 holds a 5, so num1 = 3 -
        // 0 - 1 = 2, and three coins are pulled.
        put(3, 5, 1, 1, 1);
        Hero.y = 3;
        Launcher.tap(activity, "down");
        assertNull(MainView.wall[1][3]);
        assertEquals(5, MainView.wall[0][3].type);
        TestGame.waitFor(() -> Hero.hIndex == 7);//the pulling pose
        TestGame.waitFor(() -> MainView.hero.showhand);
        assertEquals(1, Hero.hand.type);
        assertEquals(3, MainView.hero.handNum);

        // Each of these three pulls is refused: the 5 does not match the hand of 1s, column 4 has
        // no lowest coin, and the blinking coin stops the run before it takes anything.
        pull(3);//a 5 under a hand of 1s
        pull(4);//an empty column
        put(5, 1);
        MainView.wall[0][5].flag_clear = true;//blinking
        pull(5);
        assertEquals(5, MainView.wall[0][3].type);
        assertEquals(1, MainView.wall[0][5].type);
        assertEquals(3, MainView.hero.handNum);

        // Two matching 1s join the hand: 3 + 2 = 5.
        put(6, 1, 1);
        pull(6);
        assertEquals(5, MainView.hero.handNum);
    }

    @Test
    public void upThrowsTheHandUnderTheLowestCoinWithoutAClear() throws Exception {
        put(1, 10);
        put(2, 1);
        pull(1);
        // The slot is read before the throw, because outstep moves clear_i on.
        int slot = MainView.clear_i;
        push(2);
        TestGame.waitFor(() -> Hero.hIndex == 8);//the throwing pose
        // Column 2's lowest coin is in row 0, so the throw lands at row 0 + 1 = 1.
        TestGame.waitFor(() -> MainView.wall[1][2] != null);
        assertEquals(10, MainView.wall[1][2].type);
        assertNull(Hero.hand);
        assertEquals((slot + 1) % 10, MainView.clear_i);
        TestGame.waitFor(() -> !MainView.checkFlag[0][slot]);
        Thread.sleep(100);
        // The 10 beside a 1 forms no group, so its flag is cleared and it stays visible.
        assertFalse(MainView.wall[1][2].flag_clear);
        assertTrue(MainView.wall[1][2].show);
        assertEquals(1, MainView.wall[0][2].type);
    }

    @Test
    public void aThrowThatCompletesAGroupClearsItAndChains() throws Exception {
        put(0, 1, 1);
        put(2, 5, 1, 1, 1);
        pull(0);
        // Column 2's lowest coin is in row 3, so xEnd is 4.
        push(2);//two 1s land in rows 4 and 5: five 1s
        TestGame.waitFor(() -> MainView.wall[1][2] != null && MainView.wall[1][2].type == 5 && MainView.wall[2][2] == null);
        //the new 5 and the 5 above it are two 5s: they become a 10
        TestGame.waitFor(() -> MainView.wall[0][2].type == 10 && MainView.wall[1][2] == null);
    }

    @Test
    public void nothingOfTheHandOutlivesALostRound() throws Exception {
        put(0, 1, 1);
        pull(0);
        push(4);
        // A coin in row 16 is a lost round. Calling checkGameOver directly ends the round while
        // the throw is still under way.
        MainView.wall[16][7] = Money.creatMoney(50);
        view().checkGameOver();
        TestGame.waitFor(() -> !MainView.hero.handOutFlag);
        Launcher.tap(activity, "start");
        // The first START goes to the prepare screen and the second starts a new round.
        Launcher.tap(activity, "start");
        TestGame.emptyWall();
        put(3, 10);
        pull(3);
        // The new hand is a single 10, so nothing of the old hand of 1s was kept.
        assertEquals(10, Hero.hand.type);
        assertEquals(1, MainView.hero.handNum);
        // Column 4 was empty, so the lost throw would have landed in row 0.
        assertNull(MainView.wall[0][4]);
    }

    @Test
    public void aFrameDrawsTheWholeHandThatTheRoundLosesMeanwhile() throws Exception {
        put(0, 1, 1);
        Hero.y = 0;
        Launcher.tap(activity, "down");
        // The count is kept in an array because the anonymous Canvas can only capture effectively
        // final locals.
        int[] coins = {0};
        // The tap leaves the two pulled coins moving, and this frame draws them through a Canvas
        // that only counts them.
        view().onDraw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                if (bitmap == ImageUtil.getMoneys()[0]) {
                    coins[0]++;
                    Hero.hand = null;//the game thread ends the round between two coins
                }
            }
        });
        // Both coins are still drawn after the hand is emptied partway through the frame.
        assertEquals(2, coins[0]);
    }
}
