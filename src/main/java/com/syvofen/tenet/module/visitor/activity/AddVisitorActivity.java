/*
 * Collects a visitor pass request and submits it through a VisitorRecordPresenter: visitor info,
 * expiry time, number of uses, door channels, head count, remark and an optional face photo.
 * initEvent fetches the visitor config, and onVisitorConfigLoaded derives from it the allowed date
 * range, the default expiry and the use-count choices. Screens opened with request codes 101, 102
 * and 103 return the visitor info, use count and channel selection to onActivityResult, while a
 * face path arrives as an EventBus event. Each update method redraws one section from its field,
 * and commit validates, sends everything, then shows the visitor code and closes.
 */
package com.syvofen.tenet.module.visitor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.common.CheckItem;
import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.bean.doorchannel.DoorChannelAuth;
import com.syvofen.tenet.bean.visitor.VisitorConfig;
import com.syvofen.tenet.bean.visitor.VisitorRecordResult;
import com.syvofen.tenet.bo.visitor.VisitorInfoBO;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.view.progress.DotProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.visitor.contract.VisitorRecordContract;
import app.visitor.contract.VisitorRecordView;
import visitor.code.dialog.VisitorCodeDialog;
import app.visitor.presenter.VisitorRecordPresenter;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;
import app.dialog.DialogFactory;
import app.listener.DateSelectListener;
import app.util2.DateUtils;
import app.util2.EditTextUtils;
import app.util2.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/Visitor/Add")
public class AddVisitorActivity extends BaseActivity implements VisitorRecordView {

    /**
     * Set by onVisitorConfigLoaded; its limits decide startDate, endDate, expireTime,
     * useCountItems and whether the face section shows.
     */
    public VisitorConfig visitorConfig;
    public VisitorInfoBO visitorInfo;

    @BindView(R.id.tvVisitorInfo)
    public TextView tvVisitorInfo;

    @BindView(R.id.tvChannel)
    public TextView tvChannel;

    @BindView(R.id.etRemark)
    public EditText etRemark;

    @BindView(R.id.tvExpireTime)
    public TextView tvExpireTime;

    public TitleBar2 titleBar;
    public VisitorRecordContract presenter;

    /**
     * Chosen expiry; the picker bounds it by startDate and endDate, and endDate stays null when
     * the config has no day limit (-1).
     */
    public Date expireTime;
    public Date startDate;
    public Date endDate;

    @BindView(R.id.tvUseCount)
    public TextView tvUseCount;

    @BindView(R.id.ivUseCountLabel)
    public ImageView ivUseCountLabel;

    @BindView(R.id.llUseCount)
    public LinearLayout llUseCount;

    /**
     * Null means unlimited uses (count limit -1); updateUseCountText then disables the row and
     * commit sends -1.
     */
    public CheckItem useCount;
    public ArrayList<CheckItem> useCountItems;

    public ArrayList<DoorChannel> doorChannels;
    /**
     * Channels the user authorizes; null means none selected, which is what updateChannelText
     * checks.
     */
    public ArrayList<DoorChannelAuth> doorChannelAuths;

    /**
     * Local file path of the chosen face photo; blank means no photo.
     */
    public String facePath;

    @BindView(R.id.faceLayout)
    public View mFaceLayout;

    @BindView(R.id.addFaceImage)
    public ImageView mAddFaceImage;

    @BindView(R.id.faceImage)
    public ImageView mFaceImage;

    @BindView(R.id.deleteFaceImage)
    public ImageView mDeleteFaceImage;

