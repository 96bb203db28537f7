/*
 * Runs a money-block matching game inside an Android View: the constructor starts a game thread
 * that ticks about every 10 ms, and after each tick onDraw paints the state on the UI thread. Each
 * running tick pushes a random row into the top of the static grid wall, at an interval that
 * shrinks with the level. It then steps the hero, flood-fills from each slot's queued block
 * (check, check2), and blinks and removes any group that qualifies (flash, vanish). Removal drops
 * one upgraded block back into the column and queues another check, while a failed match undoes
 * its marks through clearFlag. An unmarked block in row ROWS ends the game and resets the shared
 * static state; startCM seeds eight rows and switches the music but leaves gameStatus to its
 * caller.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.cm3.Hero;
import com.example.cm3.MainActivity;
import com.example.cm3.Money;

import util.ImageUtil;
import util.MusicUtil;

/**
 * All game state below is static except the frame time, the background counters, the flash slots
 * and the loop flag, so a new instance works on the same grid, hero and level as the last one.
 */
public class MainView extends View {
    /**
     * Milliseconds the game thread sleeps per tick; the counts below (150, 500, 800, 1000 and so
     * on) are in ticks, so 100 ticks is at least one second plus each tick's own work time.
     */
    private int frameTime = 10;
    /**
     * Clears in the current combo; check raises it and picks the combo sound from it, and the loop
     * sets it to 0 once comboStep reaches 150.
     */
    private static int comboTime = 0;
    /**
     * Running ticks since the last successful clear; check and checkGameOver set it to 0. It is
     * only tested for equality with 150, so the combo-end step runs once per gap between clears.
     */
    private static int comboStep = 0;
    /**
     * Running ticks since the last clear or the last 'quick' sound; the loop compares it with 500
     * and 800.
     */
    static int quickStep = 0;
    /**
     * Frame index 0..3 into the background images, and taken mod 2 into the fail images; bStep
     * advances it every 25 ticks.
     */
    private int bIndex1 = 0;
    /**
     * Frame index 5..9 into the background images, shown when sex is even; bStep cycles it with
     * uneven frame lengths.
     */
    private int bIndex2 = 5;
    /**
     * Tick counters behind bIndex1 and bIndex2; bIndex2i goes back to 0 each time bIndex2 wraps,
     * while bIndex1i keeps growing.
     */
    private int bIndex1i = 0;
    private int bIndex2i = 0;
    /**
     * Visible grid size: onDraw draws rows 0..ROWS-1 and columns 0..COLS-1, and wall is taller
     * than ROWS so blocks can sit past the game-over row.
     */
    public static final int COLS = 8;
    public static final int ROWS = 16;
    /**
     * The tick only grows the wall and the combo and 'quick' counters in GAME_RUNNING; onDraw
     * shows the grid in PREPARE or RUNNING and the fail frames in GAME_OVER.
     */
    public static final int GAME_PREPARE = 0;
    public static final int GAME_RUNNING = 1;
    public static final int GAME_OVER = 2;
    public static int gameStatus = GAME_PREPARE;//记录游戏的状态

    /**
     * Block grid indexed [row][column], with row 0 at the top of the screen and null for an empty
     * cell. fillWall inserts each new row at index 0 and pushes the rest down. Row ROWS (16) is
     * the game-over row, check2 and vanish scan down to row ROWS+7, and the column shift in vanish
     * reads up to row 25.
     */
    public static Money[][] wall = new Money[26][COLS];
    /**
     * Shared hero: the tick steps it, and onDraw reads its position, hand and throw state.
     */
    public static Hero hero = new Hero();
    /**
     * Per-slot size of the group found by check2, with the start block counted by the initial 1;
     * check compares it with the clear threshold, and it returns to 1 after a failed check or a
     * vanish.
     */
    static int clear_num[] = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    /**
     * Per-slot block type being matched; vanish replaces it with the upgraded type so the chained
     * check looks for the new value.
     */
    public static int type[] = new int[10];
    /**
     * Per-slot cell (row xNew, column yNew) below which vanish drops the upgraded block; fillWall
     * adds 1 to xNew with every new row.
     */
    public static int xNew[] = new int[10];
    public static int yNew[] = new int[10];
    /**
     * Only checkFlag[0] is used in this class: entry i true means slot i gets a check on the next
     * tick, and check sets it back to false before flooding.
     */
    public static boolean checkFlag[][] = new boolean[10][10];
    /**
     * Per-slot start cell (row xCheck, column yCheck) for the queued check; fillWall shifts xCheck
     * with the wall, and vanish moves it to the row of the upgraded block.
     */
    public static int xCheck[] = new int[10];
    public static int yCheck[] = new int[10];
    /**
     * Index into hero.fixY and hero.xEnd, used for the thrown blocks' column in onDraw and for the
     * row correction in vanish.
     */
    public static int clear_i = 0;
    /**
     * fix counts the cells one vanish call removes from column hero.fixY[clear_i]; it is then
     * subtracted from hero.xEnd[clear_i] and set back to 0.
     */
    static int clear_ii = 0, fix = 0;
    /**
     * True while row 10 holds any block (see checkBusy); it shortens the 'quick' sound interval
     * and makes fillWall play 'fall2' instead of 'fall1'.
     */
    public static boolean busyFlag = false;
    /**
     * False until startCM first runs, so the game music is prepared again only on the second and
     * later starts.
     */
    static boolean secondFlag = false;
    /**
     * Odd values show the bIndex1 background frames, even values the bIndex2 frames.
     */
    public static int sex = 0;
    /**
     * flag_flash[i] true makes the tick call flash(i) each tick, and flashIndex[i] counts that
     * slot's blink ticks.
     */
    boolean flag_flash[] = new boolean[10];
    int flashIndex[] = new int[10];
    /**
     * Upgraded block each slot creates in vanish before placing it in wall.
     */
    Money newMoney[] = new Money[10];
    /**
     * level picks the row interval in enterAction, leveli counts rows pushed at the current level,
     * and EnteredIndex counts running ticks since the level began; checkGameOver sets all three to
     * 0.
     */
    static int level = 0, leveli = 0, EnteredIndex;
    private volatile boolean live = true;//false once the view leaves its window: the loop ends

