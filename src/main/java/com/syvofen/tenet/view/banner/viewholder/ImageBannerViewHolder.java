package com.syvofen.tenet.view.banner.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syvofen.tenet.R;
import com.zhpan.bannerview.BaseViewHolder;

import h.e.a.b_2;
import app.model.Record;

public class ImageBannerViewHolder extends BaseViewHolder<Record> {

    public ImageBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(Record data, int position, int pageSize) {
        ImageView imageView = findView(R.id.banner_image);
        // Flagged records load their image from getValue, and all other records load it from
        // getLabel.
        if (data.isFlagged()) {
//            下面banner图片加载
            b_2.u(imageView.getContext()).j().G0(data.getValue()).A0(imageView);
        } else {
            // A number of 0 skips the two extra calls. Otherwise the same number is passed to
            // both.
            if (data.getNumber() != 0) {
                b_2.u(imageView.getContext())
                        .j()
                        .I0(data.getLabel())
                        .Y(data.getNumber())
                        .j(data.getNumber())
                        .A0(imageView);
            } else {
                b_2.u(imageView.getContext())
                        .j()
                        .I0(data.getLabel())
                        .A0(imageView);
            }
        }
    }
}
