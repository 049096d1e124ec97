/*
 * Collects a house address as a chain of picks (city, residential area, building, entrance, room)
 * and submits it through AddHousePresenter. A location fix prefills the city. Each other level
 * opens a picker screen through ARouter, and the pick comes back as an EventHome on the EventBus,
 * which onUserEvent writes into the text fields and id fields. commit checks the texts, builds a
 * HouseBean and hands it to the presenter, whose reply arrives in showNotice or showError. On
 * success the house may be copied into the logged-in user, the area uploaded as current and
 * refresh events posted before the screen closes with a result.
 */
package com.syvofen.tenet.module.house;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.EventHome;
import com.syvofen.tenet.bean.house.HouseBean;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.db.bean.RegionInfo;
import com.syvofen.tenet.db.bean.User;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import app.data.UserManager;
import h.s.a.model.shop.ShopBase;
import app.building.select.SelectionView;
import house.presenter.AddHousePresenter;
import app.lantelio.LocationHelper;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;
import app.dialog.DialogFactory;
import app.util2.StringUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/House/Add")
public class HouseAddActivity extends BaseActivity implements SelectionView, LocationHelper.OnLocationListener {
    /**
     * Last fix from onLocation, kept on every callback even when the city field was already
     * filled; being static, it outlives this screen.
     */
    public static BDLocation location;
    public TitleBar2 titleBar;
    public AddHousePresenter presenter;
    public String cityId;
    /**
     * Ids of the chosen residential area, building, entrance and room, plus the area's address.
     * onUserEvent resets each deeper id to an empty string when a higher level changes, and commit
     * parses three of them as longs.
     */
    public String punitId, buId, bueId, burId, address;

    @BindView(R.id.city)
    public TextView mCityText;
    @BindView(R.id.residential)
    public TextView mResidentialText;
    @BindView(R.id.building)
    public TextView mBuildingText;
    @BindView(R.id.entrance)
    public TextView mEntranceText;
    @BindView(R.id.roomNo)
    public TextView mRoomNoText;
    /**
     * Set only by commit; saveHouseToUser does nothing while it is null.
     */
    public HouseBean houseBean;

    //传到选择城市界面的参数（只有名称和制定的位置信息）
    public RegionInfo regionInfo = new RegionInfo();

    @Override
    public void initParams() {
        setContentView(R.layout.activity_house_add);
    }


    @Override
    public void initView() {
        //初始化定位工具类
        LocationHelper.getInstance(this).requestLocation(this);
        // Registers for the EventHome picks handled in onUserEvent; onDestroy unregisters, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);

        // The presenter gets this activity as its SelectionView, so its replies come back through
        // showToast, showError and showNotice.
        presenter = new AddHousePresenter(this, this);
    }


