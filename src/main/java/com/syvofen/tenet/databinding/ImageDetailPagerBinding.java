/*
 * Binds the image_detail_pager layout, giving typed access to an indicator TextView and a
 * HackyViewPager under a FrameLayout root. inflate creates the views and hands the root to bind.
 * bind looks up both children and builds the holder, or throws naming the first absent id.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.photoview.HackyViewPager;

public final class ImageDetailPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final HackyViewPager viewPager;

  public ImageDetailPagerBinding(@NonNull FrameLayout rootView, @NonNull TextView indicatorText,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorText = indicatorText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent can still shape its layout params.
    // attachToParent then adds it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. When both indicator and pager are missing, the exception
    // reports only indicator.
    missingId: {
      id = R.id.indicator;
      TextView indicatorText = (TextView) rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager viewPager = (HackyViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type makes this cast throw ClassCastException.
      return new ImageDetailPagerBinding((FrameLayout) rootView, indicatorText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
