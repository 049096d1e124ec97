/*
 * Gives typed access to the views of torlelix2_activity: the bottom submit bar, the refresh
 * layout, the money, time and name text, and several layout containers. Creation goes from inflate
 * to bind to the constructor. bind looks up every child of the supplied tree by id, and a single
 * miss aborts the whole binding with an exception naming that id. Callers can also bind a tree
 * that is already inflated, as long as its root is a LinearLayout.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.weiget.bottomsubmit.BottomSubmitLayout;

/**
 * Binding for torlelix2_activity: a LinearLayout root plus nine required children. No field is ever
 * null, because bind throws instead of building a partial binding.
 */
public final class Torlelix2ActivityBinding implements ViewBinding {
  /**
   * The root handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSubmitLayout bottomSubmitLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final LinearLayout prepayLayout;

  @NonNull
  public final TextView punitNameText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout temporaryLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Takes views that were already found and does no lookup or null check itself, so bind is the
   * path that enforces the required children.
   */
  public Torlelix2ActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSubmitLayout bottomSubmitLayout, @NonNull LinearLayout historyLayout,
      @NonNull RelativeLayout infoContainer, @NonNull TextView moneyText,
      @NonNull LinearLayout prepayLayout, @NonNull TextView punitNameText,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout temporaryLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.bottomSubmitLayout = bottomSubmitLayout;
    this.historyLayout = historyLayout;
    this.infoContainer = infoContainer;
    this.moneyText = moneyText;
    this.prepayLayout = prepayLayout;
    this.punitNameText = punitNameText;
    this.refreshLayout = refreshLayout;
    this.temporaryLayout = temporaryLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Torlelix2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Torlelix2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the parent's layout parameters without
    // attaching. Attachment then depends on attachToParent, which needs a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.torlelix2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Torlelix2ActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several children are missing, only the first one
      // counting from bottom_submit_layout appears in the exception.
      id = R.id.bottom_submit_layout;
      BottomSubmitLayout bottomSubmitLayout = (BottomSubmitLayout) rootView.findViewById(id);
      if (bottomSubmitLayout == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = (LinearLayout) rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.info_container;
      RelativeLayout infoContainer = (RelativeLayout) rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = (TextView) rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.prepay_layout;
      LinearLayout prepayLayout = (LinearLayout) rootView.findViewById(id);
      if (prepayLayout == null) {
        break missingId;
      }

      id = R.id.punit_name_text;
      TextView punitNameText = (TextView) rootView.findViewById(id);
      if (punitNameText == null) {
        break missingId;
      }

      // This layout is looked up by R.id.refresh_layout, so the refresh view in the XML must carry
      // that exact id for the lookup to succeed.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.temporary_layout;
      LinearLayout temporaryLayout = (LinearLayout) rootView.findViewById(id);
      if (temporaryLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new Torlelix2ActivityBinding((LinearLayout) rootView, bottomSubmitLayout, historyLayout,
          infoContainer, moneyText, prepayLayout, punitNameText, refreshLayout, temporaryLayout,
          timeText);
    }
    // getResourceName turns the numeric id into its resource name, in the form
    // package:id/money_text, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
