/*
 * Passes a PictureSelector result to a grid adapter and then to an optional page listener. On a
 * result the adapter's list is replaced and redrawn before the listener hears of it. On cancel
 * only the listener is called, and the grid keeps its items.
 */
package app.shared.common.lib.widget.picture;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImageAdapter;

import java.util.List;

/**
 * PictureSelector result for a picture grid: the picked list replaces the grid's items, then the
 * page's own listener (may be null) hears the result or the cancel.
 */
public class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {

    public GridImageAdapter adapter;
    public OnResultCallbackListener<LocalMedia> callback;

    public PictureResultCallback(GridImageAdapter adapter, OnResultCallbackListener<LocalMedia> callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // A null adapter skips the grid update but still forwards the result.
        if (adapter != null) {
            adapter.setList(result);
            // setList alone does not redraw; notifyDataSetChanged refreshes the whole grid.
            adapter.notifyDataSetChanged();
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
