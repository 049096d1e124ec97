/* Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif), whose decoder is a native
 * library that can't load on the JVM: it shows the GIF's first frame, decoded by Android's
 * BitmapFactory, and start()/stop() mark the animation running or stopped. */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Extends BitmapDrawable and never advances a frame, unlike the library's GifDrawable, which
 * extends Drawable and animates.
 */
public class GifDrawable extends BitmapDrawable implements Animatable {

    private boolean running;

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, BitmapFactory.decodeResource(res, id));
        if (getBitmap() == null) {
            throw new IOException("not an image: " + res.getResourceName(id));
        }
        running = true;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
