package app.util;

import com.meltevel.community.common.util.Utils;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class GifPlayer {
    public GifImageView gifImageView;
    public o.a.a.c_2 gifDrawable;

    public static GifPlayer instance;

    public static GifPlayer getInstance() {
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
            gifDrawable = new o.a.a.c_2(Utils.e().getResources(), resId);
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
