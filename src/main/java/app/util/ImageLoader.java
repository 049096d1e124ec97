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
        h.e.a.b_2.u(mContext)
                .v(imageUrl)
                .f(h.e.a.l.k.h_2.a)
                .j(defaultImage)
                .Y(defaultImage)
                .A0(imageView);
    }

    public static void loadCenterCropImage(Context mContext, ImageView imageView, String imageUrl, int defaultImage) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (StringUtils2.isEmpty(imageUrl)) {
            imageView.setImageResource(defaultImage);
            return;
        }
        h.e.a.b_2.u(mContext)
                .v(imageUrl)
                .f(h.e.a.l.k.h_2.b)
                .h0(true)
                .j(defaultImage)
                .Y(defaultImage)
                .A0(imageView);
    }

}
