package com.example.cm3;

import util.MusicUtil;
import view.MainView;

/**
 * The hero under the wall: pulls coins down from its column into its hand and throws them back up.
 * Heights are kept in x, in thirds of a pixel of the 1920 layout, where a cell is 102 px tall.
 */
public class Hero {
    private static final int HAND_X = 1548 / 3;//the hand, just above the hero
    private static final int HERO_X = 1650 / 3;//the hero's feet, where a throw starts
    private static final int SPEED = 6;//x moved per tick, 18 px

    public static Money hand;//a coin of the value held, null for an empty hand
    public static int y;//the hero's column, 0-7
    public static int hIndex;//the image of ImageUtil.getHeros() drawn this tick

    public int x;//where the moving coins are
    public int num1;//the pulled coins moving down are num1 + 1
    public int handNum;//coins in the hand
    public int handNum1;//coins of the throw under way
    public boolean handInFlag, handOutFlag, showhand;
    public int fixY[] = new int[10];//the column of each slot's throw
    public int xEnd[] = new int[10];//the row each slot's throw lands in
    private int stepIndex;

    /**
     * Odd sex values use images 0-4, even ones 5-8; the last two of each set are the pulling and
     * the throwing pose, the others take turns while the hero stands.
     */
    public void step() {
        boolean odd = MainView.sex % 2 == 1;
        // Odd sex: standing images 0-2, pulling 3, throwing 4. Even: standing 5 and 6, pulling 7,
        // throwing 8.
        int first = odd ? 0 : 5, standing = odd ? 3 : 2;
        if (handInFlag)
            hIndex = first + standing;
        else if (handOutFlag)
            hIndex = first + standing + 1;
        else
            hIndex = first + ++stepIndex / 20 % standing;
    }

    /**
     * Takes the lowest coin of the hero's column and the coins right above it of the same value,
     * none of them blinking, if the hand is empty or holds that value.
     */
    public void pull(Money wall[][]) {
        int low = lowest(wall, y);
        if (handInFlag || handOutFlag || low < 0 || (hand != null && hand.type != wall[low][y].type))
            return;
        int type = wall[low][y].type;
        int top = low;
        // Row numbers grow downwards, so top-- walks up from the lowest coin. It stops at a gap,
        // another value or a blinking coin.
        while (top >= 0 && wall[top][y] != null && wall[top][y].type == type && !wall[top][y].flag_clear) {
            wall[top][y] = null;
            top--;
        }
        // The lowest coin itself is blinking, so nothing was taken and the hand stays as it was.
        if (top == low)
            return;
        if (hand == null) {
            hand = Money.creatMoney(type);
            handNum = 0;
            showhand = false;
        }
        // One less than the coins taken: rows 1-3 give top 0, low 3 and num1 2.
        num1 = low - top - 1;
        // The height of the top coin taken. With top 0 this is 34, which is row 1 at 102 px.
        x = (top + 1) * 102 / 3;
        handInFlag = true;
        MusicUtil.playSound("pull");
    }

    /**
     * Moves the pulled coins down; when the lowest reaches the hand, they join it.
     */
    public void instep() {
        if (hand == null) {//checkGameOver emptied the hand
            handInFlag = false;
            return;
        }
        x += SPEED;
        // The lowest coin sits num1 cells below x. With num1 2 and a start at x 34, it arrives at
        // x 448, after 69 ticks.
        if (x * 3 + num1 * 102 >= HAND_X * 3) {
            // Adds to a hand that already holds this value.
            handNum += num1 + 1;
            num1 = 0;
            x = HAND_X;
            showhand = true;
            handInFlag = false;
        }
    }

    /**
     * Throws the whole hand up the hero's column in slot MainView.clear_i, to land under the
     * column's lowest coin.
     */
    public void push(Money wall[][]) {
        if (hand == null || handInFlag || handOutFlag)
            return;
        int i = MainView.clear_i;
        fixY[i] = y;
        // An empty column gives row 0.
        xEnd[i] = lowest(wall, y) + 1;
        // The count that outstep writes into the wall.
        handNum1 = handNum;
        x = HERO_X;
        showhand = false;
        handOutFlag = true;
        MusicUtil.playSound("push");
    }

    /**
     * Moves the thrown coins up; when the top one reaches row xEnd, they go into the wall from that
     * row down and the slot is handed to MainView's check.
     */
    public void outstep(Money wall[][]) {
        if (hand == null) {//checkGameOver emptied the hand
            handOutFlag = false;
            return;
        }
        int i = MainView.clear_i;
        x -= SPEED;
        // Stops once x * 3 is at most (xEnd + 1) * 102. For xEnd 1 that is x 64, after 81 ticks
        // from HERO_X 550.
        if (x * 3 - 102 > xEnd[i] * 102)
            return;
        // Coins past the bottom row are dropped.
        for (int k = 0; k < handNum1 && xEnd[i] + k < wall.length; k++)
            wall[xEnd[i] + k][fixY[i]] = Money.creatMoney(hand.type);
        // Only the top landed coin is marked, and MainView's check starts at that row.
        wall[xEnd[i]][fixY[i]].flag_clear = true;
        MainView.type[i] = hand.type;
        MainView.xCheck[i] = MainView.xNew[i] = xEnd[i];
        MainView.yCheck[i] = MainView.yNew[i] = fixY[i];
        MainView.checkFlag[0][i] = true;
        hand = null;
        handNum = 0;
        handOutFlag = false;
        // The next throw takes the next of ten slots, leaving this slot's entries to MainView's
        // check.
        MainView.clear_i = (i + 1) % 10;
    }

    /**
     * The row of the column's lowest coin, -1 for an empty column.
     */
    private static int lowest(Money wall[][], int column) {
        int row = wall.length - 1;
        while (row >= 0 && wall[row][column] == null)
            row--;
        return row;
    }
}
