/*
 * Image view that builds a PhotoViewAttacher in its constructor; the attacher makes itself the
 * view's touch listener and receives the tap listener passed to setOnViewTapListener.
 */
package com.syvofen.tenet.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that can be pinch-zoomed and reports single taps; the touch handling lives in
 * PhotoViewAttacher.
 */
public class PhotoView extends AppCompatImageView {
    public final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        // Both constructors end in the two-argument one, so the attacher always exists before any
        // other method runs.
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }
}
