/*
 * Keeps one GIF drawable and one view reference on a shared instance. showGif decodes a raw
 * resource into a new drawable and sets it on the given view. start and stop act on the drawable
 * loaded last. release stops that drawable and clears both references.
 */
package app.door.codec;

import com.meltevel.community.common.util.Utils;

import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class GifPlayer {
    public static GifPlayer instance;

    public static GifPlayer getInstance(){
        // The null check and the creation both run under the class lock, so concurrent first calls
        // get the same instance.
        synchronized (GifPlayer.class){
            if(instance == null){
                instance = new GifPlayer();
            }
        }
        return instance;
    }

    public pl.droidsonroids.gif.GifDrawable drawable;

    public GifPlayer(){

    }

    public GifImageView gifView;

    public void release(){
        stop();
        drawable = null;
        gifView = null;
    }

    public void showGif(GifImageView gifImageView, int resId){
        try {
            // If decoding throws, the exception is only printed and drawable keeps its previous
            // value, so start and stop still act on the old drawable.
            drawable = new pl.droidsonroids.gif.GifDrawable(Utils.getApp().getResources(), resId);
            gifImageView.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start(){
        if(drawable != null)
            drawable.start();
    }

    public void stop(){
        if(drawable != null)
            drawable.stop();
    }
}
