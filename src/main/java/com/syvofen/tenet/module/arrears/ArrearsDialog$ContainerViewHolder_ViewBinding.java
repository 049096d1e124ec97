/*
 * Binds ArrearsDialog.ContainerViewHolder's six views from the dialog content view. The
 * constructor resolves each id into the holder's fields, and unbind nulls them once, rejecting a
 * second call.
 */
package com.syvofen.tenet.module.arrears;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class ArrearsDialog$ContainerViewHolder_ViewBinding implements Unbinder {
  public ArrearsDialog.ContainerViewHolder target;

  @UiThread
  public ArrearsDialog$ContainerViewHolder_ViewBinding(ArrearsDialog.ContainerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view has a different
    // type, so the layout must contain all six ids.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearsDialog.ContainerViewHolder target = this.target;
    // A second unbind call throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvInfo = null;
    target.tvConfirm = null;
    target.ivClose = null;
  }
}
