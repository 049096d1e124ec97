/*
 * Binds the add-article screen layout, whose LinearLayout root holds a bottom submit bar, a form
 * container, an add-item row, a RecyclerView and a SmartRefreshLayout. The inflate methods build
 * R.layout.article_activity_add and pass the root to bind. bind finds each of the five children by
 * id in a fixed order, and the first one that is missing ends the binding with an exception naming
 * it. Library and project widget types are matched by assignment, so the layout must declare
 * exactly those classes (or subclasses) at these ids.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.weiget.bottomsubmit.BottomSubmitLayout;
import com.meltevel.community.common.weiget.form.FormContainer;

public final class ArticleActivityAddBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a non-LinearLayout root fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSubmitLayout bottomSubmitLayout;

  @NonNull
  public final FormContainer formContainer;

  @NonNull
  public final LinearLayout addItemLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ArticleActivityAddBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSubmitLayout bottomSubmitLayout, @NonNull FormContainer formContainer,
      @NonNull LinearLayout addItemLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bottomSubmitLayout = bottomSubmitLayout;
    this.formContainer = formContainer;
    this.addItemLayout = addItemLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; a non-null parent only
    // contributes layout parameters here.
    View root = inflater.inflate(R.layout.article_activity_add, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, since addView is called
      // on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleActivityAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All five lookups must succeed to reach the constructor; the first null breaks out with id
    // still set to the missing view's id, e.g. a layout lacking ll_add_item and recycler_view
    // reports only ll_add_item.
    missingId: {
      id = R.id.bottom_submit_layout;
      BottomSubmitLayout bottomSubmitLayout = rootView.findViewById(id);
      if (bottomSubmitLayout == null) {
        break missingId;
      }

      id = R.id.form_container;
      FormContainer formContainer = rootView.findViewById(id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.ll_add_item;
      LinearLayout addItemLayout = rootView.findViewById(id);
      if (addItemLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ArticleActivityAddBinding((LinearLayout) rootView, bottomSubmitLayout,
          formContainer, addItemLayout, recyclerView, refreshLayout);
    }
    // Only reached through a break; converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
