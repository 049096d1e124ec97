/*
 * Plays one audio file at a time through a single static MediaPlayer that every caller shares.
 * play creates the player lazily, or resets the existing one, then sets the stream, completion
 * listener and source, prepares synchronously and starts, only printing any exception from that
 * sequence. stop and release free the player and clear the field, so the next play builds a fresh
 * instance with a new error listener.
 */
package app.audio.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayer {

    /** MediaPlayer 对象 */
    public static MediaPlayer player;
    
    /** 播放指定的声音 */
    public static void play(String path, MediaPlayer.OnCompletionListener listener){
    	if(player == null){
    		player = new MediaPlayer();
    		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
    			@Override
    			public boolean onError(MediaPlayer mp, int what, int extra) {
					// On a playback error the shared player is reset; returning false means
					// MediaPlayer also calls the completion listener set in play.
					AudioPlayer.getPlayer().reset();
					return false;
				}
			});
    	}else{
    		// A reused player must go back to the idle state before setDataSource accepts a new
    		// source.
    		player.reset();
    	}
    	try {
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    		player.setOnCompletionListener(listener);
    		player.setDataSource(path);
    		// prepare blocks the calling thread until the source is ready to play.
    		player.prepare();
    		player.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
    /** 停止播放音频 */
    public static void stop(){
        if (null != player) {
            player.release();
            // Clearing the field makes isPlaying and pause no-ops and makes the next play create a
            // new player.
            player = null;
        }
    }
    
    /** Whether the shared player is playing now. */
    public static boolean isPlaying(){
        return player != null && player.isPlaying();
    }

    /** Pauses playback; a later start on the player resumes it. */
    public static void pause(){
        if (null != player && player.isPlaying()) {
            player.pause();
        }
    }

    /** Same as stop: frees the shared player. */
    public static void release(){
        stop();
    }

    public static MediaPlayer getPlayer(){
        return player;
    }
}
