/*
 * A lazily created shared player that decodes a GIF resource into a GifDrawable, attaches it to a
 * GifImageView, and starts or stops that drawable.
 */
package app.util;

import com.meltevel.community.common.util.Utils;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class GifPlayer {
    public GifImageView gifImageView;
    public pl.droidsonroids.gif.GifDrawable gifDrawable;

    public static GifPlayer instance;

    public static GifPlayer getInstance() {
        // The instance is created under the class lock, so concurrent first calls get the same
        // instance.
        synchronized (GifPlayer.class) {
            if (instance == null) {
                instance = new GifPlayer();
            }
            return instance;
        }
    }

    public void release() {
        stopGif();
        gifDrawable = null;
        gifImageView = null;
    }

    public void showGif(GifImageView gifView, int resId) {
        try {
            // If decoding throws, gifDrawable and the view keep their previous state.
            gifDrawable = new pl.droidsonroids.gif.GifDrawable(Utils.e().getResources(), resId);
            gifView.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void startGif() {
        if(gifDrawable != null){
            gifDrawable.start();
        }
    }

    public void stopGif() {
        if(gifDrawable != null){
            gifDrawable.stop();
        }
    }

}
