/*
 * Loads a Record's image into a banner page, choosing the image source and the fallback image from
 * the record's fields.
 */
package com.syvofen.tenet.view.banner.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syvofen.tenet.R;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import app.model.Record;

public class ImageBannerViewHolder extends BaseViewHolder<Record> {

    public ImageBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(Record data, int position, int pageSize) {
        ImageView imageView = findView(R.id.banner_image);
        // Flagged records load from getValue with no placeholder; all others load from getLabel.
        if (data.isFlagged()) {
//            下面banner图片加载
            Glide.with(imageView.getContext()).asBitmap().load(data.getValue()).into(imageView);
        } else {
            // A non-zero number is used as the drawable resource for both the placeholder and the
            // error image; zero skips both, since zero is not a valid resource id.
            if (data.getNumber() != 0) {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(data.getLabel())
                        .placeholder(data.getNumber())
                        .error(data.getNumber())
                        .into(imageView);
            } else {
                Glide.with(imageView.getContext())
                        .asBitmap()
                        .load(data.getLabel())
                        .into(imageView);
            }
        }
    }
}
