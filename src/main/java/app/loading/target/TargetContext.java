/*
 * Contract for each kind of host: equals tests whether a target fits, and wrap puts a
 * LoadingLayout around it.
 */
package app.loading.target;

import app.loading.layout.LoadingLayout;

import com.meltevel.community.common.loading.callback.Callback;

/**
 * for determining the host
 */
public interface TargetContext {

    LoadingLayout wrap(Object target, Callback.OnReloadListener onReloadListener);

    boolean equals(Object target);
}
