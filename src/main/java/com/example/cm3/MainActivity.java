/*
 * Sets up the game screen and turns each touch-down into one of seven button actions. onCreate
 * stores the screen's real height in type, loads images and sounds, then inflates the layout that
 * holds MainView. onTouchEvent scales the touch into the 1920 layout by that height and looks it
 * up in BUTTONS. Moves, pulls and throws reach Hero and MainView's shared static state only while
 * a round runs, and START steps a game from prepare to running, or from over back to prepare.
 */
package com.example.cm3;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import util.ImageUtil;
import util.MusicUtil;
import view.MainView;

public class MainActivity extends Activity {
    public static int type;//the screen's real height in pixels, which picks the layout

    // x, y and size of LEFT, RIGHT, DOWN, UP, ESC, G and START as MainView draws them on the 1920
    // layout; the other layouts are it scaled by 4/9, 2/3 or 4/3.
    private static final int BUTTONS[][] = {{15, 1665, 240}, {285, 1665, 240}, {555, 1665, 240},
            {825, 1665, 240}, {846, 0, 234}, {846, 234, 234}, {846, 468, 234}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics cover the whole display, system bars included, so type is the full physical
        // height.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        type = metrics.heightPixels;
        ImageUtil.init(getAssets());
        MusicUtil.init(this);//before the layout: MainView's constructor starts the music
        setContentView(R.layout.activity_main);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a touch-down acts, so a finger that is held or dragged counts as one press.
        if (event.getAction() != MotionEvent.ACTION_DOWN)
            return super.onTouchEvent(event);
        // Both axes are divided by the height, as the layout scales evenly with it: on an 854
        // screen a touch at (60, 760) becomes about (134.9, 1708.7), inside LEFT.
        float x = event.getX() * 1920 / type, y = event.getY() * 1920 / type;
        // Each box is a square of side BUTTONS[b][2], closed at its left and top edges and open at
        // its right and bottom. A miss leaves button at 7, which no case matches.
        int button = 0;
        while (button < BUTTONS.length && !(x >= BUTTONS[button][0] && x < BUTTONS[button][0] + BUTTONS[button][2]
                && y >= BUTTONS[button][1] && y < BUTTONS[button][1] + BUTTONS[button][2]))
            button++;
        boolean running = MainView.gameStatus == MainView.GAME_RUNNING;
        switch (button) {
            case 0://LEFT
                // Keeps Hero.y within 0 to COLS - 1.
                if (running && Hero.y > 0)
                    Hero.y--;
                break;
            case 1://RIGHT
                if (running && Hero.y < MainView.COLS - 1)
                    Hero.y++;
                break;
            case 2://DOWN
                if (running)
                    MainView.hero.pull(MainView.wall);
                break;
            case 3://UP
                if (running)
                    MainView.hero.push(MainView.wall);
                break;
            case 4://ESC
                // Both background players are stopped, so neither keeps playing after the activity
                // finishes.
                MusicUtil.stopBg();
                MusicUtil.stopBg1();
                finish();
                break;
            case 5://G
                // Hero.step uses only the parity of sex.
                MainView.sex++;
                break;
            case 6://START
                // While a round runs, START does nothing.
                if (MainView.gameStatus == MainView.GAME_PREPARE) {
                    MainView.startCM();
                    MainView.gameStatus = MainView.GAME_RUNNING;
                } else if (MainView.gameStatus == MainView.GAME_OVER) {
                    MainView.gameStatus = MainView.GAME_PREPARE;
                    MusicUtil.prepareBg();
                    MusicUtil.startBg();
                }
                break;
        }
        // Every touch-down is consumed, whether or not it hits a button.
        return true;
    }
}
