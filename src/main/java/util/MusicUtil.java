/*
 * Plays a game's sound effects and two looping background tracks through static state that init
 * must set up before any other call. Effects are loaded once into a SoundPool and looked up by
 * short names. playSound records each name's latest stream id so stopSound can halt it. The two
 * MediaPlayers loop until stopped, and after a stop the matching prepare method must run before
 * start is called again.
 */
package util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.example.cm3.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MusicUtil {
	private static Map<String,Integer> soundIds = new HashMap<String,Integer>();
	private static Map<String,Integer> streamIds = new HashMap<String,Integer>();
	private static SoundPool pool;
	private static MediaPlayer prepare;
	private static MediaPlayer running;
	public static void init(Context ctx){
		prepare = MediaPlayer.create(ctx,R.raw.prepare);
		prepare.setLooping(true);
		running = MediaPlayer.create(ctx,R.raw.running);
		running.setLooping(true);
		// One stream slot for each of the thirteen effects loaded below, so all of them can sound
		// together.
		pool = new SoundPool(13,AudioManager.STREAM_MUSIC,1);
		soundIds.put("combo1", pool.load(ctx, R.raw.combo1, 1));
		soundIds.put("combo2", pool.load(ctx, R.raw.combo2, 1));
		soundIds.put("combo3", pool.load(ctx, R.raw.combo3, 1));
		soundIds.put("combofinish", pool.load(ctx, R.raw.combofinish, 1));
		soundIds.put("fall1", pool.load(ctx, R.raw.fall1, 1));
		soundIds.put("fall2", pool.load(ctx, R.raw.fall2, 1));
		soundIds.put("lose", pool.load(ctx, R.raw.lose, 1));
		soundIds.put("win", pool.load(ctx, R.raw.win, 1));
		soundIds.put("push", pool.load(ctx, R.raw.push, 1));
		soundIds.put("pull", pool.load(ctx, R.raw.pull, 1));
		soundIds.put("vanish", pool.load(ctx, R.raw.vanish, 1));
		soundIds.put("quick", pool.load(ctx, R.raw.quick, 1));
		
		soundIds.put("readygo", pool.load(ctx, R.raw.readygo, 1));
	}
	public static void playSound(String name){
		// A name that init never loaded gives a null id, and unboxing it throws. Both volumes are
		// full, loop 0 plays once, and the rate is normal.
		streamIds.put(name, pool.play(soundIds.get(name), 1, 1, 1, 0, 1));
	}
	public static void stopSound(String name){
		// SoundPool stops a stream, the one that the name's last play started.
		Integer streamId = streamIds.get(name);
		if (streamId != null)
			pool.stop(streamId);
	}
	public static void startBg(){
		prepare.start();
	}
	public static void stopBg(){
		prepare.stop();
	}
	public static void startBg1(){
		running.start();
	}
	public static void stopBg1(){
		running.stop();
	}
	public static void prepareBg(){
		try {
			// Errors are only printed, so callers cannot tell whether the player is ready for
			// startBg.
			prepare.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public  static void prepareBg1(){
		try {
			running.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
