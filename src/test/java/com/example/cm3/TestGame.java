package com.example.cm3;

import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import util.MusicUtil;
import view.MainView;

/** What the tests share: waiting on MainView's loop thread, the music players, an empty wall. */
public final class TestGame {
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 2 ms for up to 20 s while the game runs on its own thread.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("the game did not get there in time", System.currentTimeMillis() < end);
            Thread.sleep(2);
        }
    }

    /** MusicUtil's "prepare" or "running" player. */
    public static MediaPlayer player(String name) throws Exception {
        Field field = MusicUtil.class.getDeclaredField(name);
        // The players are private static fields of MusicUtil, hence the reflection and the null
        // receiver.
        field.setAccessible(true);
        return (MediaPlayer) field.get(null);
    }

    public static void emptyWall() {
        // Clears in place, so MainView keeps the same arrays.
        for (Money[] row : MainView.wall)
            Arrays.fill(row, null);
    }
}
