/*
 * Fragment base that inflates its ViewBinding by reflection and calls loadData from onCreateView
 * each time the view is created, with no first-resume guard and no shimmer. The toast, wait-dialog
 * and context helpers match those of BaseFragment2.
 */
package com.syvofen.tenet.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.dialog.ToastUtil;
import app.dialog.WaitDialogHelper;
import app.util2.StringUtils2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public abstract class BaseNoCacheFragment2<VB extends ViewBinding> extends Fragment {
    public VB binding;

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public abstract void loadData();

    public void showToast7(String tips) {
        // Empty text shows nothing.
        if (StringUtils2.isEmpty(tips)) {
            return;
        }
        ToastUtil.showToastText(tips);
    }

    /**
     * The PageHost toast; an empty text shows nothing.
     */
    public void showToast(String message) {
        showToast7(message);
    }

    /**
     * Shows the wait dialog with this text, until dismissAll.
     */
    public void showMessage(String tips) {
        WaitDialogHelper.showWait(tips);
    }

    public void dismissAll() {
        WaitDialogHelper.dismissWait();
    }

    public Context getContextInstance() {
        return getContext();
    }

    @Nullable
    @Override
    public Context getContext() {
        // The host activity; null while the fragment is not attached.
        return getActivity();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same reflective lookup as BaseFragment2: the runtime class must extend this class
        // directly with a concrete binding type, or the cast throws.
        Class<VB> vbClass = (Class<VB>) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
        try {
            Method inflateMethod = vbClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // false leaves adding the root to the container to the fragment manager.
            binding = (VB) inflateMethod.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // Runs before the root is returned, so loadData sees binding set, but the view is not yet
        // attached and onViewCreated has not yet run; it runs again whenever the view is
        // recreated.
        initData();
        return binding.getRoot();
    }

    public final void initData() {
        loadData();
    }
}
