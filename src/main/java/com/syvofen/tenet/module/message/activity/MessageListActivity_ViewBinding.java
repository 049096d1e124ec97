/*
 * Connects the inbox activity's fields to views in its inflated layout and routes clicks on the
 * select-all row and both footer buttons to onViewClicked. The constructor fills the activity's
 * fields and keeps the three clickable views. unbind clears the same fields and detaches the
 * listeners, and may be called only once per binding.
 */
package com.syvofen.tenet.module.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
  public MessageListActivity target;

  public View llAllCheckView;

  public View btnSetReadView;

  public View btnDeleteView;

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method, if the id is missing from the layout or a
    // typed view has another class, so a layout change fails here at bind time.
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srlMain, "field 'srlMain'", SmartRefreshLayout.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'rvMain'", RecyclerView.class);
    target.rlFooter = Utils.findRequiredView(source, R.id.rlFooter, "field 'rlFooter'");
    target.ivAllCheck = Utils.findRequiredViewAsType(source, R.id.ivAllCheck, "field 'ivAllCheck'", ImageView.class);
    target.tvAllCheck = Utils.findRequiredViewAsType(source, R.id.tvAllCheck, "field 'tvAllCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAllCheck, "method 'onViewClicked'");
    llAllCheckView = view;
    // The debouncing listener drops a repeated click that arrives before the first has been
    // handled, so a double tap on a footer button does not send the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSetRead, "method 'onViewClicked'");
    btnSetReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onViewClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on a binding that
    // is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMain = null;
    target.rvMain = null;
    target.rlFooter = null;
    target.ivAllCheck = null;
    target.tvAllCheck = null;

    // The clickable views are kept only so their listeners can be removed here, which drops the
    // listeners' references to the activity.
    llAllCheckView.setOnClickListener(null);
    llAllCheckView = null;
    btnSetReadView.setOnClickListener(null);
    btnSetReadView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
