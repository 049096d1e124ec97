/*
 * Binds the dialog_share layout: a FrameLayout root holding a ScrollView box_scroller and a
 * TableLayout box_item. That TableLayout comes from the app's dialog util package, not the
 * platform. inflate builds the tree, and bind resolves both children or throws naming the first
 * missing one.
 */
package com.meltevel.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meltevel.community.R;
import com.meltevel.community.common.dialog.util.view.TableLayout;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TableLayout boxItem;

  @NonNull
  public final ScrollView boxScroller;

  public DialogShareBinding(@NonNull FrameLayout rootView, @NonNull TableLayout boxItem,
      @NonNull ScrollView boxScroller) {
    this.rootView = rootView;
    this.boxItem = boxItem;
    this.boxScroller = boxScroller;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent separately, so the binding always
    // wraps the inflated root.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // box_item is searched before box_scroller. On a miss, id keeps the failing id and the block
    // is left by break.
    missingId: {
      id = R.id.box_item;
      TableLayout boxItem = rootView.findViewById(id);
      if (boxItem == null) {
        break missingId;
      }

      id = R.id.box_scroller;
      ScrollView boxScroller = rootView.findViewById(id);
      if (boxScroller == null) {
        break missingId;
      }

      // Both children were found, and the root is cast to FrameLayout.
      return new DialogShareBinding((FrameLayout) rootView, boxItem, boxScroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
