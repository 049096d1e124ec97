/*
 * Wraps any View in a LoadingLayout by taking it out of its parent and giving it to a
 * SuccessCallback set up as the layout's success content. The LoadingLayout goes back at the
 * view's old child index with the view's old layout params. A view with no parent is still
 * wrapped, but the LoadingLayout is returned unattached.
 */
package app.loading.target;

import android.view.View;
import android.view.ViewGroup;

import app.loading.layout.LoadingLayout;

import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.loading.callback.SuccessCallback;

/**
 * Replaces a view with a LoadingLayout that wraps it, at the same position in its parent.
 */
public class ViewTargetContext implements TargetContext {

    @Override
    public LoadingLayout wrap(Object target, Callback.OnReloadListener onReloadListener) {
        View oldContent = (View) target;
        ViewGroup contentParent = (ViewGroup) oldContent.getParent();
        // Index defaults to 0; for example, a view that is the third of three children gives 2, so
        // the wrapper lands exactly where the view was.
        int childIndex = 0;
        int childCount = contentParent == null ? 0 : contentParent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            if (contentParent.getChildAt(index) == oldContent) {
                childIndex = index;
                break;
            }
        }
        if (contentParent != null) {
            contentParent.removeView(oldContent);
        }
        ViewGroup.LayoutParams oldLayoutParams = oldContent.getLayoutParams();
        LoadingLayout loadingLayout = new LoadingLayout(oldContent.getContext(), onReloadListener);
        SuccessCallback successCallback = new SuccessCallback(oldContent, oldContent.getContext(), onReloadListener);
        loadingLayout.setupSuccessLayout(successCallback);

        if (contentParent != null) {
            contentParent.addView(loadingLayout, childIndex, oldLayoutParams);
        }

        return loadingLayout;

    }

    @Override
    public boolean equals(Object target) {
        return target instanceof View;
    }
}
