/*
 * Connects an AddVisitorActivity to its inflated layout. The constructor looks up each required
 * child of source by id, stores it in the matching activity field, and gives every clickable view
 * a debouncing listener that passes the tapped view to target.onViewClicked, which has to tell the
 * views apart by id. The eight views with listeners are also kept in this object's own fields,
 * because some have no activity field and unbind needs them to detach the listeners. unbind may
 * run once after construction; a second call throws IllegalStateException.
 */
package com.syvofen.tenet.module.visitor.activity;

import android.view.View;
import android.widget.EditText;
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

public class AddVisitorActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a repeated unbind is detected.
   */
  public AddVisitorActivity target;

  /**
   * Holds the view whose click listener the constructor set, kept only so unbind can remove it;
   * the other view* fields below play the same role.
   */
  public View viewAddFaceImage;

  public View viewFaceImage;

  public View viewDeleteFaceImage;

  public View viewUseCount;

  public View viewVisitorInfo;

  public View viewExpireTime;

  public View viewChannel;

  public View viewCommit;

  /**
   * Runs on the UI thread. Each Utils.findRequired* call throws if the id is missing from source,
   * naming the quoted field or method in the message, so a layout without one of these ids fails
   * here instead of leaving a null field.
   */
  @UiThread
  public AddVisitorActivity_ViewBinding(final AddVisitorActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.progressMain = Utils.findRequiredViewAsType(source, R.id.progressMain, "field 'progressMain'", DotProgressBar.class);
    // Looked up once and used twice: cast to ImageView for mAddFaceImage and stored in
    // viewAddFaceImage as the click source.
    view = Utils.findRequiredView(source, R.id.addFaceImage, "field 'mAddFaceImage' and method 'onViewClicked'");
    target.mAddFaceImage = Utils.castView(view, R.id.addFaceImage, "field 'mAddFaceImage'", ImageView.class);
    viewAddFaceImage = view;
    // After one click, DebouncingOnClickListener ignores further clicks until its re-enable runs
    // on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.faceImage, "field 'mFaceImage' and method 'onViewClicked'");
    target.mFaceImage = Utils.castView(view, R.id.faceImage, "field 'mFaceImage'", ImageView.class);
    viewFaceImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteFaceImage, "field 'mDeleteFaceImage' and method 'onViewClicked'");
    target.mDeleteFaceImage = Utils.castView(view, R.id.deleteFaceImage, "field 'mDeleteFaceImage'", ImageView.class);
    viewDeleteFaceImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVisitorInfo = Utils.findRequiredViewAsType(source, R.id.tvVisitorInfo, "field 'tvVisitorInfo'", TextView.class);
    target.etPersonCount = Utils.findRequiredViewAsType(source, R.id.etPersonCount, "field 'etPersonCount'", EditText.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tvExpireTime, "field 'tvExpireTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUseCount, "field 'llUseCount' and method 'onViewClicked'");
    target.llUseCount = Utils.castView(view, R.id.llUseCount, "field 'llUseCount'", LinearLayout.class);
    viewUseCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUseCount = Utils.findRequiredViewAsType(source, R.id.tvUseCount, "field 'tvUseCount'", TextView.class);
    target.ivUseCountLabel = Utils.findRequiredViewAsType(source, R.id.ivUseCountLabel, "field 'ivUseCountLabel'", ImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tvChannel, "field 'tvChannel'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // Bound as a plain View without a cast, so any view type with this id is accepted.
    target.mFaceLayout = Utils.findRequiredView(source, R.id.faceLayout, "field 'mFaceLayout'");
    // llVisitorInfo, llExpireTime, llChannel and commit are click-only: the activity has no field
    // for them, so only the holder is kept.
    view = Utils.findRequiredView(source, R.id.llVisitorInfo, "method 'onViewClicked'");
    viewVisitorInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llExpireTime, "method 'onViewClicked'");
    viewExpireTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChannel, "method 'onViewClicked'");
    viewChannel = view;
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
    AddVisitorActivity target = this.target;
    // Stops a second unbind before it reaches the holders below, which the first call already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the layout's views be freed while the activity object survives; activity
    // code that reads them after unbind sees null.
    target.mRefreshLayout = null;
    target.progressMain = null;
    target.mAddFaceImage = null;
    target.mFaceImage = null;
    target.mDeleteFaceImage = null;
    target.tvVisitorInfo = null;
    target.etPersonCount = null;
    target.tvExpireTime = null;
    target.llUseCount = null;
    target.tvUseCount = null;
    target.ivUseCountLabel = null;
    target.tvChannel = null;
    target.etRemark = null;
    target.mFaceLayout = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    viewAddFaceImage.setOnClickListener(null);
    viewAddFaceImage = null;
    viewFaceImage.setOnClickListener(null);
    viewFaceImage = null;
    viewDeleteFaceImage.setOnClickListener(null);
    viewDeleteFaceImage = null;
    viewUseCount.setOnClickListener(null);
    viewUseCount = null;
    viewVisitorInfo.setOnClickListener(null);
    viewVisitorInfo = null;
    viewExpireTime.setOnClickListener(null);
    viewExpireTime = null;
    viewChannel.setOnClickListener(null);
    viewChannel = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
