/*
 * Opens the photo preview at the first picture when the thumbnail is tapped; nothing happens while
 * the activity's photo list is null or empty.
 */
package com.syvofen.tenet.module.worklist;

import android.view.View;

public class PhotoPreviewClickListener implements View.OnClickListener {
    private final WorkDetailActivity activity;

    public PhotoPreviewClickListener(WorkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getPhotoUrls() != null && activity.getPhotoUrls().size() > 0) {
            activity.openPhotoPreview(0, activity.getPhotoUrls());
        }
    }
}
