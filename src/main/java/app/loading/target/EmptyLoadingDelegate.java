/*
 * Wraps an Activity's content in a LoadingLayout. The first child of the android.R.id.content
 * frame is removed and handed to a SuccessCallback, which is installed as the new layout's success
 * content. The LoadingLayout then takes that child's place at index 0 with the child's old layout
 * params. equals reports whether a target is an Activity, which is how TargetContextResolver picks
 * this class.
 */
package app.loading.target;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.loading.layout.LoadingLayout;

import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;

/**
 * Replaces an Activity's content view with a LoadingLayout that wraps it.
 */
public class EmptyLoadingDelegate implements TargetContext {

    @Override
    public LoadingLayout wrap(Object target, Callback.OnReloadListener onReloadListener) {
        Activity activity = (Activity) target;
        ViewGroup decorView = activity.findViewById(android.R.id.content);
        View oldContent = decorView.getChildAt(0);
        decorView.removeView(oldContent);
        ViewGroup.LayoutParams oldLayoutParams = oldContent.getLayoutParams();
        LoadingLayout loadingLayout = new LoadingLayout(activity, onReloadListener);
        SuccessCallback successCallback = new SuccessCallback(oldContent, activity, onReloadListener);
        loadingLayout.setupSuccessLayout(successCallback);
        decorView.addView(loadingLayout, 0, oldLayoutParams);

        return loadingLayout;
    }

    @Override
    public boolean equals(Object target) {
        return target instanceof Activity;
    }
}
