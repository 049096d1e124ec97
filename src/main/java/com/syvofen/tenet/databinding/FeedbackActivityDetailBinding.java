/*
 * Binds the feedback detail screen, a LinearLayout root with eighteen child references. Among them
 * are a CardView, a RecyclerView, a SmartRefreshLayout, an AudioRecordReadView and two nested
 * bindings for included layouts. bind looks up each ID in field order, and for the two included
 * layouts it finds the included root view and wraps it with that layout's own binding class. A
 * missing ID stops the walk and raises a NullPointerException naming it, and any exception thrown
 * by a nested bind propagates unchanged.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.weiget.audiorecord.AudioRecordReadView;

public final class FeedbackActivityDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AudioRecordReadView audioRecordReadView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout createTimeLayout;

  @NonNull
  public final TextView createTimeText;

  /**
   * Not a view but the binding of an included layout; the views inside that layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final DataEmptyViewBinding emptyDataLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final RecyclerView imageRecycler;

  /**
   * Also a nested binding, built from the view found under the progressMain ID.
   */
  @NonNull
  public final ViewDotProgressBinding progressMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CardView replyContainerLayout;

  @NonNull
  public final LinearLayout replyContentLayout;

  @NonNull
  public final TextView replyContentText;

  @NonNull
  public final LinearLayout replyTimeLayout;

  @NonNull
  public final TextView replyTimeText;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeText;

  /**
   * Takes the nineteen references in field order; the nested bindings are passed in, not their
   * root views.
   */
  public FeedbackActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecordReadView audioRecordReadView, @NonNull LinearLayout container,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentText,
      @NonNull LinearLayout createTimeLayout, @NonNull TextView createTimeText,
      @NonNull DataEmptyViewBinding emptyDataLayout, @NonNull LinearLayout imageLayout,
      @NonNull RecyclerView imageRecycler, @NonNull ViewDotProgressBinding progressMain,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CardView replyContainerLayout,
      @NonNull LinearLayout replyContentLayout, @NonNull TextView replyContentText,
      @NonNull LinearLayout replyTimeLayout, @NonNull TextView replyTimeText,
      @NonNull LinearLayout typeLayout, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.audioRecordReadView = audioRecordReadView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.createTimeLayout = createTimeLayout;
    this.createTimeText = createTimeText;
    this.emptyDataLayout = emptyDataLayout;
    this.imageLayout = imageLayout;
    this.imageRecycler = imageRecycler;
    this.progressMain = progressMain;
    this.refreshLayout = refreshLayout;
    this.replyContainerLayout = replyContainerLayout;
    this.replyContentLayout = replyContentLayout;
    this.replyContentText = replyContentText;
    this.replyTimeLayout = replyTimeLayout;
    this.replyTimeText = replyTimeText;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the result is always the detail
    // layout's root, attached afterwards only when asked.
    View root = inflater.inflate(R.layout.feedback_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_record_read_view;
      AudioRecordReadView audioRecordReadView = rootView.findViewById(id);
      if (audioRecordReadView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.create_time_layout;
      LinearLayout createTimeLayout = rootView.findViewById(id);
      if (createTimeLayout == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      // The included layout's root is looked up as a plain View first, so a missing include is
      // reported like any other missing ID before the nested binding is built.
      id = R.id.emptyDataLayout;
      View emptyDataLayout = rootView.findViewById(id);
      if (emptyDataLayout == null) {
        break missingId;
      }
      // If DataEmptyViewBinding.bind throws, the exception leaves this method directly and never
      // reaches the missingId handler below, so this method's message is not produced for it.
      DataEmptyViewBinding binding_emptyDataLayout = DataEmptyViewBinding.bind(emptyDataLayout);

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_recycler;
      RecyclerView imageRecycler = rootView.findViewById(id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.progressMain;
      View progressMain = rootView.findViewById(id);
      if (progressMain == null) {
        break missingId;
      }
      // This nested bind runs before refreshLayout is looked up, so a failure inside the progress
      // include is raised even when later IDs are also missing.
      ViewDotProgressBinding binding_progressMain = ViewDotProgressBinding.bind(progressMain);

      // This ID is refreshLayout, while the feedback form binding uses refresh_layout; they are
      // separate R.id entries, so the two layouts are not interchangeable.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reply_container_layout;
      CardView replyContainerLayout = rootView.findViewById(id);
      if (replyContainerLayout == null) {
        break missingId;
      }

      id = R.id.reply_content_layout;
      LinearLayout replyContentLayout = rootView.findViewById(id);
      if (replyContentLayout == null) {
        break missingId;
      }

      id = R.id.reply_content_text;
      TextView replyContentText = rootView.findViewById(id);
      if (replyContentText == null) {
        break missingId;
      }

      id = R.id.reply_time_layout;
      LinearLayout replyTimeLayout = rootView.findViewById(id);
      if (replyTimeLayout == null) {
        break missingId;
      }

      id = R.id.reply_time_text;
      TextView replyTimeText = rootView.findViewById(id);
      if (replyTimeText == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly: neighbouring parameters share types
      // such as LinearLayout and TextView, so a swap would still compile and store the wrong
      // views.
      return new FeedbackActivityDetailBinding((LinearLayout) rootView, audioRecordReadView,
          container, contentLayout, contentText, createTimeLayout, createTimeText,
          binding_emptyDataLayout, imageLayout, imageRecycler, binding_progressMain, refreshLayout,
          replyContainerLayout, replyContentLayout, replyContentText, replyTimeLayout,
          replyTimeText, typeLayout, typeText);
    }
    // For example, if only reply_time_text is missing, every earlier lookup succeeds and id equals
    // R.id.reply_time_text here, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
