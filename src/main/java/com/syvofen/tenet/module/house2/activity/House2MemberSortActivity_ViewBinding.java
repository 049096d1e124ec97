/*
 * Connects the sort activity's recycler view, tip text and tip layout to views under a given root,
 * and routes clicks on the tip close view to onViewClicked through a debouncing listener. unbind,
 * allowed once, nulls those fields and removes that listener.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class House2MemberSortActivity_ViewBinding implements Unbinder {
  public House2MemberSortActivity target;

  /**
   * Held only so that unbind can remove its click listener.
   */
  public View tipCloseView;

  @UiThread
  public House2MemberSortActivity_ViewBinding(final House2MemberSortActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTipMessageText = Utils.findRequiredViewAsType(source, R.id.tipMessage, "field 'mTipMessageText'", TextView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.layout_hint_linear, "field 'mTipLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tipClose, "method 'onViewClicked'");
    tipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    House2MemberSortActivity target = this.target;
    // Throws if unbind is called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTipMessageText = null;
    target.mTipLayout = null;

    tipCloseView.setOnClickListener(null);
    tipCloseView = null;
  }
}
