/*
 * Binds each picture slot of an image grid, loading the PicBean url into the slot's image view
 * with the add-image drawable as placeholder.
 */
package com.syvofen.tenet.module.article;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.PicBean;

import app.util.ImageLoader;
import app.util.Logger;

/**
 * @Description: 图片
 */

public class ImgAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {
    public Context context;

    protected ImgAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, PicBean item) {
        ImageView img = helper.getConvertView().findViewById(R.id.item_article_img);
        Logger.log("ImgAdapter", item.toString());
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadCenterCropImage(context, img, item.url, R.mipmap.add_img);

        // An empty url marks the add slot: its delete icon is hidden and the image itself reports
        // clicks. A filled slot shows the delete icon, and only that icon is registered for
        // clicks, so child-click handlers can tell adding from deleting by view id.
        if (item.url.isEmpty()) {
            helper.setVisible(R.id.item_article_img_delete, false);
            helper.addOnClickListener(R.id.item_article_img);
        } else {
            helper.setVisible(R.id.item_article_img_delete, true);
            helper.addOnClickListener(R.id.item_article_img_delete);
        }
    }
}
