/*
 * Loads a URL into an ImageView with Glide, showing the default image while loading and on error.
 * When the URL is empty, the default image is set directly without Glide.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import app.util2.StringUtils2;

public class ImageLoader {

    public static void loadImage(Context mContext, ImageView imageView, String imageUrl, int defaultImage) {
        if (StringUtils2.isEmpty(imageUrl)) {
            imageView.setImageResource(defaultImage);
            return;
        }
        com.bumptech.glide.Glide.with(mContext)
                .load(imageUrl)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .error(defaultImage)
                .placeholder(defaultImage)
                .into(imageView);
    }

    public static void loadCenterCropImage(Context mContext, ImageView imageView, String imageUrl, int defaultImage) {
        // Set before the empty check, so the default image is also center-cropped.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (StringUtils2.isEmpty(imageUrl)) {
            imageView.setImageResource(defaultImage);
            return;
        }
        com.bumptech.glide.Glide.with(mContext)
                .load(imageUrl)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(defaultImage)
                .placeholder(defaultImage)
                .into(imageView);
    }

}
