/*
 * Opens the PictureSelector gallery for one still image and hands the first returned path to the
 * start activity's proceedWithImage. It runs through refresh, which the start page's gallery
 * permission item receives. Cancelling or getting no usable path does nothing.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import android.content.pm.ActivityInfo;

import app.util.MiscUtil;
import common.tools.base.lib.media.picture.PictureImageEngine;
import app.shared.common.lib.widget.picture.PictureStyleFactory;
import app.refresh.Refreshable;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.syvofen.tenet.R;

import java.util.List;

public class GalleryPicker implements Refreshable {

    public final EldaDexStartActivity activity;

    public GalleryPicker(EldaDexStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void refresh() {
        // Allows a single selection with no in-gallery camera, no crop and no GIFs. Compression is
        // on, the gallery is fixed to portrait, and the grid has four columns.
        PictureSelector.create(activity.getActivityInstance())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.create())
                .setPictureUIStyle(PictureStyleFactory.pictureUiStyle(activity.getContext()))
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(
                        R.anim.picture_anim_up_in,
                        R.anim.picture_anim_down_out))
                .setRecyclerAnimationMode(2)
                .isMaxSelectEnabledMask(true)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isCamera(false)
                .isEnableCrop(false)
                .isCompress(true)
                .isGif(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> medias) {
                        // MiscUtil.getMediaPaths turns the selection into path strings. With
                        // single selection, only the first entry is used.
                        List<String> pathList = MiscUtil.getMediaPaths(medias);
                        // A null or empty path list does nothing, and the start page stays open.
                        if (pathList != null && !pathList.isEmpty()) {
                            activity.proceedWithImage(pathList.get(0));
                        }
                    }

                    // Cancelling leaves the start page open with nothing chosen.
                    @Override
                    public void onCancel() {
                    }
                });
    }
}
