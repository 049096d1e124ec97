/*
 * Holds typed references to the temppass_activity_edit layout. These are begin and end time rows
 * with their texts, house, name and type texts and a type row, a remark EditText, a
 * BottomSubmitLayout, a SmartRefreshLayout, a ScrollView, and a nested binding for the
 * progressMain view. bind resolves thirteen ids under the root in a fixed order. For progressMain
 * it wraps the found view in ViewDotProgressBinding instead of storing it directly. A missing id
 * stops binding with a NullPointerException naming that id, so a returned holder has every field
 * set.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.weiget.bottomsubmit.BottomSubmitLayout;

public final class TemppassActivityEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout beginTimeLayout;

  @NonNull
  public final TextView beginTimeText;

  @NonNull
  public final BottomSubmitLayout bottomSubmitLayout;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView houseText;

  @NonNull
  public final TextView nameText;

  /**
   * Holds a nested binding, not a View. It is built in bind from the view found under id
   * progressMain.
   */
  @NonNull
  public final ViewDotProgressBinding progressMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeText;

  public TemppassActivityEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout beginTimeLayout, @NonNull TextView beginTimeText,
      @NonNull BottomSubmitLayout bottomSubmitLayout, @NonNull LinearLayout endTimeLayout,
      @NonNull TextView endTimeText, @NonNull TextView houseText, @NonNull TextView nameText,
      @NonNull ViewDotProgressBinding progressMain, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EditText remarkEdit, @NonNull ScrollView scrollView,
      @NonNull LinearLayout typeLayout, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.beginTimeLayout = beginTimeLayout;
    this.beginTimeText = beginTimeText;
    this.bottomSubmitLayout = bottomSubmitLayout;
    this.endTimeLayout = endTimeLayout;
    this.endTimeText = endTimeText;
    this.houseText = houseText;
    this.nameText = nameText;
    this.progressMain = progressMain;
    this.refreshLayout = refreshLayout;
    this.remarkEdit = remarkEdit;
    this.scrollView = scrollView;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemppassActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root element's layout_ attributes get no parent-derived
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemppassActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root rather than parent, which is the
    // view bind must receive. Attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.temppass_activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemppassActivityEditBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id before looking it up. A break therefore leaves id on the first view
    // not found, which the code after the block reports.
    missingId: {
      id = R.id.begin_time_layout;
      LinearLayout beginTimeLayout = rootView.findViewById(id);
      if (beginTimeLayout == null) {
        break missingId;
      }

      id = R.id.begin_time_text;
      TextView beginTimeText = rootView.findViewById(id);
      if (beginTimeText == null) {
        break missingId;
      }

      id = R.id.bottom_submit_layout;
      BottomSubmitLayout bottomSubmitLayout = rootView.findViewById(id);
      if (bottomSubmitLayout == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = rootView.findViewById(id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.house_text;
      TextView houseText = rootView.findViewById(id);
      if (houseText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.progressMain;
      // Fetched as a plain View because the typed object kept for it is the nested binding made
      // next. The null check comes first so ViewDotProgressBinding.bind never receives null.
      View progressMain = rootView.findViewById(id);
      if (progressMain == null) {
        break missingId;
      }
      // Built in the middle of the sequence, so if ViewDotProgressBinding.bind throws, the lookups
      // after it, from refreshLayout on, are never reached.
      ViewDotProgressBinding binding_progressMain = ViewDotProgressBinding.bind(progressMain);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      // binding_progressMain, not the raw view, fills the progressMain field. Arguments must
      // follow the constructor's parameter order, since several neighbours share the TextView type
      // and a swap would still compile.
      return new TemppassActivityEditBinding((LinearLayout) rootView, beginTimeLayout,
          beginTimeText, bottomSubmitLayout, endTimeLayout, endTimeText, houseText, nameText,
          binding_progressMain, refreshLayout, remarkEdit, scrollView, typeLayout, typeText);
    }
    // For example, a missing type_text leaves id at R.id.type_text, so the message ends with the
    // resource name id/type_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
