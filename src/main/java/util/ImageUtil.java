/*
 * Builds the game's images once from the app's assets and keeps them in static fields, so every
 * part of the program that calls the getters shares the same instances. init reads
 * MainActivity.type and picks one fixed table of target sizes. For each asset it opens the file,
 * decodes it, scales it with changeBitmapSize and stores the result. init must run before any
 * getter, because until then each field and array slot is null. Calling init again replaces the
 * stored bitmaps with newly decoded ones.
 */
package util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.example.cm3.MainActivity;

import java.io.IOException;

/**
 * Holds only static state and static methods, so one set of bitmaps is shared across the whole
 * process.
 */
public class ImageUtil {

    /**
     * Single bitmaps, filled by init only when MainActivity.type matches a case; otherwise they
     * stay null.
     */
    private static Bitmap up,down,left,right,esc,start,g;
    /**
     * Ten slots, but no case of init writes index 4, so backgrounds[4] stays null and callers must
     * not draw it unchecked.
     */
    private static Bitmap[] backgrounds = new Bitmap[10];
    /**
     * Two slots, filled at the same size as the backgrounds in every case.
     */
    private static Bitmap[] fails = new Bitmap[2];
    /**
     * Six slots, filled in the order money1, money5, money10, money50, money100, money500 from the
     * file names.
     */
    private static Bitmap[] moneys = new Bitmap[6];
    /**
     * Nine slots; the width and height differ from slot to slot, so callers should read each
     * bitmap's own size.
     */
    private static Bitmap[] heros = new Bitmap[9];