    @Override
    public void initEvent() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitleText(R.string.add_home_title)
                .setLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }

    @Override
    public void showToast(String id) {
        cityId = id;
        regionInfo.setCityId(cityId);
    }

    @Override
    public void showError(int code, String msg) {
        dismissToasts();
        if (code == 95 || code == 94) {
            ARouter.getInstance().build("/House2/AddResult")
                    .withInt("status", code)
                    .withString("punitId", punitId)
                    .withString("buId", buId)
                    .withString("burId", burId)
                    .navigation(getActivityInstance());
        } else {
            showToast4(msg);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops location updates and leaves the EventBus, so later fixes and events are no longer
        // delivered to this screen.
        LocationHelper.getInstance(this).stop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void showNotice(String msg) {
        dismissToasts();
        setResult(100);
        showToast4(msg);
        if (!hasHouseBound()) {
            saveHouseToUser();
        } else {
            //是否设置为当前小区
            MessageDialog confirmDialog = DialogFactory.showConfirmDialog(getAppCompatActivity(), AppConfig.AppName, getString(R.string.set_curr_property), getString(R.string.text_confirm), getString(R.string.text_cancel));
            confirmDialog
                    .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View view) {
                            saveHouseToUser();
                            return false;
                        }
                    })
                    .setCancelButton(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View view) {
                            EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_LIST_REFRESH));
                            EventBus.getDefault().post(new ShopBase());
                            finish();
                            return false;
                        }
                    });
        }
    }

    /**
     * Location callback requested in initView.
     */
    @Override
    public void onLocation(BDLocation bdLocation) {
        // Fills the city only while the field is empty, so a fix arriving after the user picked a
        // city does not overwrite it. A failed fix carries no city and fills nothing.
        if (mCityText.getText().toString().isEmpty() && bdLocation.getCity() != null) {
            // Drops the last character of the reported city name; for example, a four-character
            // name keeps its first three. The shortened name is what the field, selectCity and
            // regionInfo all receive.
            String cityName = bdLocation.getCity().substring(0, bdLocation.getCity().length() - 1);
            presenter.selectCity(cityName);

            // The text update is posted to the UI thread because the callback's thread is not
            // assumed to be the main one.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mCityText.setText(cityName);
                }
            });



            //指定的位置信息
            regionInfo.setName(cityName);
            regionInfo.setLng(bdLocation.getLongitude());
            regionInfo.setLat(bdLocation.getLatitude());


        }
        location = bdLocation;
    }


    @OnClick({R.id.cityLayout, R.id.residentialLayout, R.id.buildingLayout, R.id.entranceLayout, R.id.roomNoLayout, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cityLayout:
                // The city picker receives regionInfo, which holds the located name and
                // coordinates once a fix has arrived.
                ARouter.getInstance().build("/House/ChoiceCity")
                        .withSerializable("RegionInfo", regionInfo)
                        .navigation(getActivityInstance());
                break;
            case R.id.residentialLayout:    //小区，先判断是否有城市，再选择
                if (TimeTextUtil.isBlankText(mCityText.getText().toString().trim())) {
                    showToast4(getString(R.string.my_home_choice_city_note));
                    return;
                }
                // isLocationOK tells the residential picker whether the shown city is the located
                // one.
                ARouter.getInstance().build("/House/ChoiceResidential")
                        .withString("cityId", cityId)
                        .withBoolean("isLocationOK", isCityLocated())
                        .navigation(getActivityInstance());
                break;
            case R.id.buildingLayout:    //楼号,先判断是否有城市和小区, 再选择
                if (TimeTextUtil.isBlankText(mCityText.getText().toString().trim())) {
                    showToast4(getString(R.string.my_home_choice_city_note));
                    return;
                }
                if (TimeTextUtil.isBlankText(mResidentialText.getText().toString().trim())) {
                    showToast4(getString(R.string.my_home_choice_residential_note));
                    return;
                }
                ARouter.getInstance().build("/House/ChoiceBuilding")
                        .withString("punitId", punitId)
                        .navigation(getActivityInstance());
                break;
            case R.id.entranceLayout://楼栋单元，先判断是否有城市，小区和楼号,,再选择
                if (TimeTextUtil.isBlankText(mCityText.getText().toString().trim())) {
                    showToast4(getString(R.string.my_home_choice_city_note));
                    return;
                }
                if (TimeTextUtil.isBlankText(mResidentialText.getText().toString().trim())) {
                    showToast4(getString(R.string.my_home_choice_residential_note));
                    return;
                }
                if (TimeTextUtil.isBlankText(mBuildingText.getText().toString().trim())) {
                    showToast4(getString(R.string.my_home_choice_build_note));
                    return;
                }
                ARouter.getInstance().build("/House/ChoiceEntrance")
                        .withString("punitId", punitId)
                        .withString("buId", buId)
                        .navigation(getActivityInstance());
                break;
            case R.id.roomNoLayout://房号  //判断是否有城市, 小区, 楼号，再选择
                if (TimeTextUtil.isBlankText(mCityText.getText().toString().trim())) {
                    showToast4(getString(R.string.my_home_choice_city_note));
                    return;
                }
                if (TimeTextUtil.isBlankText(mResidentialText.getText().toString().trim())) {
                    showToast4(getString(R.string.my_home_choice_residential_note));
                    return;
                }
                if (TimeTextUtil.isBlankText(mBuildingText.getText().toString().trim())) {
                    showToast4(getString(R.string.my_home_choice_build_note));
                    return;
                }

                ARouter.getInstance().build("/House/ChoiceRoom")
                        .withString("punitId", punitId)
                        .withString("buId", buId)
                        .withString("bueId", bueId)
                        .navigation(getActivityInstance());
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    //批量设置控件显示文本
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventHome event) {
        // A pick at one level clears every level below it, both text and id, so ids from an
        // earlier branch never pair with a new parent. For example, a new RESIDENTIAL pick sets
        // punitId and address and blanks building, entrance and room.
        if (event.getEvent() == EventHome.EventHomeType.CITY) {
            mCityText.setText(event.getResult());
            mResidentialText.setText("");
            mBuildingText.setText("");
            mEntranceText.setText("");
            mRoomNoText.setText("");
            cityId = event.getId();
            punitId = "";
            buId = "";
            bueId = "";
            burId = "";
        } else if (event.getEvent() == EventHome.EventHomeType.RESIDENTIAL) {
            mResidentialText.setText(event.getResult());
            mBuildingText.setText("");
            mEntranceText.setText("");
            mRoomNoText.setText("");
            address = event.getAddr();
            punitId = event.getId();
            buId = "";
            bueId = "";
            burId = "";

        } else if (event.getEvent() == EventHome.EventHomeType.BUILD) {
            mBuildingText.setText(event.getResult());
            mEntranceText.setText("");
            mRoomNoText.setText("");
            buId = event.getId();
            bueId = "";
            burId = "";

        } else if (event.getEvent() == EventHome.EventHomeType.ENTRANCE) {
            mEntranceText.setText(event.getResult());
            mRoomNoText.setText("");
            bueId = event.getId();
            burId = "";

        } else if (event.getEvent() == EventHome.EventHomeType.ROOM) {
            mRoomNoText.setText(event.getResult());
            burId = event.getId();
        }
    }


    /**
     * Validates the city, residential, building and room texts in that order, toasting the first
     * blank one. The ids then go into the bean as longs, and Long.valueOf throws
     * NumberFormatException on any non-numeric string, so the ids must match the texts set by
     * onUserEvent. The entrance is neither checked nor sent.
     */
    public final void commit() {
        String city = mCityText.getText().toString().trim();
        String residential = mResidentialText.getText().toString().trim();
        String building = mBuildingText.getText().toString().trim();
        String roomNo = mRoomNoText.getText().toString().trim();

        if (TimeTextUtil.isBlankText(city)) {
            showToast4(getString(R.string.my_home_choice_city_note));
            return;
        }
        if (TimeTextUtil.isBlankText(residential)) {
            showToast4(getString(R.string.my_home_choice_residential_note));
            return;
        }

        if (TimeTextUtil.isBlankText(building)) {
            showToast4(getString(R.string.my_home_choice_build_note));
            return;
        }

        if (TimeTextUtil.isBlankText(roomNo)) {
            showToast4(getString(R.string.my_home_choice_room_note));
            return;
        }

        houseBean = new HouseBean();
        houseBean.setPunitId(Long.valueOf(punitId));
        houseBean.setBuId(Long.valueOf(buId));
        houseBean.setBurId(Long.valueOf(burId));

        houseBean.setPunitName(residential);
        // House info is the building text joined directly to the room text, e.g. "B2" and "1001"
        // give "B21001".
        houseBean.setHinfo(building + roomNo);
        houseBean.setAddr(address);

        // This committing toast stays up until showError or showNotice dismisses it.
        showWarningToast(getString(R.string.committing));
        presenter.addHouse(houseBean);


    }

    /**
     * True only when a user is logged in and already has a non-empty residential-area name.
     */
    public final boolean hasHouseBound() {
        User user = App.getInstance().getLoginUser();
        if (user != null) {
            if (!StringUtils2.isEmpty(user.getPunitName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * True when the located city name contains the shown city text. For example, located "Abc"
     * with field "Abc" gives true. It is false after the user picks another city, and false before
     * any fix has set the name.
     */
    public boolean isCityLocated() {
        return regionInfo.getName() != null && regionInfo.getName().contains(mCityText.getText().toString().trim());
    }

    /**
     * Copies the committed house into the logged-in user and saves it, uploads the area as
     * current, posts the refresh events, then finishes with result 0 and the punitId extra.
     * Without a logged-in user, only the local update is skipped.
     */
    public void saveHouseToUser() {
        if (houseBean == null) {
            return;
        }

        //更新用户记录
        User user = App.getInstance().getLoginUser();
        if (user != null) {
            user.setPunitId(String.valueOf(houseBean.getPunitId()));
            user.setPunitName(houseBean.getPunitName());
            user.setBurId(String.valueOf(houseBean.getBurId()));
            user.setHinfo(houseBean.getHinfo());
            user.setAddr(houseBean.getAddr());
            user.setIsHasHouse(String.valueOf(1));

            UserManager.getInstance(this).updateUser(user);
        }

        //上传当前小区！！！！
        presenter.uploadCurrentCmu(String.valueOf(houseBean.getPunitId()));


        EventBus.getDefault().post(new BaseEvent(BaseEventType.HOUSE_LIST_REFRESH, houseBean));
        EventBus.getDefault().post(new ShopBase());

        Intent intent = new Intent();
        intent.putExtra("punitId", houseBean.getPunitId() + "");
        setResult(0, intent);
        finish();
    }
}
