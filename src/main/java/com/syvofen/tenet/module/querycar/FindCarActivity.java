/*
 * Looks up a car's lot in one parking unit by plate number. The routed ParkBean supplies the unit
 * id and the title, and its video-guide flag decides whether the search is enabled at all.
 * initEvent reads parkId, which initView sets, so it must run after initView. It has the presenter
 * load the unit's devices and binds plateLots to a two-column grid. A custom key pad builds the
 * plate text, and the find button asks the presenter to search. onPlatesLoaded refills plateLots
 * in place. Tapping an item's child view goes through the permission dialog, which routes to
 * "/FindCar/LanteLio" with the chosen lot, the result's places and passables, and the loaded
 * devices.
 */
package com.syvofen.tenet.module.querycar;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.DeviceListBeanNew;
import com.syvofen.tenet.bean.ParkBean;
import com.syvofen.tenet.bean.PlateListBeanNew;
import com.syvofen.tenet.bean.PlateLot;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.lantelio.FindCarPresenter;
import app.lantelio.PlateListView;
import app.permission.action.BleNaviAction;
import app.widget.TitleBar2;
import app.permission.dialog.PermissionDialogHelper;
import app.refresh.Refreshable;
import app.util.Logger;
import app.util.TimeTextUtil;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过车牌查询车辆位置
 */
@Route(path = "/FindCar/Find")
public class FindCarActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, PlateListView {
    @BindView(R.id.find_car_but)
    public TextView butFind;
    @BindView(R.id.find_car_rv)
    public RecyclerView findCarRv;
    @BindView(R.id.linear_hint)
    public ImageView linearHint;
    @BindView(R.id.linear_hint1)
    public TextView linearHint1;

    /**
     * Panel holding the on-screen plate key pad. Touching the plate field shows it, and the find
     * and sure keys hide it.
     */
    @Nullable
    @BindView(R.id.keyboard_text)
    public RelativeLayout keyboard_text;
    @BindView(R.id.plate_num)
    public EditText plateNumET;
    /**
     * Mirrors plateText after every key press. It is made visible only when the field is touched
     * in landscape orientation.
     */
    @BindView(R.id.plate_show)
    public TextView plate_show;
    public RecycleViewDivider divider;
    public FindCarAdapter carAdapter;
    public PermissionDialogHelper loader;
    public FindCarPresenter searchPresenter;
    /**
     * Result of the last search. The item-click route reads places and passables from it.
     */
    public PlateListBeanNew plateListBean;
    /**
     * Copy of the devices reported by the presenter. It stays null until onDevicesLoaded runs and
     * is passed on unchanged when routing.
     */
    public ArrayList<DeviceListBeanNew> deviceList;
    public TitleBar2 titleBar;
    /**
     * Set by the generated injector from the "data" intent extra.
     */
    @Autowired(name = "data")
    public ParkBean park;
    /**
     * Unit id kept as a string. Each presenter call parses it with Long.valueOf, which throws on
     * non-numeric text.
     */
    public String parkId;
    /**
     * Working copy of the plate text, rebuilt from the EditText at the start of every click.
     */
    public String plateText = "";

    //车位list
    public List<PlateLot> plateLots = new ArrayList<>();

