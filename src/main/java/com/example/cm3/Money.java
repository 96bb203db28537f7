package com.example.cm3;

import java.util.Random;

/**
 * One coin of the wall or of the hero's hand.
 */
public class Money {
    private static final int[] TYPES = {1, 5, 10, 50, 100, 500};
    /**
     * One generator shared by all coins.
     */
    private static final Random random = new Random();

    public int type;//face value: 1, 5, 10, 50, 100 or 500
    public boolean show = true;//false while blinking hides it
    public boolean flag_clear = false;//set while the coin belongs to a group being checked or cleared

    public static Money randomOne() {
        // Each of the six values is equally likely.
        return creatMoney(TYPES[random.nextInt(TYPES.length)]);
    }

    /**
     * A new coin is shown and is not in a group.
     */
    public static Money creatMoney(int type) {
        Money money = new Money();
        money.type = type;
        return money;
    }
}
