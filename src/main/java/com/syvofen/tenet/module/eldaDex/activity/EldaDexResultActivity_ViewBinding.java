/*
 * Binds the result activity's image, status and camera views by id, and routes clicks on the image
 * and camera to onImageClicked and onCameraClicked through debouncing listeners. unbind undoes
 * this by clearing the activity's view fields and detaching both listeners, and it may run only
 * once.
 */
package com.syvofen.tenet.module.eldaDex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EldaDexResultActivity_ViewBinding implements Unbinder {
  public EldaDexResultActivity target;

  public View imageView;

  public View cameraView;

  @UiThread
  public EldaDexResultActivity_ViewBinding(final EldaDexResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.image, "field 'mImage' and method 'onImageClicked'");
    target.mImage = Utils.castView(view, R.id.image, "field 'mImage'", CircleImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageClicked(clicked);
      }
    });
    // The status view only fills a field; it gets no click listener.
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.camera, "field 'tvCamera' and method 'onCameraClicked'");
    target.tvCamera = Utils.castView(view, R.id.camera, "field 'tvCamera'", TextView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCameraClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EldaDexResultActivity target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mStatusText = null;
    target.tvCamera = null;

    // Detaching the listeners drops the views' references to the activity through the click
    // callbacks.
    imageView.setOnClickListener(null);
    imageView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