    /**
     * Any failure to open an asset stops loading at that point; the catch below prints the trace,
     * and every field not yet reached keeps its earlier value. A file that opens but cannot be
     * decoded is not caught here, because changeBitmapSize then reads the size of the decoded
     * result.
     */
    public static void init(AssetManager am){
        try{
            // The switch has no default branch, so a type other than 1920, 2560, 1280 or 854
            // leaves every field untouched, and the getters keep returning null after a first
            // call.
            switch(MainActivity.type){
                case 1920:
                    // Each line opens the asset, decodes it with BitmapFactory, scales it with
                    // changeBitmapSize, and passes the result through Bitmap.createBitmap before
                    // storing it. In this case every size is a base number divided by 8, for
                    // example 1920/8 = 240, so up is 240 by 240. The quotient is computed in int
                    // arithmetic and only then widened to float, so any remainder is dropped.
                    up=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("up.jpg")),1920/8,1920/8));
                    down=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("down.jpg")),1920/8,1920/8));
                    left=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("left.jpg")),1920/8,1920/8));
                    right=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("right.jpg")),1920/8,1920/8));
                    esc=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("esc.jpg")),1872/8,1872/8));
                    start=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("start.png")),1872/8,1872/8));
                    g=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("G.jpg")),1872/8,1872/8));

                    // Backgrounds here come out 6768/8 = 846 wide and 13320/8 = 1665 tall. Index 4
                    // is skipped, as in every other case.
                    backgrounds[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background0.png")),6768/8,13320/8));
                    backgrounds[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background1.png")),6768/8,13320/8));
                    backgrounds[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background2.png")),6768/8,13320/8));
                    backgrounds[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background3.png")),6768/8,13320/8));
                    backgrounds[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background5.png")),6768/8,13320/8));
                    backgrounds[6]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background6.png")),6768/8,13320/8));
                    backgrounds[7]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background7.png")),6768/8,13320/8));
                    backgrounds[8]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background8.png")),6768/8,13320/8));
                    backgrounds[9]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background9.png")),6768/8,13320/8));

                    // The fail images use the background size, 846 by 1665, so they can cover the
                    // same area.
                    fails[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("failed0.png")),6768/8,13320/8));
                    fails[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("failed1.png")),6768/8,13320/8));

                    moneys[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money1.png")),816/8,816/8));
                    moneys[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money5.png")),816/8,816/8));
                    moneys[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money10.png")),816/8,816/8));
                    moneys[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money50.png")),816/8,816/8));
                    moneys[4]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money100.png")),816/8,816/8));
                    moneys[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money500.png")),816/8,816/8));

                    // Hero sizes are set one by one, for example hero0 at 1408/8 = 176 by 2016/8 =
                    // 252 and hero1 at 176 by 1992/8 = 249.
                    heros[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero0.png")),1408/8,2016/8));
                    heros[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero1.png")),1408/8,1992/8));
                    heros[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero2.png")),1408/8,2016/8));
                    // From this slot on, the array index and the file number differ: heros[3] is
                    // read from hero4.png and heros[4] from hero3.png, in all four cases.
                    heros[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero4.png")),1584/8,2016/8));
                    heros[4]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero3.png")),1464/8,1896/8));
                    heros[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero5.png")),1408/8,1632/8));
                    heros[6]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero6.png")),1408/8,1632/8));
                    heros[7]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero7.png")),1488/8,1752/8));
                    heros[8]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero8.png")),1560/8,1704/8));
                    break;
                // Same assets as the 1920 case, but the base numbers are divided by 6, giving
                // larger images, for example up at 1920/6 = 320 and backgrounds at 6768/6 = 1128
                // by 13320/6 = 2220.
                case 2560:
                    up=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("up.jpg")),1920/6,1920/6));
                    down=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("down.jpg")),1920/6,1920/6));
                    left=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("left.jpg")),1920/6,1920/6));
                    right=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("right.jpg")),1920/6,1920/6));
                    esc=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("esc.jpg")),1872/6,1872/6));
                    start=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("start.png")),1872/6,1872/6));
                    g=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("G.jpg")),1872/6,1872/6));

                    backgrounds[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background0.png")),6768/6,13320/6));
                    backgrounds[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background1.png")),6768/6,13320/6));
                    backgrounds[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background2.png")),6768/6,13320/6));
                    backgrounds[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background3.png")),6768/6,13320/6));
                    backgrounds[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background5.png")),6768/6,13320/6));
                    backgrounds[6]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background6.png")),6768/6,13320/6));
                    backgrounds[7]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background7.png")),6768/6,13320/6));
                    backgrounds[8]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background8.png")),6768/6,13320/6));
                    backgrounds[9]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background9.png")),6768/6,13320/6));

                    fails[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("failed0.png")),6768/6,13320/6));
                    fails[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("failed1.png")),6768/6,13320/6));

                    // Money images are 816/6 = 136 pixels square in this case.
                    moneys[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money1.png")),816/6,816/6));
                    moneys[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money5.png")),816/6,816/6));
                    moneys[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money10.png")),816/6,816/6));
                    moneys[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money50.png")),816/6,816/6));
                    moneys[4]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money100.png")),816/6,816/6));
                    moneys[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money500.png")),816/6,816/6));

                    // Some hero widths and heights in this case are written as literals (232, 324,
                    // 284) instead of base/6, so changing a base number does not change them.
                    heros[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero0.png")),232,2016/6));
                    heros[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero1.png")),232,324));
                    heros[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero2.png")),232,2016/6));
                    heros[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero4.png")),1584/6,2016/6));
                    heros[4]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero3.png")),1464/6,1896/6));
                    heros[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero5.png")),232,1632/6));
                    heros[6]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero6.png")),232,1632/6));
                    heros[7]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero7.png")),1488/6,284));
                    heros[8]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero8.png")),1560/6,1704/6));
                    break;
                // The base numbers are divided by 12 here, for example up at 1920/12 = 160,
                // backgrounds at 564 by 1110 and money at 68 by 68.
                case 1280:
                    up=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("up.jpg")),1920/12,1920/12));
                    down=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("down.jpg")),1920/12,1920/12));
                    left=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("left.jpg")),1920/12,1920/12));
                    right=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("right.jpg")),1920/12,1920/12));
                    esc=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("esc.jpg")),1872/12,1872/12));
                    start=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("start.png")),1872/12,1872/12));
                    g=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("G.jpg")),1872/12,1872/12));

                    backgrounds[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background0.png")),6768/12,13320/12));
                    backgrounds[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background1.png")),6768/12,13320/12));
                    backgrounds[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background2.png")),6768/12,13320/12));
                    backgrounds[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background3.png")),6768/12,13320/12));
                    backgrounds[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background5.png")),6768/12,13320/12));
                    backgrounds[6]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background6.png")),6768/12,13320/12));
                    backgrounds[7]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background7.png")),6768/12,13320/12));
                    backgrounds[8]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background8.png")),6768/12,13320/12));
                    backgrounds[9]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background9.png")),6768/12,13320/12));

                    fails[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("failed0.png")),6768/12,13320/12));
                    fails[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("failed1.png")),6768/12,13320/12));

                    moneys[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money1.png")),816/12,816/12));
                    moneys[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money5.png")),816/12,816/12));
                    moneys[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money10.png")),816/12,816/12));
                    moneys[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money50.png")),816/12,816/12));
                    moneys[4]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money100.png")),816/12,816/12));
                    moneys[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money500.png")),816/12,816/12));

                    // Several hero widths are the literal 116 rather than a quotient, so they do
                    // not follow changes to the base numbers.
                    heros[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero0.png")),116,2016/12));
                    heros[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero1.png")),116,1992/12));
                    heros[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero2.png")),116,2016/12));
                    heros[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero4.png")),1584/12,2016/12));
                    heros[4]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero3.png")),1464/12,1896/12));
                    heros[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero5.png")),116,1632/12));
                    heros[6]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero6.png")),116,1632/12));
                    heros[7]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero7.png")),1488/12,1752/12));
                    heros[8]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero8.png")),1560/12,1704/12));
                    break;
                // This case mixes literals with base/18 quotients: the arrow images are set to 104
                // directly, while esc, start and g use 1872/18, which is also 104.
                case 854:
                    up=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("up.jpg")),104,104));
                    down=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("down.jpg")),104,104));
                    left=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("left.jpg")),104,104));
                    right=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("right.jpg")),104,104));
                    esc=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("esc.jpg")),1872/18,1872/18));
                    start=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("start.png")),1872/18,1872/18));
                    g=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("G.jpg")),1872/18,1872/18));

                    // Backgrounds and fail images in this case are 6768/18 = 376 by 13320/18 =
                    // 740.
                    backgrounds[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background0.png")),6768/18,13320/18));
                    backgrounds[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background1.png")),6768/18,13320/18));
                    backgrounds[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background2.png")),6768/18,13320/18));
                    backgrounds[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background3.png")),6768/18,13320/18));
                    backgrounds[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background5.png")),6768/18,13320/18));
                    backgrounds[6]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background6.png")),6768/18,13320/18));
                    backgrounds[7]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background7.png")),6768/18,13320/18));
                    backgrounds[8]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background8.png")),6768/18,13320/18));
                    backgrounds[9]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("background9.png")),6768/18,13320/18));

                    fails[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("failed0.png")),6768/18,13320/18));
                    fails[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("failed1.png")),6768/18,13320/18));

                    // Money sizes here are the literal 44 rather than a quotient of 816.
                    moneys[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money1.png")),44,44));
                    moneys[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money5.png")),44,44));
                    moneys[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money10.png")),44,44));
                    moneys[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money50.png")),44,44));
                    moneys[4]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money100.png")),44,44));
                    moneys[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("money500.png")),44,44));

                    // Most hero sizes in this case are literals, for example hero1 at 76 by 108;
                    // only a few, such as heros[3] at 1584/18 = 88 by 2016/18 = 112, still follow
                    // the base numbers.
                    heros[0]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero0.png")),76,2016/18));
                    heros[1]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero1.png")),76,108));
                    heros[2]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero2.png")),76,2016/18));
                    heros[3]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero4.png")),1584/18,2016/18));
                    heros[4]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero3.png")),80,104));
                    heros[5]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero5.png")),76,88));
                    heros[6]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero6.png")),76,88));
                    heros[7]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero7.png")),80,96));
                    heros[8]=Bitmap.createBitmap(changeBitmapSize(BitmapFactory.decodeStream(am.open("hero8.png")),84,92));
                    break;
            }
        }catch(IOException e){
            // The error is only printed and never rethrown, so the caller cannot tell from init
            // whether loading finished; unfilled fields show up later as null from the getters.
            e.printStackTrace();
        }
    }

    public static Bitmap getUp() {
        // Like the other getters, returns null until init has loaded a matching case.
        return up;
    }

    public static Bitmap getDown() {
        return down;
    }

    public static Bitmap getLeft() {
        return left;
    }

    public static Bitmap getRight() {
        return right;
    }

    public static Bitmap[] getFails(){
        // Returns the class's own array, so writing into it from outside changes what every other
        // caller sees.
        return fails;
    }

    public static Bitmap getEsc() {
        return esc;
    }

    public static Bitmap getStart() {
        return start;
    }

    public static Bitmap getG() {
        // Returns the bitmap loaded from G.jpg, sized like esc and start in each case.
        return g;
    }

    public static Bitmap[] getHeros() {
        // Returns the shared array itself; remember that heros[3] and heros[4] hold hero4.png and
        // hero3.png.
        return heros;
    }

    public static Bitmap[] getMoneys() {
        // Returns the shared array; the slot index follows the order of the money file names, not
        // their numbers.
        return moneys;
    }

    public static Bitmap[] getBackgrounds() {
        // Returns the shared array, including slot 4, which init never fills.
        return backgrounds;
    }

    // Scales the bitmap to the given width and height
    public static Bitmap changeBitmapSize(Bitmap src, float towidth, float toHeight) {
        // The src argument must not be null, because its width and height are read before scaling.
        Matrix m = new Matrix();
        // Each factor is the target size divided by the source size in float arithmetic. For
        // example, a 480-pixel-wide source with towidth 240 gives 0.5 horizontally, and the height
        // is scaled separately, so the aspect ratio is not preserved.
        m.postScale(towidth / src.getWidth(), toHeight / src.getHeight());
        // Draws the whole source through the scale matrix into a new bitmap. The false argument
        // turns off filtering, so pixels are sampled without smoothing, which is faster but can
        // look blocky when an image is shrunk a lot.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, false);
    }
}
