/*
 * Butter Knife binding for the camera activity. The constructor looks up the two layouts and the
 * camera view by id into the activity's fields. It attaches a debouncing click listener to each of
 * four buttons that forwards the click to onViewClicked. The button views are kept in fields so
 * unbind can detach their listeners and clear every reference; a second unbind throws.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.syvofen.tenet.R;

public class EldaDexCameraActivity_ViewBinding implements Unbinder {
  public EldaDexCameraActivity target;

  public View viewCamera;

  public View viewChangeCamera;

  public View viewRefreshLayout;

  public View viewOkLayout;

  @UiThread
  public EldaDexCameraActivity_ViewBinding(final EldaDexCameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // its message names the field given here.
    target.mCameraPicLayout = Utils.findRequiredViewAsType(source, R.id.cameraPicLayout, "field 'mCameraPicLayout'", RelativeLayout.class);
    target.mCameraOptLayout = Utils.findRequiredViewAsType(source, R.id.cameraOptLayout, "field 'mCameraOptLayout'", LinearLayout.class);
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'mCameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.camera, "method 'onViewClicked'");
    viewCamera = view;
    // The debouncing listener keeps a rapid double tap from reaching onViewClicked twice in a row,
    // for example two shutter snapshots.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeCamera, "method 'onViewClicked'");
    viewChangeCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshLayout, "method 'onViewClicked'");
    viewRefreshLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.okLayout, "method 'onViewClicked'");
    viewOkLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EldaDexCameraActivity target = this.target;
    // target is cleared before the views, so any repeat call hits this exception instead of
    // dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraPicLayout = null;
    target.mCameraOptLayout = null;
    target.mCameraView = null;

    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewChangeCamera.setOnClickListener(null);
    viewChangeCamera = null;
    viewRefreshLayout.setOnClickListener(null);
    viewRefreshLayout = null;
    viewOkLayout.setOnClickListener(null);
    viewOkLayout = null;
  }
}
