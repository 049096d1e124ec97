/*
 * Fills ChoiceParkingActivity's six bound view fields from a root view and routes clicks on the
 * search text and the three region rows to onViewClicked, which switches on the clicked view's id.
 * unbind reverses this, clearing the fields and detaching the listeners.
 */
package com.syvofen.tenet.module.querycar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class ChoiceParkingActivity_ViewBinding implements Unbinder {
	public ChoiceParkingActivity target;

	/**
	 * Click targets are kept so unbind can detach their listeners; the three layouts have no
	 * matching field.
	 */
	public View seachParkingView;
	public View provinceLayout;
	public View cityLayout;
	public View areaLayout;

	@UiThread
	public ChoiceParkingActivity_ViewBinding(final ChoiceParkingActivity target, View source) {
		this.target = target;

		View view;
		target.mProvinceTv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'mProvinceTv'", TextView.class);
		target.mCityTv = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCityTv'", TextView.class);
		target.mAreaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'mAreaTv'", TextView.class);
		target.mParkingNameEt = Utils.findRequiredViewAsType(source, R.id.parking_name_et, "field 'mParkingNameEt'", EditText.class);
		// The search text is both a field and a click target, so it is found once, cast into
		// seachParkingTv and given a listener.
		view = Utils.findRequiredView(source, R.id.seach_parking_tv, "field 'seachParkingTv' and method 'onViewClicked'");
		target.seachParkingTv = Utils.castView(view, R.id.seach_parking_tv, "field 'seachParkingTv'", TextView.class);
		seachParkingView = view;
		// The debouncing listener drops a click that arrives right after another, then passes the
		// view to onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.mParkingRv = Utils.findRequiredViewAsType(source, R.id.parking_rv, "field 'mParkingRv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.province_layout, "method 'onViewClicked'");
		provinceLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.city_layout, "method 'onViewClicked'");
		cityLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.area_layout, "method 'onViewClicked'");
		areaLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// target is cleared first, so a second call throws instead of clearing twice.
		ChoiceParkingActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mProvinceTv = null;
		target.mCityTv = null;
		target.mAreaTv = null;
		target.mParkingNameEt = null;
		target.seachParkingTv = null;
		target.mParkingRv = null;

		// Removing the listeners drops the references from these views back to the activity.
		seachParkingView.setOnClickListener(null);
		seachParkingView = null;
		provinceLayout.setOnClickListener(null);
		provinceLayout = null;
		cityLayout.setOnClickListener(null);
		cityLayout = null;
		areaLayout.setOnClickListener(null);
		areaLayout = null;
	}
}
