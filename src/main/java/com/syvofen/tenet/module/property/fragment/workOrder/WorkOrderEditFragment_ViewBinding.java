/*
 * Binds the work order edit screen's views to fields of a WorkOrderEditFragment and sends clicks
 * from four of those views to its onViewClicked method. The constructor looks up each view by id
 * in the source view, stores it on the fragment and attaches debounced click listeners. It keeps
 * its own references to the clickable views so that unbind can remove their listeners later.
 * unbind reverses the binding and works once per instance.
 */
package com.syvofen.tenet.module.property.fragment.workOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.voiceRecord.ShortVoiceRecorderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkOrderEditFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings were
   * already released.
   */
  public WorkOrderEditFragment target;

  /**
   * Held only so unbind can detach this view's click listener; the fragment itself gets a typed
   * LinearLayout for the same view.
   */
  public View timeLayoutView;

  public View voicePlayLayoutView;

  public View deleteVoiceView;

  public View commitView;

  @UiThread
  public WorkOrderEditFragment_ViewBinding(final WorkOrderEditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so every one of these ids must exist in the layout inflated into source.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDisableLayout = Utils.findRequiredViewAsType(source, R.id.disableLayout, "field 'mDisableLayout'", RelativeLayout.class);
    target.mTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.typeRecyclerView, "field 'mTypeRecyclerView'", RecyclerView.class);
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'mTypeLayout'", LinearLayout.class);
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentEdit'", EditText.class);
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler, "field 'mPhotoRecyclerView'", RecyclerView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeText'", TextView.class);
    // Fetched as a plain View first because the same view both fills mTimeLayout and gets a click
    // listener.
    timeLayoutView = Utils.findRequiredView(source, R.id.timeLayout, "field 'mTimeLayout' and method 'onViewClicked'");
    target.mTimeLayout = Utils.castView(timeLayoutView, R.id.timeLayout, "field 'mTimeLayout'", LinearLayout.class);
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    timeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVoicePlayImage = Utils.findRequiredViewAsType(source, R.id.voicePlay, "field 'mVoicePlayImage'", ImageView.class);
    target.mVoiceDurationText = Utils.findRequiredViewAsType(source, R.id.voiceDuration, "field 'mVoiceDurationText'", TextView.class);
    target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'mVoiceLayout'", LinearLayout.class);
    target.mVoiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voiceRecorder, "field 'mVoiceRecorderView'", ShortVoiceRecorderView.class);
    target.mEditContainerLayout = Utils.findRequiredViewAsType(source, R.id.editContainerLayout, "field 'mEditContainerLayout'", LinearLayout.class);
    // The voice play area, delete voice button and commit button get listeners but are not stored
    // on the fragment; onViewClicked receives the clicked view so it can tell the four sources
    // apart.
    voicePlayLayoutView = Utils.findRequiredView(source, R.id.voicePlayLayout, "method 'onViewClicked'");
    voicePlayLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    deleteVoiceView = Utils.findRequiredView(source, R.id.deleteVoice, "method 'onViewClicked'");
    deleteVoiceView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    commitView = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderEditFragment target = this.target;
    // A second unbind call on the same instance fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mDisableLayout = null;
    target.mTypeRecyclerView = null;
    target.mTypeLayout = null;
    target.mContentEdit = null;
    target.mPhotoRecyclerView = null;
    target.mTimeText = null;
    target.mTimeLayout = null;
    target.mVoicePlayImage = null;
    target.mVoiceDurationText = null;
    target.mVoiceLayout = null;
    target.mVoiceRecorderView = null;
    target.mEditContainerLayout = null;

    // Removing each listener drops the anonymous listener's reference to the fragment held by the
    // view.
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    voicePlayLayoutView.setOnClickListener(null);
    voicePlayLayoutView = null;
    deleteVoiceView.setOnClickListener(null);
    deleteVoiceView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
