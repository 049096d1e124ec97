/*
 * Lets the user pick a parking lot and hand it to the find-car screen. The lot can be found by
 * narrowing province, city and area in a picker dialog plus an optional name, or by a one-time
 * nearby lookup from the first location fix. Every query goes to the ParkListModel presenter,
 * which answers through showParks or showError. Results refill parkList, the same list the adapter
 * draws from, and tapping a row opens the find route with that lot. A five-second timer warns when
 * no fix arrives, and each lower region tier needs the one above it.
 */
package com.syvofen.tenet.module.querycar;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.bean.ParkBean;

import app.common.city.City;
import app.area.data.AreaData;
import app.lantelio.LocationHelper;
import app.lantelio.ParkListModel;
import app.lantelio.ParkListView;
import car.control.CityChoiceDialog;
import app.util.Logger;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择停车场
 */
@Route(path = "/FindCar/ChoiceParking")
public class ChoiceParkingActivity extends BaseActivity implements ParkListView, CityChoiceDialog.CityChoiceListener, LocationHelper.OnLocationListener {
    @BindView(R.id.province_tv)
    public TextView mProvinceTv;
    @BindView(R.id.city)
    public TextView mCityTv;
    @BindView(R.id.area_tv)
    public TextView mAreaTv;
    @BindView(R.id.parking_name_et)
    public EditText mParkingNameEt;
    @BindView(R.id.seach_parking_tv)
    public TextView seachParkingTv;
    @BindView(R.id.parking_rv)
    public RecyclerView mParkingRv;
    public static String TAG = "ChoiceParkingActivity";

