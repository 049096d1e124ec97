/*
 * Binds the workorder_fragment_edit layout, whose root is a RelativeLayout, to eighteen required
 * child views. These include an EditText, two RecyclerViews, a SmartRefreshLayout and the app's
 * ShortVoiceRecorderView. inflate builds the tree and calls bind, which looks the children up one
 * by one in field order. The first id that returns null stops the search and produces a
 * NullPointerException naming that id. When all are found, they are passed positionally to the
 * constructor, and the binding then only holds the references.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.voiceRecord.ShortVoiceRecorderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WorkorderFragmentEditBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout and FrameLayout roots of the other bindings in this
   * package. bind casts the root to this type only after all lookups pass.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clickVoiceRecord;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImageView deleteVoice;

  @NonNull
  public final RelativeLayout disableLayout;

  @NonNull
  public final LinearLayout editContainerLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView photoRecycler;

  /**
   * Typed as the smartrefresh library's SmartRefreshLayout. The view with id refreshLayout must be
   * that class or a subclass, or bind's cast fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final TextView voiceDuration;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final ImageView voicePlay;

  @NonNull
  public final LinearLayout voicePlayLayout;

  /**
   * Typed as the app's ShortVoiceRecorderView. The view with id voiceRecorder must be that class
   * or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final ShortVoiceRecorderView voiceRecorder;

  /**
   * Takes the root plus eighteen views, nineteen parameters in all, matched by position. Several
   * share a type, such as the six LinearLayouts, so swapping two of them still compiles but binds
   * the wrong views. Keep the argument order in bind identical to this list.
   */
  public WorkorderFragmentEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clickVoiceRecord, @NonNull TextView commit, @NonNull EditText content,
      @NonNull ImageView deleteVoice, @NonNull RelativeLayout disableLayout,
      @NonNull LinearLayout editContainerLayout, @NonNull ImageView emptyImage,
      @NonNull RecyclerView photoRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView time, @NonNull LinearLayout timeLayout, @NonNull LinearLayout typeLayout,
      @NonNull RecyclerView typeRecyclerView, @NonNull TextView voiceDuration,
      @NonNull LinearLayout voiceLayout, @NonNull ImageView voicePlay,
      @NonNull LinearLayout voicePlayLayout, @NonNull ShortVoiceRecorderView voiceRecorder) {
    this.rootView = rootView;
    this.clickVoiceRecord = clickVoiceRecord;
    this.commit = commit;
    this.content = content;
    this.deleteVoice = deleteVoice;
    this.disableLayout = disableLayout;
    this.editContainerLayout = editContainerLayout;
    this.emptyImage = emptyImage;
    this.photoRecycler = photoRecycler;
    this.refreshLayout = refreshLayout;
    this.time = time;
    this.timeLayout = timeLayout;
    this.typeLayout = typeLayout;
    this.typeRecyclerView = typeRecyclerView;
    this.voiceDuration = voiceDuration;
    this.voiceLayout = voiceLayout;
    this.voicePlay = voicePlay;
    this.voicePlayLayout = voicePlayLayout;
    this.voiceRecorder = voiceRecorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkorderFragmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params, with attach set to false. The root is added
   * to parent below, and only when attachToParent is true. A null parent combined with
   * attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static WorkorderFragmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workorder_fragment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkorderFragmentEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below.
    int id;
    // All eighteen lookups follow field order, and each writes its id into id first. With several
    // views missing, the earliest in this order is reported. For example, if both commit and
    // voicePlay are absent, the message names commit.
    missingId: {
      id = R.id.clickVoiceRecord;
      // Each result is cast as it is found. A view that has the right id but a different class
      // throws ClassCastException at its own line, not the missing-view exception.
      LinearLayout clickVoiceRecord = (LinearLayout) rootView.findViewById(id);
      if (clickVoiceRecord == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = (TextView) rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = (EditText) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deleteVoice;
      ImageView deleteVoice = (ImageView) rootView.findViewById(id);
      if (deleteVoice == null) {
        break missingId;
      }

      id = R.id.disableLayout;
      RelativeLayout disableLayout = (RelativeLayout) rootView.findViewById(id);
      if (disableLayout == null) {
        break missingId;
      }

      id = R.id.editContainerLayout;
      LinearLayout editContainerLayout = (LinearLayout) rootView.findViewById(id);
      if (editContainerLayout == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      // This resource id is photo_recycler, while the field is photoRecycler. Renaming the id in
      // the layout means updating this lookup as well.
      id = R.id.photo_recycler;
      RecyclerView photoRecycler = (RecyclerView) rootView.findViewById(id);
      if (photoRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = (LinearLayout) rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = (LinearLayout) rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.voiceDuration;
      TextView voiceDuration = (TextView) rootView.findViewById(id);
      if (voiceDuration == null) {
        break missingId;
      }

      id = R.id.voiceLayout;
      LinearLayout voiceLayout = (LinearLayout) rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.voicePlay;
      ImageView voicePlay = (ImageView) rootView.findViewById(id);
      if (voicePlay == null) {
        break missingId;
      }

      id = R.id.voicePlayLayout;
      LinearLayout voicePlayLayout = (LinearLayout) rootView.findViewById(id);
      if (voicePlayLayout == null) {
        break missingId;
      }

      id = R.id.voiceRecorder;
      ShortVoiceRecorderView voiceRecorder = (ShortVoiceRecorderView) rootView.findViewById(id);
      if (voiceRecorder == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child lookup has succeeded.
      return new WorkorderFragmentEditBinding((RelativeLayout) rootView, clickVoiceRecord, commit,
          content, deleteVoice, disableLayout, editContainerLayout, emptyImage, photoRecycler,
          refreshLayout, time, timeLayout, typeLayout, typeRecyclerView, voiceDuration, voiceLayout,
          voicePlay, voicePlayLayout, voiceRecorder);
    }
    // id still holds the first id whose lookup returned null. It is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
