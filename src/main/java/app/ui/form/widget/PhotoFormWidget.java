/*
 * Describes a photo-picking entry in a form: the host activity or fragment, a title, maxCount and
 * spanCount limits, a multi-select flag, the LocalMedia result callback, the selected media list,
 * and the GridImageAdapter used with it. Only the two-argument constructor applies the defaults.
 * Only setTitle and setMaxCount are chainable setters; the fragment, spanCount, multiSelect and
 * selectedMedia can change only through their public fields.
 */
package app.ui.form.widget;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.meltevel.community.common.weiget.form.FormWidgetType;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImageAdapter;

import java.util.List;

public class PhotoFormWidget extends FormWidget {
    public Activity activity;
    public Fragment fragment;
    public String title;
    public int maxCount, spanCount;
    public boolean multiSelect;
    public OnResultCallbackListener<LocalMedia> callback;
    public List<LocalMedia> selectedMedia;
    public GridImageAdapter adapter;

    /**
     * This constructor does not call resetDefaults, so maxCount and spanCount stay 0 and activity
     * and callback stay null.
     */
    public PhotoFormWidget() {
        super(FormWidgetType.Photo);
    }

    public PhotoFormWidget(Activity activity, OnResultCallbackListener<LocalMedia> callback) {
        super(FormWidgetType.Photo);
        this.activity = activity;
        this.callback = callback;
        resetDefaults();
    }

    public Activity getActivity() {
        return activity;
    }

    public GridImageAdapter getAdapter() {
        return adapter;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<LocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    public OnResultCallbackListener<LocalMedia> getCallback() {
        return callback;
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * Defaults are 9 for maxCount, 4 for spanCount and single selection. The method is final, so a
     * subclass cannot change what the constructor calls here.
     */
    public final void resetDefaults() {
        this.maxCount = 9;
        this.spanCount = 4;
        this.multiSelect = false;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setAdapter(GridImageAdapter adapter) {
        this.adapter = adapter;
    }

    public PhotoFormWidget setTitle(String title) {
        this.title = title;
        return this;
    }

    public PhotoFormWidget setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }
}