    /**
     * Picker tiers that pickLevel holds; because they are constants they can serve as the case
     * labels in onCityChosen.
     */
    public final int provinceLevel = 1;
    public final int cityLevel = 2;
    public final int areaLevel = 3;
    public TitleBar2 titleBar;
    public CityChoiceDialog pickerDialog;
    public List<City> pickerItems;
    public int pickLevel;
    /**
     * Codes of the chosen regions, where an empty string means not chosen; queryParking sends them
     * as they are, so an unset tier puts an empty value in the request.
     */
    public String areaCode = "", cityCode = "", provinceCode = "";
    public ChoiceParkingAdapter adapter;
    /**
     * Same list object the adapter was built with, so it is only cleared and refilled, never
     * replaced, or the adapter would stop seeing updates.
     */
    public List<ParkBean> parkList;
    /**
     * Turned off by the first location fix so later fixes do not start another nearby query.
     */
    public boolean needLocation = true;
    public ParkListModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout already in place, because each required lookup in the binding
        // throws when its view is missing.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationHelper.getInstance(this).stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location updates stop when the screen leaves the foreground; onDestroy stops them again.
        LocationHelper.getInstance(this).stop();
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_choice_parking);
    }

    /**
     * The title bar's back arrow closes this screen.
     */
    @Override
    public void initView() {

        (titleBar = new TitleBar2(this)).setLeftImage(R.mipmap.back).setTitle(R.string.choice_car).setLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();
    }

    @Override
    public void initEvent() {
        // Both lists are created before the adapter and the picker dialog that are handed them.
        parkList = new ArrayList<>();
        pickerItems = new ArrayList<>();
        pickerDialog = new CityChoiceDialog(this, pickerItems, this);
        //开始定位
        LocationHelper.getInstance(this).requestLocation(this);
        adapter = new ChoiceParkingAdapter(this, parkList, R.layout.item_list_parking);
        //垂直滑动
        LinearLayoutManager strOneManager = new LinearLayoutManager(this);
        strOneManager.setOrientation(LinearLayoutManager.VERTICAL);
        mParkingRv.setLayoutManager(strOneManager);
        mParkingRv.setAdapter(adapter);
        // The presenter must exist before queryParking, which calls it at once with all region
        // codes blank and the current name text to load an initial list.
        presenter = new ParkListModel(this, this);
        queryParking();
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes parkList, which matches the adapter rows because they share the
                // list; the lot goes under the key "data", and the cast needs ParkBean to be
                // Serializable.
                ARouter.getInstance().build("/FindCar/Find").withSerializable("data", (Serializable) parkList.get(position)).navigation(getActivityInstance());
            }
        });
        // Started last; onLocation cancels it, otherwise onFinish shows the failure toast after
        // 5000 ms.
        locateTimer.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, hide the keyboard when the touch lands outside the focused EditText, then
        // dispatch as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前的焦点控件
            View view = getCurrentFocus();
            //判断是否需要隐藏键盘
            if (shouldHideKeyboard(view, ev)) {
                //获取系统服务(输入法管理器)
                InputMethodManager manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager != null)
                    //隐藏键盘
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions take the platform's default order: the window's views first, then this
        // activity's onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return  onTouchEvent(ev);
    }

    /**
     * True only when an EditText has focus and the touch is outside its box. Example: an EditText
     * at (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to 250, so a touch at x 50
     * returns true; the tests are strict, so x exactly 100 also counts as outside.
     */
    public  boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // 有焦点的EditText的范围
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // 返回true就是隐藏输入法，否则不隐藏
            return !(event.getX() > left) || !(event.getX() < right) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;

    }

    /**
     * City needs a province and area needs a city; otherwise a toast asks for the missing tier and
     * no picker opens. The search text reruns queryParking.
     */
    @OnClick({R.id.province_layout, R.id.city_layout, R.id.area_layout, R.id.seach_parking_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Provinces are listed under a fixed parent code; the lower tiers list the children of
            // the code chosen one tier up.
            case R.id.province_layout:
                //省份
                showPicker("1", provinceLevel);
                break;
            case R.id.city_layout:
                //城市
                if (TimeTextUtil.isBlankText(provinceCode))
                    showToast4("请选择省份");
                else
                    showPicker(provinceCode, cityLevel);
                break;
            case R.id.area_layout:
                //区域
                if (TimeTextUtil.isBlankText(cityCode))
                    showToast4("请选择城市");
                else
                    showPicker(cityCode, areaLevel);
                break;
            case R.id.seach_parking_tv:
                //查询停车场
                queryParking();
                break;
        }
    }

    @Override
    public void onCityChosen(City city) {
        // Picking a province clears the city and area below it, picking a city clears the area.
        dismissPicker();
        // pickLevel was set by the showPicker call that opened the dialog, so it tells which tier
        // the chosen City fills.
        switch (pickLevel) {
            case provinceLevel:
                provinceCode = city.getCode();
                mProvinceTv.setText(city.getName());
                cityCode = "";
                areaCode = "";
                mCityTv.setText("");
                mAreaTv.setText("");
                break;
            case cityLevel:
                cityCode = city.getCode();
                mCityTv.setText(city.getName());
                areaCode = "";
                mAreaTv.setText("");
                break;
            case areaLevel:
                areaCode = city.getCode();
                mAreaTv.setText(city.getName());
                break;

        }
    }


    /**
     * Presenter callbacks may arrive off the UI thread, so the update is posted. A null or empty
     * result clears the list.
     */
    @Override
    public void showParks(final List<ParkBean> parks) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissToasts();
                parkList.clear();
                if (parks != null && parks.size() > 0) {
                    parkList.addAll(parks);
                }
                // Redraws every row, since the whole list was replaced.
                adapter.notifyDataSetChanged();
            }
        });

    }

    public final void showPicker(String pCode, int level) {
        try {
            // getSubAreas gives the children of pCode, and a copy goes to the dialog. An exception
            // is only printed: the picker stays closed, and pickLevel stays as it was when the
            // lookup itself fails.
            ArrayList<City> list = new ArrayList<City>(AreaData.getSubAreas(pCode));
            // Set before the showing check, so it changes even when the dialog is already open and
            // no new list is shown.
            pickLevel = level;
            if (pickerDialog != null && !pickerDialog.isShowing()) {
                pickerDialog.updateCities(list);
                pickerDialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dismissPicker() {
        // Cancels only an open dialog, so calling it with the dialog closed does nothing.
        if (pickerDialog != null && pickerDialog.isShowing())
            pickerDialog.cancel();
    }

    @Override
    public void showError(final String token) {
        // Removes only the loading toast that queryParking showed; the list keeps its previous
        // rows.
        dismissToasts();
    }

    /**
     * Every key is always sent: unset tiers carry empty strings and an empty box sends an empty
     * name. The toast shown first stays until showParks or showError dismisses it.
     */
    public final void queryParking() {
        String name = mParkingNameEt.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("proCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("areaCode", areaCode);
        map.put("punitName", name);
        showWarningToast("");
        presenter.queryParkList(map);
    }

    @Override
    public void onLocation(final BDLocation location) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.log(TAG, "经度：" + location.getLongitude() + "纬度：" + location.getLatitude());
                // Every fix stops the failure timer, even after the one-time nearby query has
                // already run.
                locateTimer.cancel();
                if(needLocation){
                    needLocation = false;
                    HashMap<String, String> map = new HashMap<>();
                    // Coordinates are sent as decimal strings, made by joining each double with an
                    // empty string.
                    map.put("lng", "" + location.getLongitude());
                    map.put("lat", "" + location.getLatitude());
                    presenter.queryNearbyParkList(map);
                }

            }
        });

    }

    //5秒定位定时器
    public LocateTimer locateTimer = new LocateTimer(5000, 1000);


    /**
     * Counts down five seconds in one-second ticks; the ticks do nothing, and only the finish
     * reports that location failed.
     */
    public class LocateTimer extends CountDownTimer {
        public LocateTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast4("定位失败，请选停车场");
                }
            });
            //没有定位信息
        }
    }

    /**
     * Each edit reruns queryParking with the new name, and the search text is visible only while
     * the box holds text.
     */
    public TextWatcher searchWatcher = new TextWatcher() {
        public void afterTextChanged(Editable editable) {
            queryParking();
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            if (TextUtils.isEmpty(charSequence.toString())) {
                seachParkingTv.setVisibility(View.GONE);
            } else {
                seachParkingTv.setVisibility(View.VISIBLE);
            }
        }
    };
}
