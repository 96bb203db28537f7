package com.example.cm3;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * The game's host: Robolectric stands in for the phone. Not a test (the plain test command skips
 * it): mvn test -Dtest=Launcher -Dsize=1920 -Dtaps="start right down up wait" starts MainActivity
 * on that screen, taps the buttons in order (wait lets the game run ten seconds) and saves the
 * screen before and after each tap under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /**
     * Each qualifier gives that real height. 640 dp at xxhdpi's 3x is 1920 px, and 854 dp at mdpi
     * stays 854 px.
     */
    static final Map<String, String> SCREENS = Map.of("854", "w480dp-h854dp-mdpi", "1280", "w360dp-h640dp-xhdpi",
            "1920", "w360dp-h640dp-xxhdpi", "2560", "w360dp-h640dp-xxxhdpi");
    // the centre of each button on the 1920 layout, where MainView draws it
    static final Map<String, int[]> CENTRES = Map.of("left", new int[]{135, 1785}, "right", new int[]{405, 1785},
            "down", new int[]{675, 1785}, "up", new int[]{945, 1785}, "esc", new int[]{963, 117},
            "g", new int[]{963, 351}, "start", new int[]{963, 585});

    /** Starts MainActivity on a screen of that real height; the phone's decoder gives each sound a second. */
    public static MainActivity start(String height) {
        // Every sound source gets a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Set before the activity starts, so getRealMetrics in onCreate reports this height.
        RuntimeEnvironment.setQualifiers(SCREENS.get(height));
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Taps the centre of the named button on the current layout. */
    public static void tap(Activity activity, String button) {
        // Converts from the 1920 layout back to the screen. On 854 the LEFT centre lands near (60,
        // 794).
        float scale = MainActivity.type / 1920f;
        int[] centre = CENTRES.get(button);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, centre[0] * scale, centre[1] * scale, 0));
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = start(System.getProperty("size", "1920"));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Shots from an earlier run are removed, so the folder holds only this run.
        for (File old : dir.listFiles())
            old.delete();
        Thread.sleep(500);
        shot(activity, new File(dir, "00-start.png"));
        int n = 0;
        // An empty taps property splits into one empty name, which is skipped below.
        for (String button : System.getProperty("taps", "").trim().split("\\s+")) {
            if (button.isEmpty())
                continue;
            n++;
            // Two digits keep the files in tap order when sorted by name.
            shot(activity, new File(dir, String.format("%02d-%s-before.png", n, button)));
            if (button.equals("wait"))
                Thread.sleep(10000);
            else {
                tap(activity, button);
                Thread.sleep(1000);
            }
            shot(activity, new File(dir, String.format("%02d-%s-after.png", n, button)));
        }
    }

    private static void shot(Activity activity, File file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // With native graphics the decor view draws real pixels into this bitmap.
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
