/*
 * Binds VisitorEditInfoActivity's view fields from the inflated source view and routes clicks on
 * four views to its onViewClicked. The constructor needs every listed id to exist in source, and
 * keeps each clickable view in a holder field of its own. unbind reverses this once: it clears the
 * activity's fields and removes the stored listeners, and a repeated call throws
 * IllegalStateException.
 */
package com.syvofen.tenet.module.visitor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.SwitchView;
import com.syvofen.tenet.view.progress.DotProgressBar;
import com.parkingwang.keyboard.view.InputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorEditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  public VisitorEditInfoActivity target;

  /**
   * Listener holders for ivAddressBook, llVisitorType, llHouse and commit; none has an activity
   * field, so these are the only references unbind can use to detach the listeners.
   */
  public View viewAddressBook;

  public View viewVisitorType;

  public View viewHouse;

  public View viewCommit;

  @UiThread
  public VisitorEditInfoActivity_ViewBinding(final VisitorEditInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.tvVisitorType = Utils.findRequiredViewAsType(source, R.id.tvVisitorType, "field 'tvVisitorType'", TextView.class);
    target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tvHouse, "field 'tvHouse'", TextView.class);
    // Field names differ from the layout ids: R.id.inputView feeds inputVCarPlate and R.id.carType
    // feeds btnCarType.
    target.inputVCarPlate = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputVCarPlate'", InputView.class);
    target.btnCarType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'btnCarType'", TextView.class);
    target.llOutConfirm = Utils.findRequiredViewAsType(source, R.id.llOutConfirm, "field 'llOutConfirm'", LinearLayout.class);
    target.switchOutConfirm = Utils.findRequiredViewAsType(source, R.id.outConfirm, "field 'switchOutConfirm'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.ivAddressBook, "method 'onViewClicked'");
    viewAddressBook = view;
    // Each listener forwards to onViewClicked, whose switch picks the action from v.getId();
    // debouncing makes a rapid double tap count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVisitorType, "method 'onViewClicked'");
    viewVisitorType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHouse, "method 'onViewClicked'");
    viewHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    viewCommit = view;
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
    VisitorEditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null.
    target.mRefreshLayout = null;
    target.progressMain = null;
    target.etName = null;
    target.etMobile = null;
    target.tvVisitorType = null;
    target.tvHouse = null;
    target.inputVCarPlate = null;
    target.btnCarType = null;
    target.llOutConfirm = null;
    target.switchOutConfirm = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    viewAddressBook.setOnClickListener(null);
    viewAddressBook = null;
    viewVisitorType.setOnClickListener(null);
    viewVisitorType = null;
    viewHouse.setOnClickListener(null);
    viewHouse = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