    /**
     * Starts the menu background music and a game thread for this instance; the thread runs until
     * onDetachedFromWindow clears live, and it shares the static game state with any other
     * instance.
     */
    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MusicUtil.startBg();
        // The loop runs off the UI thread, so it does not draw: it changes state, plays sounds and
        // asks for a redraw.
        Thread t = new Thread() {
            public void run() {
                // Tick order: background frame, sleep, timers and sounds, new rows, hero movement,
                // queued checks, then blinking. A check that vanish queues during the blink step
                // therefore runs on the following tick.
                while (live) {
                    // An exception anywhere in a tick skips the rest of that tick, but the loop
                    // still calls postInvalidate and carries on.
                    try {
                        bStep();//背景图移动
                        // Because the sleep comes before the work, a real tick lasts frameTime
                        // plus the time the rest of the tick takes.
                        Thread.sleep(frameTime);
                        if (gameStatus == GAME_RUNNING)//游戏正常开始时
                        {
                            // Both counters advance only while running, so the combo and 'quick'
                            // timers stand still in PREPARE and GAME_OVER.
                            comboStep++;
                            quickStep++;
                        }

                        // While busy, 'quick' plays every 500 ticks (about 5 s). If busyFlag turns
                        // on after quickStep has passed 500, the next sound waits for the 800 case
                        // below.
                        if (quickStep == 500 && busyFlag) {
                            MusicUtil.playSound("quick");//播放急促音乐
                            quickStep = 0;
                        }
                        // Without busyFlag the sound plays every 800 ticks (about 8 s); a clear
                        // sets quickStep to 0 and restarts either wait.
                        if (quickStep == 800) {
                            MusicUtil.playSound("quick");
                            quickStep = 0;
                        }
                        // About 1.5 s of running time after the last clear the combo ends:
                        // 'combofinish' plays only if there was at least one clear, and comboTime
                        // starts again from 0.
                        if (comboStep == 150) {
                            if (comboTime > 0)
                                MusicUtil.playSound("combofinish");
                            comboTime = 0;
                        }
                        if (gameStatus == GAME_RUNNING)//检测方块是否下落
                            enterAction(wall);
                        hero.step();//先走步
                        if (hero.handInFlag)//然后检测手上方块的移动变化
                            hero.instep();
                        if (hero.handOutFlag)
                            hero.outstep(wall);
                        // Slots are checked in index order 0..9; each check clears its own flag
                        // first, so one queueing gives one check.
                        for (int i = 0; i < 10; i++) {
                            if (checkFlag[0][i])//判断是否需要进行生成后的判断
                                check(xCheck[i], yCheck[i], i);
                        }
                        // Flashing slots blink independently; after 60 ticks, flash(i) stops the
                        // slot and calls vanish.
                        for (int i = 0; i < 10; i++) {
                            if (flag_flash[i])//给需要闪烁的货币方块设置闪烁
                                flash(i);
                        }
                    } catch (Exception e) {

                    }
                    // postInvalidate may be called off the UI thread; it schedules onDraw there
                    // once per tick.
                    postInvalidate();
                }
            }
        };
        t.start();//让线程开始
    }

    /**
     * Ends the game loop when the view leaves its window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        live = false;//a new view, e.g. of a recreated activity, runs the game on its own thread
    }

    /**
     * Draws one frame for the screen size named by MainActivity.type: the buttons, then either the
     * fail frame or the background, grid, hero and the hero's blocks. Positions are worked out in
     * 1920 units with a cell pitch of 102, then scaled per case by integer division, so each case
     * rounds a little differently.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();//创建画笔
        Money hand = hero.hand;//read once: the game thread may empty the hand meanwhile
        // The label lets the hand-drawing loops end the whole frame with break draw; a
        // MainActivity.type other than the four cases draws nothing.
        draw:
        switch (MainActivity.type) {
            // Every position here is the 1920 one times 2/3 twice (4/9), truncated after each
            // division.
            case 854:
                //底部按键
                canvas.drawBitmap(ImageUtil.getLeft(), 6, 740, paint);
                canvas.drawBitmap(ImageUtil.getRight(), 126, 740, paint);
                canvas.drawBitmap(ImageUtil.getDown(), 246, 740, paint);
                canvas.drawBitmap(ImageUtil.getUp(), 366, 740, paint);
                canvas.drawBitmap(ImageUtil.getG(), 376, 104, paint);
                canvas.drawBitmap(ImageUtil.getEsc(), 376, 0, paint);
                canvas.drawBitmap(ImageUtil.getStart(), 376, 208, paint);

                // bIndex1 % 2 alternates between two fail frames, switching every 25 ticks as
                // bIndex1 advances.
                if (gameStatus == GAME_OVER) {
                    canvas.drawBitmap(ImageUtil.getFails()[bIndex1 % 2], 0, 0, paint);//游戏结束图片播放
                }
                if (gameStatus == GAME_RUNNING || gameStatus == GAME_PREPARE)//在游戏进行以及准备时
                {
                    if (sex % 2 == 1)
                        canvas.drawBitmap(ImageUtil.getBackgrounds()[bIndex1], 0, 0, paint);//或者背景图
                    else {
                        canvas.drawBitmap(ImageUtil.getBackgrounds()[bIndex2], 0, 0, paint);//或者背景图
                    }
                    // Only rows 0..ROWS-1 are drawn; blocks with show false are skipped, which is
                    // how flash makes them blink.
                    for (int i = 0; i < ROWS; i++) {
                        for (int j = 0; j < COLS; j++) {
                            Money money = wall[i][j];//read once: the game thread may empty the cell meanwhile
                            if (money != null && money.show)//进行方块图片播放
                            {
                                // Types 1, 5, 10, 50, 100 and 500 map to money images 0..5; a
                                // block of any other type is not drawn.
                                switch (money.type) {
                                    case 1:
                                        // Example: column 1, row 2 gives x = (117/3*2)/3*2 = 52
                                        // and y = (222/3*2)/3*2 = 98.
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], (j * 102 + 15) / 3 * 2 / 3 * 2, (i * 102 + 18) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], (j * 102 + 15) / 3 * 2 / 3 * 2, (i * 102 + 18) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], (j * 102 + 15) / 3 * 2 / 3 * 2, (i * 102 + 18) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], (j * 102 + 15) / 3 * 2 / 3 * 2, (i * 102 + 18) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], (j * 102 + 15) / 3 * 2 / 3 * 2, (i * 102 + 18) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], (j * 102 + 15) / 3 * 2 / 3 * 2, (i * 102 + 18) / 3 * 2 / 3 * 2, paint);
                                        break;
                                }
                            }
                        }
                    }
                    // Hero.y is the hero's column here. For column 3 the x is (306 - 21)/9*4 =
                    // 124, and the image's bottom edge sits at y = 732.
                    canvas.drawBitmap(ImageUtil.getHeros()[Hero.hIndex], (Hero.y * 102 - 21) / 9 * 4, 732 - ImageUtil.getHeros()[Hero.hIndex].getHeight(), paint);//添加人物图片
                    if (hand != null) {
                        if (hero.handOutFlag) {
                            // While throwing (handOutFlag), handNum1 copies of the hand's type are
                            // drawn in column hero.fixY[clear_i], one cell apart, going down from
                            // hero.x*3 - 102.
                            for (int x = 0; x < hero.handNum1; x++) {
                                // The test uses unscaled 1920 units in every case. Copy x is drawn
                                // at (x-1)*102, so the 1650 limit keeps drawn copies at or above
                                // 1548. The first copy past the limit ends the frame, which also
                                // skips the single block drawn below.
                                if (hero.x * 3 + x * 102 > 1650)
                                    break draw;
                                switch (hand.type) {
                                    case 1:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                }

                            }
                        } else {
                            // Otherwise num1 + 1 copies are drawn in the hero's column, one cell
                            // apart, going down from hero.x*3.
                            for (int x = 0; x < hero.num1 + 1; x++) {
                                // 1548 is 1650 - 102, one cell above the hero's base line in 1920
                                // units; as above, crossing it ends the frame.
                                if (hero.x * 3 + x * 102 > 1548)
                                    break draw;
                                switch (hand.type) {
                                    case 1:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2 / 3 * 2, paint);
                                        break;
                                }
                            }
                        }
                        // One more block is drawn in the hero's column just above the hero, at
                        // 1548 scaled to 688 here. It is shown while more than one block is being
                        // taken in (handInFlag) or while showhand is set.
                        if ((hero.handNum > 1 && hero.handInFlag) || hero.showhand) {
                            switch (hand.type) {
                                case 1:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[0], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, 688, paint);
                                    break;
                                case 5:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[1], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, 688, paint);
                                    break;
                                case 10:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[2], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, 688, paint);
                                    break;
                                case 50:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[3], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, 688, paint);
                                    break;
                                case 100:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[4], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, 688, paint);
                                    break;
                                case 500:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[5], (hero.y * 102 + 15) / 3 * 2 / 3 * 2, 688, paint);
                                    break;
                            }
                        }
                    }
                }
                break;
            // Same layout as 854 with every 1920 position times 2/3; the hero's bottom edge is at
            // 1100, which is 1650*2/3.
            case 1280:
                canvas.drawBitmap(ImageUtil.getLeft(), 10, 1110, paint);
                canvas.drawBitmap(ImageUtil.getRight(), 190, 1110, paint);
                canvas.drawBitmap(ImageUtil.getDown(), 370, 1110, paint);
                canvas.drawBitmap(ImageUtil.getUp(), 550, 1110, paint);
                canvas.drawBitmap(ImageUtil.getG(), 564, 156, paint);
                canvas.drawBitmap(ImageUtil.getEsc(), 564, 0, paint);
                canvas.drawBitmap(ImageUtil.getStart(), 564, 312, paint);


                if (gameStatus == GAME_OVER) {
                    canvas.drawBitmap(ImageUtil.getFails()[bIndex1 % 2], 0, 0, paint);
                }
                if (gameStatus == GAME_RUNNING || gameStatus == GAME_PREPARE)//在游戏进行以及准备时
                {
                    if (sex % 2 == 1)
                        canvas.drawBitmap(ImageUtil.getBackgrounds()[bIndex1], 0, 0, paint);//或者背景图
                    else {
                        canvas.drawBitmap(ImageUtil.getBackgrounds()[bIndex2], 0, 0, paint);//或者背景图
                    }


                    for (int i = 0; i < ROWS; i++) {
                        for (int j = 0; j < COLS; j++) {
                            Money money = wall[i][j];
                            if (money != null && money.show)//进行方块图片播放
                            {
                                switch (money.type) {
                                    case 1:
                                        // Example: column 1, row 2 gives x = 117/3*2 = 78 and y =
                                        // 222/3*2 = 148.
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], (j * 102 + 15) / 3 * 2, (i * 102 + 18) / 3 * 2, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], (j * 102 + 15) / 3 * 2, (i * 102 + 18) / 3 * 2, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], (j * 102 + 15) / 3 * 2, (i * 102 + 18) / 3 * 2, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], (j * 102 + 15) / 3 * 2, (i * 102 + 18) / 3 * 2, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], (j * 102 + 15) / 3 * 2, (i * 102 + 18) / 3 * 2, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], (j * 102 + 15) / 3 * 2, (i * 102 + 18) / 3 * 2, paint);
                                        break;
                                }
                            }
                        }
                    }
                    canvas.drawBitmap(ImageUtil.getHeros()[Hero.hIndex], (Hero.y * 102 - 21) / 3 * 2, 1100 - ImageUtil.getHeros()[Hero.hIndex].getHeight(), paint);
                    if (hand != null) {
                        if (hero.handOutFlag) {
                            for (int x = 0; x < hero.handNum1; x++) {
                                // Same unscaled limits as in the 854 case; only the drawn
                                // positions are scaled.
                                if (hero.x * 3 + x * 102 > 1650)
                                    break draw;
                                switch (hand.type) {
                                    case 1:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], (hero.fixY[clear_i] * 102 + 15) / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], (hero.fixY[clear_i] * 102 + 15) / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], (hero.fixY[clear_i] * 102 + 15) / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], (hero.fixY[clear_i] * 102 + 15) / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], (hero.fixY[clear_i] * 102 + 15) / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], (hero.fixY[clear_i] * 102 + 15) / 3 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2, paint);
                                        break;
                                }

                            }
                        } else {
                            for (int x = 0; x < hero.num1 + 1; x++) {
                                if (hero.x * 3 + x * 102 > 1548)
                                    break draw;
                                switch (hand.type) {
                                    case 1:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], (hero.y * 102 + 15) / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], (hero.y * 102 + 15) / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], (hero.y * 102 + 15) / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], (hero.y * 102 + 15) / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], (hero.y * 102 + 15) / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], (hero.y * 102 + 15) / 3 * 2, (hero.x * 3 + x * 102) / 3 * 2, paint);
                                        break;
                                }
                            }
                        }
                        if ((hero.handNum > 1 && hero.handInFlag) || hero.showhand) {
                            switch (hand.type) {
                                case 1:
                                    // 1032 is 1548*2/3.
                                    canvas.drawBitmap(ImageUtil.getMoneys()[0], (hero.y * 102 + 15) / 3 * 2, 1032, paint);
                                    break;
                                case 5:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[1], (hero.y * 102 + 15) / 3 * 2, 1032, paint);
                                    break;
                                case 10:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[2], (hero.y * 102 + 15) / 3 * 2, 1032, paint);
                                    break;
                                case 50:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[3], (hero.y * 102 + 15) / 3 * 2, 1032, paint);
                                    break;
                                case 100:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[4], (hero.y * 102 + 15) / 3 * 2, 1032, paint);
                                    break;
                                case 500:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[5], (hero.y * 102 + 15) / 3 * 2, 1032, paint);
                                    break;
                            }
                        }
                    }
                }
                break;
            // The base layout: positions are used as computed, with cell (row i, column j) at x =
            // 102j + 15 and y = 102i + 18.
            case 1920:
                canvas.drawBitmap(ImageUtil.getLeft(), 15, 1665, paint);
                canvas.drawBitmap(ImageUtil.getRight(), 285, 1665, paint);
                canvas.drawBitmap(ImageUtil.getDown(), 555, 1665, paint);
                canvas.drawBitmap(ImageUtil.getUp(), 825, 1665, paint);
                canvas.drawBitmap(ImageUtil.getG(), 846, 234, paint);
                canvas.drawBitmap(ImageUtil.getEsc(), 846, 0, paint);
                canvas.drawBitmap(ImageUtil.getStart(), 846, 468, paint);

                if (gameStatus == GAME_OVER) {
                    canvas.drawBitmap(ImageUtil.getFails()[bIndex1 % 2], 0, 0, paint);//游戏结束图片播放
                }
                if (gameStatus == GAME_RUNNING || gameStatus == GAME_PREPARE)//在游戏进行以及准备时
                {
                    if (sex % 2 == 1)
                        canvas.drawBitmap(ImageUtil.getBackgrounds()[bIndex1], 0, 0, paint);//或者背景图
                    else {
                        canvas.drawBitmap(ImageUtil.getBackgrounds()[bIndex2], 0, 0, paint);//或者背景图
                    }
                    for (int i = 0; i < ROWS; i++) {
                        for (int j = 0; j < COLS; j++) {
                            Money money = wall[i][j];
                            if (money != null && money.show)//进行方块图片播放
                            {
                                switch (money.type) {
                                    case 1:
                                        // Example: column 1, row 2 is drawn at (117, 222).
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], j * 102 + 15, i * 102 + 18, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], j * 102 + 15, i * 102 + 18, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], j * 102 + 15, i * 102 + 18, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], j * 102 + 15, i * 102 + 18, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], j * 102 + 15, i * 102 + 18, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], j * 102 + 15, i * 102 + 18, paint);
                                        break;
                                }
                            }
                        }
                    }
                    // The hero's bottom edge is at 1650, and the throw limits 1650 and 1548 are
                    // measured against it.
                    canvas.drawBitmap(ImageUtil.getHeros()[Hero.hIndex], Hero.y * 102 - 21, 1650 - ImageUtil.getHeros()[Hero.hIndex].getHeight(), paint);//添加人物图片

                    if (hand != null) {
                        if (hero.handOutFlag) {
                            for (int x = 0; x < hero.handNum1; x++) {
                                if (hero.x * 3 + x * 102 > 1650)
                                    break draw;
                                switch (hand.type) {
                                    case 1:
                                        // With x = 0 the first copy sits at hero.x*3 - 102, one
                                        // cell above the hero.x*3 origin that the other loop
                                        // starts from.
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], hero.fixY[clear_i] * 102 + 15, hero.x * 3 + (x - 1) * 102, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], hero.fixY[clear_i] * 102 + 15, hero.x * 3 + (x - 1) * 102, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], hero.fixY[clear_i] * 102 + 15, hero.x * 3 + (x - 1) * 102, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], hero.fixY[clear_i] * 102 + 15, hero.x * 3 + (x - 1) * 102, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], hero.fixY[clear_i] * 102 + 15, hero.x * 3 + (x - 1) * 102, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], hero.fixY[clear_i] * 102 + 15, hero.x * 3 + (x - 1) * 102, paint);
                                        break;
                                }

                            }
                        } else {
                            for (int x = 0; x < hero.num1 + 1; x++) {
                                if (hero.x * 3 + x * 102 > 1548)
                                    break draw;
                                switch (hand.type) {
                                    case 1:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], hero.y * 102 + 15, hero.x * 3 + x * 102, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], hero.y * 102 + 15, hero.x * 3 + x * 102, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], hero.y * 102 + 15, hero.x * 3 + x * 102, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], hero.y * 102 + 15, hero.x * 3 + x * 102, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], hero.y * 102 + 15, hero.x * 3 + x * 102, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], hero.y * 102 + 15, hero.x * 3 + x * 102, paint);
                                        break;

                                }
                            }
                        }
                        if ((hero.handNum > 1 && hero.handInFlag) || hero.showhand) {
                            switch (hand.type) {
                                case 1:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[0], hero.y * 102 + 15, 1548, paint);
                                    break;
                                case 5:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[1], hero.y * 102 + 15, 1548, paint);
                                    break;
                                case 10:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[2], hero.y * 102 + 15, 1548, paint);
                                    break;
                                case 50:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[3], hero.y * 102 + 15, 1548, paint);
                                    break;
                                case 100:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[4], hero.y * 102 + 15, 1548, paint);
                                    break;
                                case 500:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[5], hero.y * 102 + 15, 1548, paint);
                                    break;
                            }
                        }
                    }
                }
                break;
            // Every 1920 position times 2/3 twice (4/3), truncated after the division by 3; the
            // hero's bottom edge is at 2200, which is 1650*4/3.
            case 2560:
                canvas.drawBitmap(ImageUtil.getLeft(), 20, 2220, paint);
                canvas.drawBitmap(ImageUtil.getRight(), 380, 2220, paint);
                canvas.drawBitmap(ImageUtil.getDown(), 740, 2220, paint);
                canvas.drawBitmap(ImageUtil.getUp(), 1100, 2220, paint);
                canvas.drawBitmap(ImageUtil.getG(), 1128, 312, paint);
                canvas.drawBitmap(ImageUtil.getEsc(), 1128, 0, paint);
                canvas.drawBitmap(ImageUtil.getStart(), 1128, 624, paint);


                if (gameStatus == GAME_OVER) {
                    canvas.drawBitmap(ImageUtil.getFails()[bIndex1 % 2], 0, 0, paint);//游戏结束图片播放
                }
                if (gameStatus == GAME_RUNNING || gameStatus == GAME_PREPARE)//在游戏进行以及准备时
                {
                    if (sex % 2 == 1)
                        canvas.drawBitmap(ImageUtil.getBackgrounds()[bIndex1], 0, 0, paint);//或者背景图
                    else {
                        canvas.drawBitmap(ImageUtil.getBackgrounds()[bIndex2], 0, 0, paint);//或者背景图
                    }
                    for (int i = 0; i < ROWS; i++) {
                        for (int j = 0; j < COLS; j++) {
                            Money money = wall[i][j];
                            if (money != null && money.show)//进行方块图片播放
                            {
                                switch (money.type) {
                                    case 1:
                                        // Example: column 1, row 2 gives x = 117/3*2*2 = 156 and y
                                        // = 222/3*2*2 = 296.
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], (j * 102 + 15) / 3 * 2 * 2, (i * 102 + 18) / 3 * 2 * 2, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], (j * 102 + 15) / 3 * 2 * 2, (i * 102 + 18) / 3 * 2 * 2, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], (j * 102 + 15) / 3 * 2 * 2, (i * 102 + 18) / 3 * 2 * 2, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], (j * 102 + 15) / 3 * 2 * 2, (i * 102 + 18) / 3 * 2 * 2, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], (j * 102 + 15) / 3 * 2 * 2, (i * 102 + 18) / 3 * 2 * 2, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], (j * 102 + 15) / 3 * 2 * 2, (i * 102 + 18) / 3 * 2 * 2, paint);
                                        break;
                                }
                            }
                        }
                    }
                    canvas.drawBitmap(ImageUtil.getHeros()[Hero.hIndex], (Hero.y * 102 - 21) / 3 * 2 * 2, 2200 - ImageUtil.getHeros()[Hero.hIndex].getHeight(), paint);//添加人物图片
                    if (hand != null) {
                        if (hero.handOutFlag) {
                            for (int x = 0; x < hero.handNum1; x++) {
                                if (hero.x * 3 + x * 102 > 1650)
                                    break draw;
                                switch (hand.type) {
                                    case 1:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 * 2, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 * 2, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 * 2, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 * 2, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 * 2, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], (hero.fixY[clear_i] * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + (x - 1) * 102) / 3 * 2 * 2, paint);
                                        break;
                                }

                            }
                        } else {
                            for (int x = 0; x < hero.num1 + 1; x++) {
                                if (hero.x * 3 + x * 102 > 1548)
                                    break draw;
                                switch (hand.type) {
                                    case 1:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[0], (hero.y * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + x * 102) / 3 * 2 * 2, paint);
                                        break;
                                    case 5:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[1], (hero.y * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + x * 102) / 3 * 2 * 2, paint);
                                        break;
                                    case 10:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[2], (hero.y * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + x * 102) / 3 * 2 * 2, paint);
                                        break;
                                    case 50:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[3], (hero.y * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + x * 102) / 3 * 2 * 2, paint);
                                        break;
                                    case 100:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[4], (hero.y * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + x * 102) / 3 * 2 * 2, paint);
                                        break;
                                    case 500:
                                        canvas.drawBitmap(ImageUtil.getMoneys()[5], (hero.y * 102 + 15) / 3 * 2 * 2, (hero.x * 3 + x * 102) / 3 * 2 * 2, paint);
                                        break;
                                }
                            }
                        }
                        if ((hero.handNum > 1 && hero.handInFlag) || hero.showhand) {
                            switch (hand.type) {
                                case 1:
                                    // 2064 is 1548*4/3.
                                    canvas.drawBitmap(ImageUtil.getMoneys()[0], (hero.y * 102 + 15) / 3 * 2 * 2, 2064, paint);
                                    break;
                                case 5:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[1], (hero.y * 102 + 15) / 3 * 2 * 2, 2064, paint);
                                    break;
                                case 10:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[2], (hero.y * 102 + 15) / 3 * 2 * 2, 2064, paint);
                                    break;
                                case 50:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[3], (hero.y * 102 + 15) / 3 * 2 * 2, 2064, paint);
                                    break;
                                case 100:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[4], (hero.y * 102 + 15) / 3 * 2 * 2, 2064, paint);
                                    break;
                                case 500:
                                    canvas.drawBitmap(ImageUtil.getMoneys()[5], (hero.y * 102 + 15) / 3 * 2 * 2, 2064, paint);
                                    break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Seeds a game by pushing eight random rows, so rows 0..7 are filled. Each push also plays a
     * fall sound and moves the slot rows down. It then swaps the menu music for the game music and
     * plays 'readygo'.
     */
    public static void startCM() {
        for (int i = 0; i < 8; i++) {
            MainView.fillWall();//开始时填充八行
        }
        MusicUtil.stopBg();//停止背景音乐
        // The first start skips prepareBg1 and goes straight to startBg1.
        if (secondFlag)//判断是否第二次进入游戏
            MusicUtil.prepareBg1();//准备游戏音乐
        MusicUtil.startBg1();
        secondFlag = true;
        MusicUtil.playSound("readygo");//播放readygo音乐
    }


    /**
     * Advances the two background animations by one tick; the loop calls it in every game state.
     */
    public void bStep() {
        bIndex1i++;//背景图片变换步数
        // bIndex1 steps every 25 ticks through 0, 1, 2, 3 and then wraps, a 100-tick cycle.
        if (bIndex1i % 25 == 0) {
            bIndex1++;
        }
        if (bIndex1 == 4) {
            bIndex1 = 0;
        }
        bIndex2i++;
        // bIndex2 holds frame 5 for the first 26 ticks of its cycle and then becomes 6.
        if (bIndex2i == 26) {
            bIndex2++;
        }
        // Later steps come on multiples of 13 once bIndex2 is past 5, skipping 26, 39, 52 and 65.
        // Frame 6 therefore lasts until tick 78, and frames 7, 8 and 9 start at 78, 91 and 104 and
        // last 13 ticks each.
        if (bIndex2i % 13 == 0 && bIndex2 > 5 && bIndex2i != 26 && bIndex2i != 39 && bIndex2i != 52 && bIndex2i != 65) {
            bIndex2++;
        }
        // At tick 117 bIndex2 reaches 10, and the cycle restarts at frame 5 with bIndex2i back to
        // 0.
        if (bIndex2 == 10) {
            bIndex2 = 5;
            bIndex2i = 0;
        }
    }

    /**
     * Called on each running tick. Every N ticks for the current level it pushes a new row,
     * updates busyFlag and tests for game over, and it moves to the next level after a set number
     * of rows.
     */
    public void enterAction(Money wall[][]) {
        // EnteredIndex returns to 0 on each level change, so the new interval counts from that
        // moment.
        EnteredIndex++;
        switch (level) {
            case 0:
                // Level 0 pushes a row every 1000 ticks (about 10 s) and moves to level 1 after
                // the fourth row. Levels 1 and 2 use 900 and 800 ticks with 4 rows each, level 3
                // uses 700 ticks, level 4 600 ticks: 17900 ticks in all before level 5.
                if (EnteredIndex % 1000 == 0)//生成随机方块行的控制
                {
                    MainView.fillWall();//每过规定时间填充一行
                    MainView.checkBusy();
                    checkGameOver();
                    leveli++;
                    if (leveli == 4) {
                        level++;
                        leveli = 0;
                        EnteredIndex = 0;
                    }
                }
                break;
            case 1:
                if (EnteredIndex % 900 == 0)//生成随机方块行的控制
                {
                    MainView.fillWall();//每过规定时间填充一行
                    MainView.checkBusy();
                    checkGameOver();
                    leveli++;
                    if (leveli == 4) {
                        level++;
                        leveli = 0;
                        EnteredIndex = 0;
                    }
                }
                break;
            case 2:
                if (EnteredIndex % 800 == 0)//生成随机方块行的控制
                {
                    MainView.fillWall();//每过规定时间填充一行
                    MainView.checkBusy();
                    checkGameOver();
                    leveli++;
                    if (leveli == 4) {
                        level++;
                        leveli = 0;
                        EnteredIndex = 0;
                    }
                }
                break;
            case 3:
                if (EnteredIndex % 700 == 0)//生成随机方块行的控制
                {
                    MainView.fillWall();//每过规定时间填充一行
                    MainView.checkBusy();
                    checkGameOver();
                    leveli++;
                    // Level 3 lasts five rows instead of four.
                    if (leveli == 5) {
                        level++;
                        leveli = 0;
                        EnteredIndex = 0;
                    }
                }
                break;
            case 4:
                if (EnteredIndex % 600 == 0)//生成随机方块行的控制
                {
                    MainView.fillWall();//每过规定时间填充一行
                    MainView.checkBusy();
                    checkGameOver();
                    leveli++;
                    // Level 4 lasts six rows.
                    if (leveli == 6) {
                        level++;
                        leveli = 0;
                        EnteredIndex = 0;
                    }
                }
                break;
            // From level 5 on a row comes every 500 ticks, and the level no longer changes.
            default:
                if (EnteredIndex % 500 == 0)//生成随机方块行的控制
                {
                    MainView.fillWall();//每过规定时间填充一行
                    MainView.checkBusy();
                    checkGameOver();
                }
                break;
        }
    }

    /**
     * Ends the game if any column has a block in row ROWS that is not marked for clearing. Blocks
     * in a group that is flashing, or waiting for a queued check, do not end it.
     */
    public void checkGameOver() {
        for (int i = 0; i < COLS; i++) {
            if (wall[ROWS][i] != null && wall[ROWS][i].flag_clear == false) {
                gameStatus = GAME_OVER;//将游戏状态设置为结束状态
                MusicUtil.playSound("lose");//播放游戏结束音乐
                MusicUtil.stopBg1();
                Hero.hand = null;//手上方块设置为null
                comboTime = 0;//连击数设为0
                comboStep = 0;//连击步数设为0
                quickStep = 0;//急促步数设为0
                leveli = 0;
                level = 0;
                EnteredIndex = 0;
                busyFlag = false;//取消急促标志
                // Emptying all 26 rows leaves nothing for the later columns of the outer loop to
                // find, so the reset above runs at most once per call.
                for (int x = 0; x < COLS; x++) {
                    for (int y = 0; y < 26; y++) {
                        wall[y][x] = null;
                    }
                }
            }
        }
    }

    /**
     * Pushes the grid down one row and fills row 0 with COLS random blocks.
     */
    public static void fillWall() {
        // Moves row references 0..20 to 1..21 (arraycopy copes with the overlap); the old row 21
        // is dropped and rows 22..25 keep their contents. Rows 0 and 1 now share one array.
        System.arraycopy(wall, 0, wall, 1, 21);//前21行向下挪动一行
        if (busyFlag) {
            MusicUtil.playSound("fall2");//填充时播放声音
        }
        else
            MusicUtil.playSound("fall1");
        // Row 0 needs a fresh array rather than being refilled in place, or row 1 would change
        // with it. Its 10 entries exceed COLS, and only the first COLS are filled.
        wall[0] = new Money[10];//创建新的一行
        for (int j = 0; j < COLS; j++) {
            wall[0][j] = Money.randomOne();//新的一行每个元素随机填充
        }
        // Every slot's stored row index moves down with the wall, so xEnd, xNew and xCheck keep
        // pointing at the same blocks.
        for (int i = 0; i < 10; i++) {
            hero.xEnd[i]++;//动态方块区域下移一行
            xNew[i]++;
            xCheck[i]++;
        }
    }

    /**
     * Sets busyFlag when any column has a block in row 10, six rows above the game-over row, and
     * clears it when none does.
     */
    public static void checkBusy() {
        for (int j = 0; j < COLS; j++) {
            if (wall[10][j] != null)//第11行有方块则急促
            {
                if (busyFlag == false)
                    busyFlag = true;
                break;
            }
            // Reached with j at the last column only when that column is empty too, because a
            // block breaks out of the loop first.
            if (j == COLS - 1)
                busyFlag = false;
        }

    }


    /**
     * Flood fill from cell (row i, column j): each up, down, left or right neighbour of type
     * type[clear_in] whose flag_clear is false is marked, counted in clear_num[clear_in] and
     * searched from in turn. Marking before recursing stops a cell from being counted twice. The
     * start cell is counted by clear_num's initial 1, and again if its own flag_clear is false
     * when a neighbour reaches it.
     */
    public void check2(int i, int j, int clear_in) {
        // Cells outside columns 0..COLS-1 or rows 0..ROWS+7 (23) end the search.
        if (i < 0 || j < 0 || j > COLS - 1 || i > ROWS + 7)
            return;
        if (i > 0 && wall[i - 1][j] != null && type[clear_in] == wall[i - 1][j].type && wall[i - 1][j].flag_clear == false) {
            clear_num[clear_in]++;
            wall[i - 1][j].flag_clear = true;
            check2(i - 1, j, clear_in);
        }
        // i < ROWS+9 keeps i+1 within the 26 rows; with the guard above, i is at most 23 here
        // anyway.
        if (i < ROWS + 9 && wall[i + 1][j] != null && type[clear_in] == wall[i + 1][j].type && wall[i + 1][j].flag_clear == false) {
            clear_num[clear_in]++;
            wall[i + 1][j].flag_clear = true;
            check2(i + 1, j, clear_in);
        }
        if (j > 0 && wall[i][j - 1] != null && type[clear_in] == wall[i][j - 1].type && wall[i][j - 1].flag_clear == false) {
            clear_num[clear_in]++;
            wall[i][j - 1].flag_clear = true;
            check2(i, j - 1, clear_in);
        }
        if (j < COLS - 1 && wall[i][j + 1] != null && type[clear_in] == wall[i][j + 1].type && wall[i][j + 1].flag_clear == false) {
            clear_num[clear_in]++;
            wall[i][j + 1].flag_clear = true;
            check2(i, j + 1, clear_in);
        }
    }

    /**
     * Runs the queued check for one slot: floods from (x, y), then either starts the flash and
     * combo sounds or undoes the marks.
     */
    public void check(int x, int y, int clear_in) {
        checkFlag[0][clear_in] = false;
        check2(x, y, clear_in);
        System.out.println(clear_num[clear_in]);
        // Types 5, 50 and 500 clear in groups of 2 or more, types 1, 10 and 100 in groups of 5 or
        // more. For example, a 5 next to one other 5 gives clear_num 2 and clears, while four
        // connected 1s do not.
        if ((clear_num[clear_in] >= 2 && ((type[clear_in] == 5) || (type[clear_in] == 50) || (type[clear_in] == 500)))
                || (clear_num[clear_in] >= 5 && ((type[clear_in] == 1) || (type[clear_in] == 10) || (type[clear_in] == 100)))) {
            flag_flash[clear_in] = true;
            MusicUtil.stopSound("vanish");//播放方块消失音乐
            MusicUtil.playSound("vanish");
            // A clear extends the combo and restarts both the combo timeout and the 'quick' timer.
            comboTime++;
            comboStep = 0;
            quickStep = 0;
            // Combo sound by count: 2-3 plays 'combo1', 4-6 'combo2', and 7 and over 'combo3',
            // while the first clear plays only 'vanish'. The lower combo sound is stopped so the
            // new one starts from the beginning.
            if (comboTime == 2 || comboTime == 3) {
                MusicUtil.stopSound("combo1");
                MusicUtil.playSound("combo1");//播放连击音乐
            }
            if (comboTime == 4 || comboTime == 5 || comboTime == 6) {
                MusicUtil.stopSound("combo1");
                MusicUtil.stopSound("combo2");
                MusicUtil.playSound("combo2");//播放连击音乐

            }
            if (comboTime > 6) {
                MusicUtil.stopSound("combo2");
                MusicUtil.stopSound("combo3");
                MusicUtil.playSound("combo3");//播放连击音乐
            }
        } else {
            // A failed match resets the count and unmarks the group, including the start block.
            clear_num[clear_in] = 1;
            clearFlag(x, y, clear_in);
            // Once unmarked, a block left in row ROWS no longer escapes the game-over test, so the
            // test runs again here.
            checkGameOver();
            System.out.println("清除！");
        }

    }

    /**
     * Undoes check2's marks: unmarks (i, j), then follows neighbours of type type[clear_in] that
     * are still marked. Each cell is unmarked before its neighbours are tried, so no cell is
     * entered twice.
     */
    public void clearFlag(int i, int j, int clear_in) {
        if (wall[i][j] != null)
            wall[i][j].flag_clear = false;
        if (i < 0 || j < 0 || j > COLS - 1 || i > ROWS + 7)
            return;

        if (i > 0 && wall[i - 1][j] != null && type[clear_in] == wall[i - 1][j].type && wall[i - 1][j].flag_clear) {
            clearFlag(i - 1, j, clear_in);
        }
        if (i < ROWS + 9 && wall[i + 1][j] != null && type[clear_in] == wall[i + 1][j].type && wall[i + 1][j].flag_clear) {
            clearFlag(i + 1, j, clear_in);
        }
        if (j > 0 && wall[i][j - 1] != null && type[clear_in] == wall[i][j - 1].type && wall[i][j - 1].flag_clear) {
            clearFlag(i, j - 1, clear_in);
        }
        if (j < COLS - 1 && wall[i][j + 1] != null && type[clear_in] == wall[i][j + 1].type && wall[i][j + 1].flag_clear) {
            clearFlag(i, j + 1, clear_in);
        }
    }

    /**
     * One blink tick for a slot: marked blocks of the slot's type in rows 0..ROWS-1 are hidden at
     * counts 10, 30 and 50 and shown at 20, 40 and 60. At 60 the slot stops and vanish removes
     * them, about 0.6 s after the match.
     */
    public void flash(int clear_in) {
        flashIndex[clear_in]++;
        // Counts that are multiples of 10 but not of 20 hide the blocks.
        if (flashIndex[clear_in] % 10 == 0 && flashIndex[clear_in] % 20 != 0)//如果需要闪烁没到一定间隔则将方块设置为不显示
        {
            for (int i = ROWS - 1; i >= 0; i--) {
                for (int j = 0; j < COLS; j++) {
                    if (wall[i][j] != null && wall[i][j].flag_clear && type[clear_in] == wall[i][j].type) {
                        wall[i][j].show = false;
                    }
                }
            }
            System.out.println(clear_in + "消失");
        }
        // Count 60 shows the blocks again in the same tick in which the step below removes them.
        if (flashIndex[clear_in] % 20 == 0)//如果需要闪烁没到一定间隔则将方块设置为显示
        {
            for (int i = ROWS - 1; i >= 0; i--) {
                for (int j = 0; j < COLS; j++) {
                    if (wall[i][j] != null && wall[i][j].flag_clear && type[clear_in] == wall[i][j].type) {
                        wall[i][j].show = true;
                    }
                }
            }
            System.out.println(clear_in + "出现");
        }
        // The counter is reset after vanish so the slot starts its next flash from 0.
        if (flashIndex[clear_in] >= 60)//闪烁结束后消除方块
        {
            flag_flash[clear_in] = false;//改变flag，不再闪烁
            vanish(clear_in);
            flashIndex[clear_in] = 0;//clear数据初始化
            System.out.println("闪烁结束！");
        }
    }

    /**
     * Removes the slot's matched group and drops in the upgraded block. It scans rows ROWS+7 down
     * to 0, so when a removal shifts a column up, the blocks moved into place come from rows
     * already scanned. Every marked block of the slot's type is removed, whichever slot marked it.
     */
    public void vanish(int clear_in) {
        for (int i = ROWS + 7; i >= 0; i--) {
            for (int j = 0; j < COLS; j++) {
                if (wall[i][j] != null && wall[i][j].flag_clear && type[clear_in] == wall[i][j].type) {
                    wall[i][j] = null;


                    // Removals in the thrown column hero.fixY[clear_i] are counted so
                    // hero.xEnd[clear_i] can move up by the same number of rows.
                    if (j == hero.fixY[clear_i]) {
                        fix++;
                    }
                    // If the cell below the gap is filled, each cell below moves up one row (row a
                    // takes row a+1, up to a = 24), closing the gap.
                    if (wall[i + 1][j] != null) {
                        for (int a = i; a < 25; a++) {
                            wall[a][j] = wall[a + 1][j];
                        }
                    }
                }
            }
        }
        // Moves hero.xEnd[clear_i] up by the rows removed from its column, then clears the count
        // for the next call.
        hero.xEnd[clear_i] -= fix;
        fix = 0;
        // Upgrade: 1 becomes 5, 5 becomes 10, 10 becomes 50, 50 becomes 100 and 100 becomes 500. A
        // cleared 500 makes no new block, so the chain of checks ends there.
        switch (type[clear_in]) {
            case 1:
                newMoney[clear_in] = Money.creatMoney(5);
                break;
            case 5:
                newMoney[clear_in] = Money.creatMoney(10);
                break;
            case 10:
                newMoney[clear_in] = Money.creatMoney(50);
                break;
            case 50:
                newMoney[clear_in] = Money.creatMoney(100);
                break;
            case 100:
                newMoney[clear_in] = Money.creatMoney(500);
                break;
        }
        if (type[clear_in] != 500) {
            int add = 1;
            // Searches upward from row xNew-1 in column yNew for the first filled cell; the new
            // block goes just below it, or into row 0 if every cell above is empty.
            if (xNew[clear_in] - 1 > -1)
                while (wall[xNew[clear_in] - add][yNew[clear_in]] == null) {
                    if (xNew[clear_in] - add < 1) {
                        add++;
                        break;
                    }
                    add++;
                }
            // Example: xNew 5 with rows 4 and 3 empty and row 2 filled stops at add 3, so the
            // block lands in row 3. xNew 2 with rows 1 and 0 empty breaks with add 3 and lands in
            // row 0, and xNew 0 skips the search and also lands in row 0.
            wall[xNew[clear_in] - add + 1][yNew[clear_in]] = newMoney[clear_in];
            // Marking the new block keeps the queued check's flood fill from counting it again on
            // top of clear_num's initial 1.
            wall[xNew[clear_in] - add + 1][yNew[clear_in]].flag_clear = true;
            // Queues a chained check from the new block's row for the next tick, matching the new
            // type; a further clear upgrades again.
            checkFlag[0][clear_in] = true;
            xCheck[clear_in] = xNew[clear_in] - add + 1;
            if (type[clear_in] != 500) {
                type[clear_in] = newMoney[clear_in].type;
            }
        }
        // Resets the slot's count for the chained check and updates busyFlag, since the removal
        // may have emptied row 10.
        clear_num[clear_in] = 1;
        checkBusy();
    }
}
