/*
 * Binds the recycler and the empty-state layout of the stairs screen into the activity's fields,
 * and clears them again in unbind.
 */
package com.syvofen.tenet.module.stairs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class TakeStairsActivity_ViewBinding implements Unbinder {
  public TakeStairsActivity target;

  @UiThread
  public TakeStairsActivity_ViewBinding(TakeStairsActivity target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing or has another type, so the layout must provide
    // both ids.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.stairsNull = Utils.findRequiredViewAsType(source, R.id.stairs_null_l, "field 'stairsNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets its fields be cleared after this.target is nulled; a second
    // unbind throws.
    TakeStairsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.stairsNull = null;
  }
}
