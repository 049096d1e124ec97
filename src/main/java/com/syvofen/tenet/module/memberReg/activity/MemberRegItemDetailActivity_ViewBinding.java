/*
 * Connects MemberRegItemDetailActivity to its inflated layout. The constructor assigns each
 * @BindView field from the source view and routes the four tappable views to onViewClicked, which
 * tells them apart by view id. The tappable views are also kept in fields here, because unbind
 * must detach their listeners after the activity's fields have been nulled. A binding serves one
 * activity instance and can be unbound only once.
 */
package com.syvofen.tenet.module.memberReg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.progress.DotProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Looks up every bound view in the source layout and wires the click handlers. unbind reverses
 * them.
 */
public class MemberRegItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private MemberRegItemDetailActivity target;

  /**
   * Kept so unbind can remove the listener without going through the activity's field, which is
   * already null by then.
   */
  private View btnCallView;

  private View btnDetailView;

  private View btnCancelView;

  private View btnRemindCheckView;

  @UiThread
  public MemberRegItemDetailActivity_ViewBinding(MemberRegItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the layout lacks the id. A renamed or
    // removed view therefore breaks the screen at bind time rather than on first use.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // vStateLabel, btnDetail, btnCancel and btnRemindCheck are declared as plain View, so their
    // lookups need no cast.
    target.vStateLabel = Utils.findRequiredView(source, R.id.vStateLabel, "field 'vStateLabel'");
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvPunitName = Utils.findRequiredViewAsType(source, R.id.tvPunitName, "field 'tvPunitName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // btnCall is looked up once as a View, cast to ImageView for the field, and the same View is
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btnCall, "field 'btnCall'", ImageView.class);
    btnCallView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not start two calls or open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    // All four listeners call the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btnDetail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = view;
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnDetailText = Utils.findRequiredViewAsType(source, R.id.btnDetailText, "field 'btnDetailText'", TextView.class);
    target.btnDetailImage = Utils.findRequiredViewAsType(source, R.id.btnDetailImage, "field 'btnDetailImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = view;
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemindCheck, "field 'btnRemindCheck' and method 'onViewClicked'");
    target.btnRemindCheck = view;
    btnRemindCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRegItemDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.tvType = null;
    target.vStateLabel = null;
    target.tvState = null;
    target.tvHouseName = null;
    target.tvPunitName = null;
    target.tvTime = null;
    target.btnCall = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.llOperation = null;
    target.btnDetail = null;
    target.btnDetailText = null;
    target.btnDetailImage = null;
    target.btnCancel = null;
    target.btnRemindCheck = null;
    target.llContainer = null;
    target.progressMain = null;

    // Listeners are removed using the copies kept in this class, so the views no longer hold a
    // reference back to the activity.
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnRemindCheckView.setOnClickListener(null);
    btnRemindCheckView = null;
  }
}
