/*
 * Base fragment that inflates its ViewBinding by reflection, can lay a skeleton shimmer over part
 * of the view, and calls lazyLoad on the first resume. The calls come in order: onCreateView sets
 * binding, onViewCreated runs initShimmer (which reads binding), then onResume dispatches lazyLoad
 * once. The message and toast helpers forward to WaitDialogHelper and ToastUtil, and getContext is
 * overridden to return the host activity.
 */
package com.syvofen.tenet.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIdPair;
import app.dialog.ToastUtil;
import app.dialog.WaitDialogHelper;
import app.util2.StringUtils2;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

// 布局附加骨架屏

public abstract class BaseFragment2<VB extends ViewBinding> extends Fragment {
    /**
     * Set in onCreateView; stays null if the reflective inflate throws.
     */
    public VB binding;
    /*骨架屏数据*/
    public SkeletonScreen shimmer;
    /**
     * Result of getSkeletonConfig, read on the first initShimmer call; null means no placeholder
     * is shown.
     */
    public LayoutIdPair skeletonConfig;
    public boolean shimmerInitialized; // 标记是否已初始化
    /**
     * Makes lazyLoad run on the first onResume of this instance only; it is never reset, so a
     * recreated view does not load again.
     */
    public boolean hasResumed = false;

    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public SkeletonScreen getShimmer() {
        return shimmer;
    }

    public abstract void lazyLoad();

    public final void dispatchLazyLoad() {
        lazyLoad();
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    /**
     * Subclasses override this to give the id of the view to cover and the skeleton layout; the
     * default null turns the shimmer off.
     */
    public LayoutIdPair getSkeletonConfig() {
        return null;
    }

    public final void initShimmer() {
        if (shimmerInitialized) return;
        // The flag is set before the config is read, so a null config also marks setup as done and
        // getSkeletonConfig is asked only once per instance.
        shimmerInitialized = true;

        skeletonConfig = getSkeletonConfig();
        if (skeletonConfig == null) return;

        // Forces the root to fill its parent in both directions before the skeleton is bound over
        // one of its children.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Covers the child with the config's view id with the skeleton layout, using a 1000
        // duration, angle 0 and the skeleton_shimmer color; getShimmer exposes the returned
        // handle.
        shimmer = Skeleton.bind((View) binding.getRoot().findViewById(skeletonConfig.getViewId()))
                .load(skeletonConfig.getLayoutRes())
                .duration(1000)
                .color(R.color.skeleton_shimmer)
                .angle(0)
                .show();
    }

    public void dismissAll() {
        hideLoadingDialog();
    }

    public void showMessage(String tips) {
        showToast6(tips);
    }

    public Context getContextInstance() {
        return getContext();
    }

    public void hideLoadingDialog() {
        WaitDialogHelper.dismissWait();
    }

    /**
     * Despite the name, this shows the wait dialog with the text, not a toast; hideLoadingDialog
     * and dismissAll close it.
     */
    public void showToast6(String tips) {
        WaitDialogHelper.showWait(tips);
    }

    public void showToastResId(int tips) {
        ToastUtil.showToast(tips);
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns the host activity, so it is null before attach and after detach.
        return getActivity();
    }

    public void showToastIfNotEmpty(String tips) {
        // Empty text shows nothing.
        if (StringUtils2.isEmpty(tips))
            return;

        ToastUtil.showToastText(tips);
    }

    /**
     * The PageHost toast; an empty text shows nothing.
     */
    public void showToast(String message) {
        showToastIfNotEmpty(message);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads VB from the generic superclass, so the runtime class must extend BaseFragment2
        // directly with a concrete binding class as its type argument, or this cast throws.
        Class<VB> vbClass = (Class<VB>) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        try {
            // Finds the static inflate(LayoutInflater, ViewGroup, boolean) that generated bindings
            // such as PublicTitleBarViewBinding declare.
            Method inflateMethod = vbClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // Passes false because the fragment manager adds the returned root to the container
            // itself; note it uses getLayoutInflater, not the inflater argument.
            binding = (VB) inflateMethod.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasResumed) {
            dispatchLazyLoad();
            hasResumed = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come after onCreateView, since initShimmer reads binding.getRoot().
        initShimmer();
    }

    public AppCompatActivity getAppCompatActivity() {
        // Null when the host is not an AppCompatActivity or the fragment is detached.
        return getActivity() instanceof AppCompatActivity ? (AppCompatActivity) getActivity() : null;
    }
}
