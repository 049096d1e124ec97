/*
 * Gives PictureSelector its image loading through Glide, from a single shared instance. Each
 * method starts one Glide request, tied to the context passed in, and targets the plain ImageView.
 * The methods differ only in how they decode: plain, bitmap with centre crop, GIF, or centre crop
 * for grid cells.
 */
package common.tools.base.lib.media.picture;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loading, done with Glide. One shared instance.
 */
public final class PictureImageEngine implements ImageEngine {

    /**
     * Created eagerly with the class, and the private constructor allows no other instance, so
     * create and createEngine always return this one.
     */
    private static final PictureImageEngine INSTANCE = new PictureImageEngine();

    private PictureImageEngine() {
    }

    public static PictureImageEngine create() {
        return INSTANCE;
    }

    /**
     * Same as create.
     */
    public static PictureImageEngine createEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Long images are shown in the plain image view too; the callback hears the start and the end
     * of the request.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The callback is optional; with null the load runs the same, just without the loading
        // notices.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).load(url).into(imageView);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a still image, so a GIF shows as one frame, and centerCrop fills the
        // folder cover.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif makes Glide decode the url as an animated GIF.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the grid cell and trims what overflows.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