    /**
     * 加载布局
     */
    @Override
    public void initParams() {
        setContentView(R.layout.activity_find_car);
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView() {
        // If park is null, getPunitId throws and the exception is caught here. parkId then stays
        // null, so initEvent finishes the activity.
        try {
            parkId = park.getPunitId();

            titleBar = new TitleBar2(this);
            titleBar.setLeftIcon(R.mipmap.back)
                    .setTitle(park.getPunitName())
                    .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        loader = new PermissionDialogHelper(this);
        // Only the flag value "1" enables search: the find button becomes clickable and touching
        // the field opens the custom key pad.
        if (park != null && "1".equals(park.getIsVideoGuide())) {
            linearHint.setVisibility(View.VISIBLE);
            linearHint1.setVisibility(View.GONE);
            butFind.setClickable(true);
            plateNumET.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    keyboard_text.setVisibility(View.VISIBLE);

                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        plate_show.setVisibility(View.VISIBLE);
                    }
                    // Returning true consumes the touch, so the EditText's own touch handling does
                    // not run and only the custom pad is offered.
                    return true;
                }
            });

        } else {
            linearHint.setVisibility(View.GONE);
            linearHint1.setVisibility(View.VISIBLE);
            butFind.setClickable(false);
            // A null key listener stops the field from taking typed input, so its text cannot
            // change by typing.
            plateNumET.setKeyListener(null);
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void initEvent() {
        // Guards the case where park was missing or had no unit id; nothing below works without
        // parkId.
        if (parkId == null) {
            finish();
            return;
        }
        searchPresenter = new FindCarPresenter(this, this);
        searchPresenter.loadDeviceList(Long.valueOf(parkId));
        // The adapter holds the same plateLots instance that onPlatesLoaded clears and refills, so
        // notifyDataSetChanged is enough to show new results.
        carAdapter = new FindCarAdapter(R.layout.item_find_car, plateLots, this);
        divider = new RecycleViewDivider(FindCarActivity.this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_1dp);
        findCarRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        findCarRv.setAdapter(carAdapter);
        findCarRv.addItemDecoration(divider);
        carAdapter.setOnItemChildClickListener(this);
        carAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDevicesLoaded(List<DeviceListBeanNew> deviceList) {
        // Copies the devices into an ArrayList, which is Serializable, as withSerializable needs
        // when the list is routed onward.
        this.deviceList = new ArrayList<>(deviceList);
    }

    @Override
    public void onPlatesLoaded(PlateListBeanNew plateListBean) {
        this.plateListBean = plateListBean;
        linearHint.setVisibility(View.GONE);
        findCarRv.setVisibility(View.VISIBLE);
        // Closes toasts shown through the base class, such as the one opened when the search
        // started.
        dismissToasts();

        // Clears and refills the shared list rather than replacing it, so the adapter keeps seeing
        // the current data.
        plateLots.clear();
        plateLots.addAll(plateListBean.data.lots);
        carAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {

        // Routing happens inside the refresh callback of a BleNaviAction handed to the permission
        // helper. Items exist only after onPlatesLoaded, so plateListBean is set by then, but
        // deviceList may still be null if the devices have not loaded.
        loader.show(new BleNaviAction(new Refreshable() {
            @Override
            public void refresh() {
                ARouter.getInstance().build("/FindCar/LanteLio")
                        .withSerializable("PlateLot", (Serializable) plateLots.get(position))
                        .withSerializable("PlatePlace", plateListBean.data.places)
                        .withSerializable("PlatePassable", plateListBean.data.passables)
                        .withSerializable("DeviceListBeanNew", deviceList)
                        .navigation(getActivityInstance());
            }
        }));
    }

    /**
     * Hides both the hint and the list, leaving the result area empty.
     */
    @Override
    public void onMessage(String msg) {
        linearHint.setVisibility(View.GONE);
        findCarRv.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String msg) {
        linearHint.setVisibility(View.GONE);
        // Keeps the list visible, so the previous results stay on screen alongside the error
        // toast.
        findCarRv.setVisibility(View.VISIBLE);
        showInfoToast(msg);
    }


    /**
     * One handler serves the find button, the 36 letter and digit keys, sure and backspace.
     */
    @OnClick({R.id.find_car_but, R.id.num0, R.id.num1, R.id.num2, R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7,
            R.id.num8, R.id.num9, R.id.numQ, R.id.numW, R.id.numE, R.id.numR, R.id.numT, R.id.numY, R.id.numU,
            R.id.numI, R.id.numO, R.id.numP, R.id.numA, R.id.numS, R.id.numD, R.id.numF, R.id.numG, R.id.numH,
            R.id.numJ, R.id.numK, R.id.numL, R.id.numZ, R.id.numX, R.id.numC, R.id.numV, R.id.numB, R.id.numN,
            R.id.numM, R.id.sure, R.id.num_backspace})
    public void onViewClicked(View view) {
        // Rereads the trimmed field text on each click, so keys append to what is actually shown.
        // For example, a field showing "AB1" plus the C key gives "AB1C".
        plateText = plateNumET.getText().toString().trim();
        switch (view.getId()) {
            case R.id.find_car_but:
                keyboard_text.setVisibility(View.GONE);
                showWarningToast("");
                // Searches with whatever text is current, including an empty string.
                searchPresenter.findCarByPlate(Long.valueOf(parkId), plateText);
                break;
            case R.id.numA:
                plateText += "A";
                break;
            case R.id.numB:
                plateText += "B";
                break;
            case R.id.numC:
                plateText += "C";
                break;
            case R.id.numD:
                plateText += "D";
                break;
            case R.id.numE:
                plateText += "E";
                break;
            case R.id.numF:
                plateText += "F";
                break;
            case R.id.numG:
                plateText += "G";
                break;
            case R.id.numH:
                plateText += "H";
                break;
            case R.id.numI:
                plateText += "I";
                break;
            case R.id.numJ:
                plateText += "J";
                break;
            case R.id.numK:
                plateText += "K";
                break;
            case R.id.numL:
                plateText += "L";
                break;
            case R.id.numM:
                plateText += "M";
                break;
            case R.id.numN:
                plateText += "N";
                break;
            case R.id.numO:
                plateText += "O";
                break;
            case R.id.numP:
                plateText += "P";
                break;
            case R.id.numQ:
                plateText += "Q";
                break;
            case R.id.numR:
                plateText += "R";
                break;
            case R.id.numS:
                plateText += "S";
                break;
            case R.id.numT:
                plateText += "T";
                break;
            case R.id.numU:
                plateText += "U";
                break;
            case R.id.numV:
                plateText += "V";
                break;
            case R.id.numW:
                plateText += "W";
                break;
            case R.id.numX:
                plateText += "X";
                break;
            case R.id.numY:
                plateText += "Y";
                break;
            case R.id.numZ:
                plateText += "Z";
                break;
            //退格键往回删
            case R.id.num_backspace:
                Logger.debug("--->", plateNumET.getText().toString().trim());
                // Rebuilds plateText from the field through TimeTextUtil.removeLastChar and writes
                // it back. The shared tail below then writes the same value again.
                plateText = TimeTextUtil.removeLastChar(plateNumET.getText().toString().trim());
                plateNumET.setText(plateText);
                break;

            case R.id.sure:
                keyboard_text.setVisibility(View.GONE);
                break;
            case R.id.num1:
                plateText += "1";
                break;
            case R.id.num2:
                plateText += "2";
                break;
            case R.id.num3:
                plateText += "3";
                break;
            case R.id.num4:
                plateText += "4";
                break;
            case R.id.num5:
                plateText += "5";
                break;
            case R.id.num6:
                plateText += "6";
                break;
            case R.id.num7:
                plateText += "7";
                break;
            case R.id.num8:
                plateText += "8";
                break;
            case R.id.num9:
                plateText += "9";
                break;
            case R.id.num0:
                plateText += "0";
                break;
        }

        // Shared tail for every key: it writes plateText back to the field, which the find and
        // sure keys leave unchanged apart from trimming, then moves the cursor to the end and
        // mirrors the text into plate_show.
        plateNumET.setText(plateText);
        plateNumET.setSelection(plateNumET.getText().toString().length());
        plate_show.setText(plateText);

    }

}
