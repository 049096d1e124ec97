/*
 * Attaches House2MainActivity's pager, member-list, face and label views, and routes clicks from
 * five of them to the activity's single onViewClicked(View). Each clickable view is also stored in
 * a field here, so unbind can null the activity's references, remove the five listeners and drop
 * its own copies. Every lookup fails during construction if its id is missing or the view has the
 * wrong type, so the layout must contain all fifteen ids.
 */
package com.syvofen.tenet.module.house2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class House2MainActivity_ViewBinding implements Unbinder {
  public House2MainActivity target;

  /**
   * These five fields hold the click sources apart from the activity's fields, because unbind
   * nulls the activity's fields before it removes the listeners.
   */
  public View selectTempPassView;

  public View userMemberLayoutView;

  public View faceImageView;

  public View addMemberView;

  public View checkMemberView;

  @UiThread
  public House2MainActivity_ViewBinding(final House2MainActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // Each clickable view is looked up once as a View, stored for unbind, cast into the activity's
    // field and given a debouncing listener. That listener ignores further clicks until the main
    // thread runs its next queued task.
    view = Utils.findRequiredView(source, R.id.select_temp_pass, "field 'mSelectTempPassText' and method 'onViewClicked'");
    target.mSelectTempPassText = Utils.castView(view, R.id.select_temp_pass, "field 'mSelectTempPassText'", TextView.class);
    selectTempPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the shared handler can tell the five sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userMemberLayout, "field 'mUserMemberLayout' and method 'onViewClicked'");
    target.mUserMemberLayout = Utils.castView(view, R.id.userMemberLayout, "field 'mUserMemberLayout'", LinearLayout.class);
    userMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "field 'mFaceImage' and method 'onViewClicked'");
    target.mFaceImage = Utils.castView(view, R.id.image, "field 'mFaceImage'", CircleImageView.class);
    faceImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views that take no clicks need no stored copy, since unbind only has to null the
    // activity's fields for them.
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameText'", TextView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeText'", TextView.class);
    target.mFaceStatusImage = Utils.findRequiredViewAsType(source, R.id.faceStatusImage, "field 'mFaceStatusImage'", ImageView.class);
    target.mFaceStatusLabel = Utils.findRequiredViewAsType(source, R.id.faceStatusLabel, "field 'mFaceStatusLabel'", TextView.class);
    target.mMemberCountText = Utils.findRequiredViewAsType(source, R.id.memberCount, "field 'mMemberCountText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataLayout, "field 'mNoDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addMember, "field 'mAddMemberText' and method 'onViewClicked'");
    target.mAddMemberText = Utils.castView(view, R.id.addMember, "field 'mAddMemberText'", TextView.class);
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkMember, "field 'mCheckMemberText' and method 'onViewClicked'");
    target.mCheckMemberText = Utils.castView(view, R.id.checkMember, "field 'mCheckMemberText'", TextView.class);
    checkMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    // Bound without a type check, so the field receives the container as a plain View.
    target.llMemberContainer = Utils.findRequiredView(source, R.id.llMemberListContainer, "field 'llMemberContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    House2MainActivity target = this.target;
    // Clearing target before any other step makes a second unbind throw instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSelectTempPassText = null;
    target.mUserMemberLayout = null;
    target.mFaceImage = null;
    target.mNameText = null;
    target.mTypeText = null;
    target.mFaceStatusImage = null;
    target.mFaceStatusLabel = null;
    target.mMemberCountText = null;
    target.mRecyclerView = null;
    target.mNoDataLayout = null;
    target.mAddMemberText = null;
    target.mCheckMemberText = null;
    target.tvLabel = null;
    target.llMemberContainer = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // above; each listener holds target, so leaving one attached would keep the activity reachable
    // from that view.
    selectTempPassView.setOnClickListener(null);
    selectTempPassView = null;
    userMemberLayoutView.setOnClickListener(null);
    userMemberLayoutView = null;
    faceImageView.setOnClickListener(null);
    faceImageView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
    checkMemberView.setOnClickListener(null);
    checkMemberView = null;
  }
}
