/*
 * Gathers the views of the visitor recreate screen, including the remark field, channel, expiry
 * and use-count rows, an out-confirm SwitchView and a nested progress binding. The inflate
 * overloads create the layout and call bind. bind runs each lookup in declaration order, building
 * the binding only when every view is present and otherwise throwing for the first id found
 * missing. The resulting fields are final, so a binding always refers to the views it was built
 * with.
 */
package com.syvofen.tenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvofen.tenet.R;
import com.syvofen.tenet.view.SwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VisitorActivityRecreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivUseCountLabel;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llExpireTime;

  @NonNull
  public final LinearLayout llOutConfirm;

  @NonNull
  public final LinearLayout llUseCount;

  @NonNull
  public final SwitchView outConfirm;

  /**
   * Nested binding for the included progress indicator, created by bind from the view found under
   * progressMain.
   */
  @NonNull
  public final ViewDotProgressBinding progressMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvUseCount;

  /**
   * Takes the views as given and checks nothing; bind is what guarantees that none of them is
   * null.
   */
  public VisitorActivityRecreateBinding(@NonNull LinearLayout rootView, @NonNull TextView commit,
      @NonNull EditText etRemark, @NonNull ImageView ivUseCountLabel,
      @NonNull LinearLayout llChannel, @NonNull LinearLayout llExpireTime,
      @NonNull LinearLayout llOutConfirm, @NonNull LinearLayout llUseCount,
      @NonNull SwitchView outConfirm, @NonNull ViewDotProgressBinding progressMain,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScrollView scrollView,
      @NonNull TextView tvChannel, @NonNull TextView tvExpireTime, @NonNull TextView tvUseCount) {
    this.rootView = rootView;
    this.commit = commit;
    this.etRemark = etRemark;
    this.ivUseCountLabel = ivUseCountLabel;
    this.llChannel = llChannel;
    this.llExpireTime = llExpireTime;
    this.llOutConfirm = llOutConfirm;
    this.llUseCount = llUseCount;
    this.outConfirm = outConfirm;
    this.progressMain = progressMain;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvChannel = tvChannel;
    this.tvExpireTime = tvExpireTime;
    this.tvUseCount = tvUseCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorActivityRecreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorActivityRecreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off in the inflate call and done by hand below, so the parent can still
    // supply layout params for the root.
    View root = inflater.inflate(R.layout.visitor_activity_recreate, parent, false);
    if (attachToParent) {
      // Calls addView on the parent directly, so a null parent with attachToParent true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorActivityRecreateBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id of the view that
    // was not found.
    int id;
    // On any null lookup the break jumps past the return to the exception, so no binding with a
    // missing view is ever built.
    missingId: {
      id = R.id.commit;
      // findViewById also checks the root itself; the typed assignment casts, so a wrong view
      // class under this id throws ClassCastException rather than the missing-view error.
      TextView commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ivUseCountLabel;
      ImageView ivUseCountLabel = rootView.findViewById(id);
      if (ivUseCountLabel == null) {
        break missingId;
      }

      id = R.id.llChannel;
      LinearLayout llChannel = rootView.findViewById(id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.llExpireTime;
      LinearLayout llExpireTime = rootView.findViewById(id);
      if (llExpireTime == null) {
        break missingId;
      }

      id = R.id.llOutConfirm;
      LinearLayout llOutConfirm = rootView.findViewById(id);
      if (llOutConfirm == null) {
        break missingId;
      }

      id = R.id.llUseCount;
      LinearLayout llUseCount = rootView.findViewById(id);
      if (llUseCount == null) {
        break missingId;
      }

      id = R.id.outConfirm;
      SwitchView outConfirm = rootView.findViewById(id);
      if (outConfirm == null) {
        break missingId;
      }

      id = R.id.progressMain;
      View progressMain = rootView.findViewById(id);
      if (progressMain == null) {
        break missingId;
      }
      // Runs only after the null check on progressMain, so the nested bind always receives an
      // existing view.
      ViewDotProgressBinding binding_progressMain = ViewDotProgressBinding.bind(progressMain);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = rootView.findViewById(id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvUseCount;
      TextView tvUseCount = rootView.findViewById(id);
      if (tvUseCount == null) {
        break missingId;
      }

      // The layout root is cast to LinearLayout, which throws ClassCastException for any other
      // root type.
      return new VisitorActivityRecreateBinding((LinearLayout) rootView, commit, etRemark,
          ivUseCountLabel, llChannel, llExpireTime, llOutConfirm, llUseCount, outConfirm,
          binding_progressMain, refreshLayout, scrollView, tvChannel, tvExpireTime, tvUseCount);
    }
    // Example: if outConfirm and tvUseCount are both absent, the loop breaks first at outConfirm,
    // so only that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
