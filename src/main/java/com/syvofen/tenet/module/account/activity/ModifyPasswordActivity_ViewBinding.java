/*
 * Generated ButterKnife binding for ModifyPasswordActivity. The constructor fills the three
 * EditText fields and the button, failing if a required view is missing, and sends debounced
 * button clicks to commit. unbind clears those fields and the listener; it may run only once, and
 * a second call throws IllegalStateException.
 */
package com.syvofen.tenet.module.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View commitView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.modify_old_psw = Utils.findRequiredViewAsType(source, R.id.modify_old_psw, "field 'modify_old_psw'", EditText.class);
    target.modify_new_psw = Utils.findRequiredViewAsType(source, R.id.modify_new_psw, "field 'modify_new_psw'", EditText.class);
    target.modify_new_psw_again = Utils.findRequiredViewAsType(source, R.id.modify_new_psw_again, "field 'modify_new_psw_again'", EditText.class);
    // One lookup serves both the field and the click binding; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.bt_modify_p, "field 'bt_modify_p' and method 'commit'");
    target.bt_modify_p = Utils.castView(view, R.id.bt_modify_p, "field 'bt_modify_p'", Button.class);
    commitView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one double tap does not call commit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.modify_old_psw = null;
    target.modify_new_psw = null;
    target.modify_new_psw_again = null;
    target.bt_modify_p = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