    @BindView(R.id.progressMain)
    public DotProgressBar progressMain;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.etPersonCount)
    public EditText etPersonCount;

    @Override
    public void initEvent() {
        // The presenter is created before any fetch. The update calls that follow draw the empty
        // form because every field is still unset.
        presenter = new VisitorRecordPresenter(this, this);
        presenter.fetchVisitorConfig();
        updateVisitorInfoText();
        updateFaceImage();
        updateChannelText();
    }

    @Override
    public void initParams() {
        setContentView(R.layout.visitor_activity_edit);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitleRes(R.string.home_guest_data)
                .setRightTextRes(R.string.home_guest_auth)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/Visitor/RecordList").navigation(getActivityInstance());
                    }
                })
                .build();
        // Registration must come before the face-choice event can arrive; onDestroy unregisters.
        EventBus.getDefault().register(this);
        RefreshConfig.initOfScroll(this, mRefreshLayout);
        EditTextUtils.hideKeyboardWhenFull(etPersonCount, 3);
    }

    @Override
    public void showError(String error) {
        showToast4(error);
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        // On error the form is hidden along with the spinner, so a failed fetch leaves nothing to
        // edit.
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onVisitorConfigLoaded(VisitorConfig visitorConfig) {
        this.visitorConfig = visitorConfig;
        Calendar calendar = Calendar.getInstance();
        startDate = calendar.getTime();
        // A day limit of -1 leaves endDate null, meaning no upper bound; a limit of 7 sets endDate
        // seven days after now.
        if (this.visitorConfig.getDayLimit() != -1) {
            calendar.add(Calendar.DAY_OF_YEAR, this.visitorConfig.getDayLimit());
            endDate = calendar.getTime();
        }
        // 默认一个小时后
        calendar.setTime(startDate);
        // The calendar is reset to startDate first because the day-limit step may have moved it,
        // so the default expiry is always one hour after now.
        calendar.add(Calendar.HOUR, 1);
        expireTime = calendar.getTime();
        updateExpireText();

        // A count limit of -1 leaves useCountItems and useCount null. A limit of 3 builds items 1
        // to 3 and selects 3, while a limit of 0 builds a single item with id 0.
        if (this.visitorConfig.getCountLimit() != -1) {
            useCountItems = new ArrayList<>();
            if (this.visitorConfig.getCountLimit() > 0) {
                for (int i = 1; i <= this.visitorConfig.getCountLimit(); i++) {
                    useCountItems.add(new CheckItem(i, String.format("使用%d次", i)));
                }
            } else {
                useCountItems.add(new CheckItem(0, String.format("使用%d次", 0)));
            }
            // 默认选中最后一个, 即最多可用次数
            useCount = useCountItems.get(useCountItems.size() - 1);
        }
        updateUseCountText();

        // 配置是否显示人脸
        mFaceLayout.setVisibility(this.visitorConfig.getShowFace() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRecordCommitted(VisitorRecordResult result) {
        // The server result is given the car plate and mobile from the form and the logged-in
        // user's unit name before it is displayed.
        result.setShowRecord(true);
        result.setCarPlate(visitorInfo.getCarPlate());
        result.setMobile(visitorInfo.getMobile());
        result.setPunitName(App.getInstance().getLoginUser().getPunitName());
        VisitorCodeDialog.showDelayed(result);
        finish();
    }

    @Override
    public void onDoorChannelsLoaded(List<DoorChannel> doorChannels) {
        if (doorChannels == null)
            doorChannels = new ArrayList<>();
        // The list is copied so later changes to the caller's list do not reach this screen.
        this.doorChannels = new ArrayList<>(doorChannels);
        doorChannelAuths = null;
        if (this.doorChannels != null && this.doorChannels.size() > 0) {
            // Every loaded channel starts out selected. With no channels, doorChannelAuths stays
            // null.
            doorChannelAuths = new ArrayList<>();
            // Every loaded channel starts out authorized, so a new burId resets any earlier
            // selection.
            for (DoorChannel item : doorChannels) {
                doorChannelAuths.add(new DoorChannelAuth(item.getDchId(), item.getFnum()));
            }
        }
        updateChannelText();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            VisitorInfoBO vInfo = (VisitorInfoBO) data.getSerializableExtra("visitorInfo");
            // Channels are fetched again when there was no earlier visitor, no channels are
            // loaded, or the burId changed. For example, editing only the name under the same
            // burId keeps the current channel selection.
            boolean burIdChanged = (visitorInfo == null || doorChannels == null || doorChannels.isEmpty()
                    || !StringUtils2.isEqual(visitorInfo.getBurId(), vInfo.getBurId()));
            visitorInfo = vInfo;
            updateVisitorInfoText();
            // burId有变化, 重新获取所有门禁通道
            if (burIdChanged) {
                presenter.fetchDoorChannels(App.getInstance().getLoginUser().getPunitId(), visitorInfo.getBurId());
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            useCount = (CheckItem) data.getSerializableExtra("data");
            updateUseCountText();
        } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            // Replaces the whole selection with the list returned by the channel screen.
            doorChannelAuths = (ArrayList<DoorChannelAuth>) data.getSerializableExtra("data");
            updateChannelText();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        switch (event.getType()) {
            case CHOOSE_FACE_SUCCESS:
                // The event data is the chosen face's file path; updateFaceImage loads it into the
                // preview.
                facePath = (String) event.getData();
                updateFaceImage();
                break;
        }
    }

    @OnClick({R.id.llVisitorInfo, R.id.llExpireTime, R.id.commit, R.id.llUseCount, R.id.llChannel,
            R.id.faceImage, R.id.deleteFaceImage, R.id.addFaceImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llVisitorInfo:
                ARouter.getInstance().build("/Visitor/EditInfo")
                        .withSerializable("visitorInfo", visitorInfo)
                        .withBoolean("showOutConfirm", visitorConfig.getShowOutConfirm() == 1)
                        .navigation(getActivityInstance(), 101);
                break;
            case R.id.llExpireTime:
                DialogFactory.showDateTimePickerUntitled(getAppCompatActivity(),
                        expireTime, startDate, endDate,
                        new DateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                expireTime = date;
                                updateExpireText();
                            }
                        });
                break;
            case R.id.commit:
                if (validateInput()) {
                    String personCount = etPersonCount.getText().toString();
                    String remark = etRemark.getText().toString().trim();
                    // The expiry is sent as the displayed text, so the format set in
                    // updateExpireText is what gets submitted.
                    String expireTimeStr = tvExpireTime.getText().toString().trim();
                    int useCountId = useCount != null ? useCount.getId() : -1;
                    // A blank path sends no face file.
                    File faceFile = TimeTextUtil.isBlankText(facePath) ? null : new File(facePath);
                    presenter.commitRecord(visitorInfo.getCarPlate(), visitorInfo.getName(),
                            visitorInfo.getMobile(), personCount, visitorInfo.getBuId(), visitorInfo.getBurId(), visitorInfo.getVisitorTypeId(),
                            remark, expireTimeStr, useCountId, visitorInfo.isOutConfirm(), doorChannelAuths, faceFile);
                }
                break;
            case R.id.llUseCount:
                ARouter.getInstance().build("/Common/CheckItem")
                        .withString("title", "选择次数")
                        .withSerializable("data", useCountItems)
                        .withInt("id", useCount.getId())
                        .navigation(getActivityInstance(), 102);
                break;
            case R.id.llChannel:
                // Channels depend on the visitor's burId, so the visitor-info hint is shown until
                // visitor info is chosen.
                if (visitorInfo == null)
                    showToast4(tvVisitorInfo.getHint().toString());
                else
                    ARouter.getInstance().build("/DoorChannel/List")
                            .withString("burId", visitorInfo.getBurId())
                            .withSerializable("doorChannel", doorChannels)
                            .withSerializable("selectedDoorChannel", doorChannelAuths)
                            .navigation(getActivityInstance(), 103);
                break;
            case R.id.faceImage:
                ArrayList<String> photos = new ArrayList<>();
                photos.add(facePath);
                ARouter.getInstance().build("/Common/PhotoPreview")
                        .withSerializable("url", photos)
                        .withInt("position", 0)
                        .withBoolean("fileModel", true)
                        .navigation(getActivityInstance());
                break;
            case R.id.addFaceImage:
                ARouter.getInstance().build("/EldaDex/Start").navigation(getActivityInstance());
                break;
            case R.id.deleteFaceImage:
                // An empty path makes updateFaceImage show the add button again.
                facePath = "";
                updateFaceImage();
                break;
        }
    }

    @Override
    public void showMessage2(String message) {
        showToast4(message);
    }

    public final void updateVisitorInfoText() {
        tvVisitorInfo.setText(visitorInfo != null ? visitorInfo.getName() : "");
    }

    public final void updateUseCountText() {
        if (useCount != null) {
            llUseCount.setEnabled(true);
            // The count shown is the item's id, which matches the labels built in
            // onVisitorConfigLoaded.
            tvUseCount.setText(String.format("使用%d次", useCount.getId()));
            ivUseCountLabel.setVisibility(View.VISIBLE);
        } else {
            llUseCount.setEnabled(false);
            tvUseCount.setText("不限制");
            ivUseCountLabel.setVisibility(View.GONE);
        }
    }

    public final void updateExpireText() {
        if (expireTime != null) {
            tvExpireTime.setText(DateUtils.format(expireTime, "yyyy-MM-dd HH:mm"));
        } else {
            tvExpireTime.setText("");
        }
    }

    public final void updateChannelText() {
        if (doorChannelAuths != null) {
            tvChannel.setText("已选中授权通道");
        } else {
            tvChannel.setText("");
        }
    }

    public final void updateFaceImage() {
        if (!TimeTextUtil.isBlankText(facePath)) {
            mAddFaceImage.setVisibility(View.GONE);
            mDeleteFaceImage.setVisibility(View.VISIBLE);
            mFaceImage.setVisibility(View.VISIBLE);
            File facefile = new File(facePath);
            Glide.with(this).load(facefile).into(mFaceImage);
        } else {
            mAddFaceImage.setVisibility(View.VISIBLE);
            mDeleteFaceImage.setVisibility(View.GONE);
            mFaceImage.setVisibility(View.GONE);
        }
    }

    /**
     * Checks visitor info, then expiry, then head count, and stops at the first failure with a
     * toast. Use count, channels and face are optional here.
     */
    public final boolean validateInput() {
        if (visitorInfo == null) {
            showToast4(tvVisitorInfo.getHint().toString());
            return false;
        }
        if (expireTime == null) {
            showToast4("请选择失效日期");
            return false;
        }
        // 人数必填
        if (TimeTextUtil.isBlankText(this.etPersonCount.getText().toString().trim())) {
            showToast4(getString(R.string.invite_visitor_person_count_hint));
            return false;
        }
        return true;
    }

    @Override
    public void showErrorMessage(String error) {
        showToast4(error);
    }

    @Override
    public void showMessage(String message) {
        showWarningToast(message);
    }

    @Override
    public void showLoading() {
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter's own cleanup runs after this activity is unregistered from EventBus.
        presenter.onDestroy();
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public Context getContextInstance() {
        return AddVisitorActivity.this;
    }
}
