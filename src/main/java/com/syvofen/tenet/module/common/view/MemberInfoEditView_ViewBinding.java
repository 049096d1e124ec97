/*
 * Connects a MemberInfoEditView to the child views of its layout. The constructor finds each
 * required view under source, casts it and stores it in a field of the target. It then makes ten
 * row containers call the target's onViewClicked through debounced click listeners. The rows are
 * also kept in this object's own fields, because unbind needs them again to strip those listeners.
 * Construct it once on the UI thread after the layout is inflated, and call unbind at most once;
 * afterwards every bound field of the target is null.
 */
package com.syvofen.tenet.module.common.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class MemberInfoEditView_ViewBinding implements Unbinder {
  /**
   * The view being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public MemberInfoEditView target;

  /**
   * Each of these fields holds one clickable row found in the constructor, kept only so unbind can
   * remove its listener; none of them is written to the target.
   */
  public View viewInfoContainerVisible;

  public View viewNationality;

  public View viewNation;

  public View viewBirthday;

  public View viewHouseType;

  public View viewCheckInTime;

  public View viewPeopleCategory;

  public View viewHouseSepState;

  public View viewComeTime;

  public View viewVisaValidPeriod;

  /**
   * Every listed id must exist under source; a missing id or a view of the wrong class makes the
   * Utils lookup throw, so a layout change that drops or retypes one of these views fails here
   * rather than later as a null field.
   */
  @UiThread
  public MemberInfoEditView_ViewBinding(final MemberInfoEditView target, View source) {
    this.target = target;

    // Reused for each clickable row below; its value is copied into the matching field before the
    // next lookup overwrites it.
    View view;
    // The quoted string only names the field in the exception message if the lookup fails.
    target.tvInfoContainerVisible = Utils.findRequiredViewAsType(source, R.id.tvInfoContainerVisible, "field 'tvInfoContainerVisible'", TextView.class);
    target.ivInfoContainerVisible = Utils.findRequiredViewAsType(source, R.id.ivInfoContainerVisible, "field 'ivInfoContainerVisible'", ImageView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
    target.etBirthPlace = Utils.findRequiredViewAsType(source, R.id.etBirthPlace, "field 'etBirthPlace'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tvCheckInTime, "field 'tvCheckInTime'", TextView.class);
    target.tvPeopleCategory = Utils.findRequiredViewAsType(source, R.id.tvPeopleCategory, "field 'tvPeopleCategory'", TextView.class);
    target.tvHouseSepState = Utils.findRequiredViewAsType(source, R.id.tvHouseSepState, "field 'tvHouseSepState'", TextView.class);
    // The container is bound alongside its text view, giving the target a handle on the whole row
    // as well as its text.
    target.llHouseSepStateContainer = Utils.findRequiredViewAsType(source, R.id.llHouseSepStateContainer, "field 'llHouseSepStateContainer'", LinearLayout.class);
    target.tvComeTime = Utils.findRequiredViewAsType(source, R.id.tvComeTime, "field 'tvComeTime'", TextView.class);
    target.llComeTimeContainer = Utils.findRequiredViewAsType(source, R.id.llComeTimeContainer, "field 'llComeTimeContainer'", LinearLayout.class);
    target.tvVisaValidPeriod = Utils.findRequiredViewAsType(source, R.id.tvVisaValidPeriod, "field 'tvVisaValidPeriod'", TextView.class);
    target.llVisaValidPeriodContainer = Utils.findRequiredViewAsType(source, R.id.llVisaValidPeriodContainer, "field 'llVisaValidPeriodContainer'", LinearLayout.class);
    target.etEngName = Utils.findRequiredViewAsType(source, R.id.etEngName, "field 'etEngName'", EditText.class);
    target.etEngLastName = Utils.findRequiredViewAsType(source, R.id.etEngLastName, "field 'etEngLastName'", EditText.class);
    target.llEngNameContainer = Utils.findRequiredViewAsType(source, R.id.llEngNameContainer, "field 'llEngNameContainer'", LinearLayout.class);
    target.ivNationalityLabel = Utils.findRequiredViewAsType(source, R.id.ivNationalityLabel, "field 'ivNationalityLabel'", ImageView.class);
    target.ivNationLabel = Utils.findRequiredViewAsType(source, R.id.ivNationLabel, "field 'ivNationLabel'", ImageView.class);
    target.ivBirthdayLabel = Utils.findRequiredViewAsType(source, R.id.ivBirthdayLabel, "field 'ivBirthdayLabel'", ImageView.class);
    target.ivHouseTypeLabel = Utils.findRequiredViewAsType(source, R.id.ivHouseTypeLabel, "field 'ivHouseTypeLabel'", ImageView.class);
    target.ivCheckInTimeLabel = Utils.findRequiredViewAsType(source, R.id.ivCheckInTimeLabel, "field 'ivCheckInTimeLabel'", ImageView.class);
    target.ivPeopleCategoryLabel = Utils.findRequiredViewAsType(source, R.id.ivPeopleCategoryLabel, "field 'ivPeopleCategoryLabel'", ImageView.class);
    target.ivHouseSepStateLabel = Utils.findRequiredViewAsType(source, R.id.ivHouseSepStateLabel, "field 'ivHouseSepStateLabel'", ImageView.class);
    target.ivComeTimeLabel = Utils.findRequiredViewAsType(source, R.id.ivComeTimeLabel, "field 'ivComeTimeLabel'", ImageView.class);
    target.ivVisaValidPeriodLabel = Utils.findRequiredViewAsType(source, R.id.ivVisaValidPeriodLabel, "field 'ivVisaValidPeriodLabel'", ImageView.class);
    target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.llInfoContainer, "field 'llInfoContainer'", LinearLayout.class);
    // Clickable rows are looked up as plain View, since only setOnClickListener is needed;
    // llInfoContainerVisible is a different id from the text and image bound above, so the
    // listener sits on the container.
    view = Utils.findRequiredView(source, R.id.llInfoContainerVisible, "method 'onViewClicked'");
    viewInfoContainerVisible = view;
    // DebouncingOnClickListener forwards to doClick only while its shared enabled flag is set,
    // then clears it until a post to the main thread restores it, so a second tap on any debounced
    // view in the same frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every row routes to this same method with the tapped view, so onViewClicked must tell
        // rows apart by the view it receives; the listener also captures target, which is why
        // unbind removes it.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNationality, "method 'onViewClicked'");
    viewNationality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNation, "method 'onViewClicked'");
    viewNation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBirthday, "method 'onViewClicked'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHouseType, "method 'onViewClicked'");
    viewHouseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckInTime, "method 'onViewClicked'");
    viewCheckInTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPeopleCategory, "method 'onViewClicked'");
    viewPeopleCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHouseSepState, "method 'onViewClicked'");
    viewHouseSepState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llComeTime, "method 'onViewClicked'");
    viewComeTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVisaValidPeriod, "method 'onViewClicked'");
    viewVisaValidPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * CallSuper makes a subclass that overrides unbind still run this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberInfoEditView target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, with the local copy used for the rest, so the guard above
    // trips even if a later step throws.
    this.target = null;

    // Nulling each bound field drops the target's references to the layout's views; any later
    // access through these fields gives a NullPointerException.
    target.tvInfoContainerVisible = null;
    target.ivInfoContainerVisible = null;
    target.tvNationality = null;
    target.tvNation = null;
    target.etBirthPlace = null;
    target.tvBirthday = null;
    target.tvHouseType = null;
    target.tvCheckInTime = null;
    target.tvPeopleCategory = null;
    target.tvHouseSepState = null;
    target.llHouseSepStateContainer = null;
    target.tvComeTime = null;
    target.llComeTimeContainer = null;
    target.tvVisaValidPeriod = null;
    target.llVisaValidPeriodContainer = null;
    target.etEngName = null;
    target.etEngLastName = null;
    target.llEngNameContainer = null;
    target.ivNationalityLabel = null;
    target.ivNationLabel = null;
    target.ivBirthdayLabel = null;
    target.ivHouseTypeLabel = null;
    target.ivCheckInTimeLabel = null;
    target.ivPeopleCategoryLabel = null;
    target.ivHouseSepStateLabel = null;
    target.ivComeTimeLabel = null;
    target.ivVisaValidPeriodLabel = null;
    target.llInfoContainer = null;

    // Removing each listener breaks the link from the row view back to the target that the
    // anonymous listener captured; then the row field itself is dropped.
    viewInfoContainerVisible.setOnClickListener(null);
    viewInfoContainerVisible = null;
    viewNationality.setOnClickListener(null);
    viewNationality = null;
    viewNation.setOnClickListener(null);
    viewNation = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewHouseType.setOnClickListener(null);
    viewHouseType = null;
    viewCheckInTime.setOnClickListener(null);
    viewCheckInTime = null;
    viewPeopleCategory.setOnClickListener(null);
    viewPeopleCategory = null;
    viewHouseSepState.setOnClickListener(null);
    viewHouseSepState = null;
    viewComeTime.setOnClickListener(null);
    viewComeTime = null;
    viewVisaValidPeriod.setOnClickListener(null);
    viewVisaValidPeriod = null;
  }
}
