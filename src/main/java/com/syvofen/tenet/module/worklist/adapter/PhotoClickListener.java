/*
 * Opens the photo preview for one step of a JobTrackAdapter when that step's image is tapped,
 * copying the step's picture list and starting at the first picture. A step with no pictures does
 * nothing.
 */
package com.syvofen.tenet.module.worklist.adapter;

import android.view.View;

import java.util.ArrayList;

public class PhotoClickListener implements View.OnClickListener {
    public final JobTrackAdapter adapter;
    public final int position;

    public PhotoClickListener(JobTrackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> paths = new ArrayList<>();
        if (JobTrackAdapter.getProcesses(adapter).get(position).getPicList() != null && JobTrackAdapter.getProcesses(adapter).get(position).getPicList().size() > 0){
            paths.addAll(JobTrackAdapter.getProcesses(adapter).get(position).getPicList());
            adapter.openPhotoPreview(0, paths);
        }
    }
}
