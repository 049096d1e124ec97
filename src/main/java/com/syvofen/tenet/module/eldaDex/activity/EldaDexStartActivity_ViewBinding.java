/*
 * Wires the start activity's camera and choose-photo views to onCameraClicked and onPhotoClicked
 * through debouncing listeners. No view fields are set on the activity, so unbind only detaches
 * the two listeners.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class EldaDexStartActivity_ViewBinding implements Unbinder {
  public EldaDexStartActivity target;

  public View cameraView;

  public View choosePhotoView;

  @UiThread
  public EldaDexStartActivity_ViewBinding(final EldaDexStartActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time, naming the method in the message, if the layout has no camera view.
    view = Utils.findRequiredView(source, R.id.camera, "method 'onCameraClicked'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCameraClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.choosePhoto, "method 'onPhotoClicked'");
    choosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhotoClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EldaDexStartActivity target = this.target;
    // unbind can run only once: the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    choosePhotoView.setOnClickListener(null);
    choosePhotoView = null;
  }
}
