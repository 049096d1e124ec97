/*
 * Screen that approves a visitor reservation passed in through the route. The user picks begin and
 * expire times, a use count, door channels, a remark and an exit-confirm switch, then submits.
 * Loading runs as a chain through the presenter: initEvent shows the spinner and requests the
 * visitor config. onConfigLoaded then sets the date bounds and count options and requests the door
 * channels, and onChannelsLoaded preselects every channel and hides the spinner. Count and channel
 * choices return from other screens through onActivityResult, and submitting hands all fields to
 * the presenter, whose onReserveResult or onReserveFailed ends the flow.
 */
package com.syvofen.tenet.module.visitor.activity;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.common.CheckItem;
import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.bean.doorchannel.DoorChannelAuth;
import com.syvofen.tenet.bean.visitor.VisitorConfig;
import com.syvofen.tenet.bean.visitor.VisitorRecordResult;
import com.syvofen.tenet.bean.visitor.VisitorReservation;
import com.syvofen.tenet.bo.reservation.CheckReservationBO;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.view.SwitchView;
import com.syvofen.tenet.view.progress.DotProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.dialog.DialogFactory;
import app.listener.DateSelectListener;
import app.util2.DateUtils;
import app.visitor.contract.ReservationContract;
import lib.core.app.module.visitor.contract.ReservationView;
import visitor.code.dialog.VisitorCodeDialog;
import app.visitor.presenter.ReservationPresenter;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/Visitor/ReservationCheck")
public class VisitorReservationCheckActivity extends BaseActivity implements ReservationView {

    /**
     * Filled from the extra "data"; its punit id, id, plate, mobile and unit name are read on
     * submit and on success.
     */
    @Autowired(name = "data")
    public VisitorReservation reservation;

    /**
     * Passed to the presenter and to the door-channel list; it is left as is when the Intent lacks
     * it.
     */
    @Autowired(name = "burId")
    public String burId;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.progressMain)
    public DotProgressBar progressMain;
    @BindView(R.id.tvBeginTime)
    public TextView tvBeginTime;
    @BindView(R.id.tvExpireTime)
    public TextView tvExpireTime;
    @BindView(R.id.llUseCount)
    public LinearLayout llUseCount;
    @BindView(R.id.tvUseCount)
    public TextView tvUseCount;
    @BindView(R.id.ivUseCountLabel)
    public ImageView ivUseCountLabel;
    @BindView(R.id.tvChannel)
    public TextView tvChannel;
    @BindView(R.id.etRemark)
    public EditText etRemark;
    @BindView(R.id.llOutConfirm)
    public LinearLayout llOutConfirm;
    @BindView(R.id.outConfirm)
    public SwitchView switchOutConfirm;

    public TitleBar2 titleBar;

    /**
     * Both dates stay null until picked in the date dialogs, and isDateRangeValid requires both.
     */
    public Date beginDate;
    public Date expireDate;
    public VisitorConfig config;
    /**
     * The selected use-count option, whose id is the count itself. It is null when the config has
     * no count limit, which disables the count row and sends -1 on submit.
     */
    public CheckItem checkItem;
    /**
     * minDate is the moment the config arrived; maxDate stays null when the config's day limit is
     * -1.
     */
    public Date minDate;
    public Date maxDate;
    /**
     * Options for the count picker; this list stays null when the config's count limit is -1.
     */
    public ArrayList<CheckItem> useCountItems;
    public ArrayList<DoorChannel> doorChannels;
    /**
     * Door channels chosen for the grant. It becomes non-null once channels load with at least one
     * entry or the picker returns; any non-null value makes the label read as selected.
     */
    public ArrayList<DoorChannelAuth> channelAuths;
    public ReservationContract presenter;

    @Override
    public Context getContext4() {
        return this;
    }

    @Override
    public void initParams() {
        setContentView(R.layout.visitor_activity_reservation_check);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back).setRightText(R.string.home_guest_data)
                .setTitle("访客授权").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/Visitor/RecordList").navigation(getActivityInstance());
                    }
                }).build();
        RefreshConfig.initOfScroll(this, mRefreshLayout);
    }

    @Override
    public void initEvent() {
        // The presenter must exist before the fetch, since every later step calls back into it.
        // The spinner stays up until onChannelsLoaded or a load failure.
        presenter = new ReservationPresenter(this, this);
        showLoading();
        presenter.fetchVisitorConfig();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102: 选择次数；103: 选择授权通道
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // The picker returns the chosen CheckItem under "data", replacing the default picked
            // in onConfigLoaded.
            checkItem = (CheckItem) data.getSerializableExtra("data");
            refreshUseCount();
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            // Replaces the full preselection made in onChannelsLoaded with the user's own
            // selection.
            channelAuths = (ArrayList<DoorChannelAuth>) data.getSerializableExtra("data");
            refreshChannelLabel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    public void showLoading() {
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
        // INVISIBLE rather than GONE keeps the form's space in the layout while the spinner runs.
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    public void hideLoading() {
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.llBeginTime, R.id.llExpireTime, R.id.llUseCount, R.id.llChannel, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBeginTime:
                // The picker opens on the current choice, or on now if none is picked yet. It is
                // bounded by minDate and maxDate, and maxDate may be null.
                Date firstDate = beginDate;
                if (firstDate == null) {
                    firstDate = new Date();
                }
                DialogFactory.showDateTimePickerUntitled(
                        getAppCompatActivity(),
                        firstDate,
                        minDate,
                        maxDate,
                        new DateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                beginDate = date;
                                refreshBeginTime();
                            }
                        });
                break;
            case R.id.llExpireTime:
                Date firstDate2 = expireDate;
                if (firstDate2 == null) {
                    // 默认失效时间为生效时间（未选时为当前时间）后一小时
                    firstDate2 = beginDate == null ? new Date() : beginDate;
                    // For example, a begin time of 14:30 makes the picker start at 15:30;
                    // Calendar.add carries over into the next day past midnight.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(firstDate2);
                    calendar.add(Calendar.HOUR, 1);
                    firstDate2 = calendar.getTime();
                }
                DialogFactory.showDateTimePickerUntitled(
                        getAppCompatActivity(),
                        firstDate2,
                        minDate,
                        maxDate,
                        new DateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                expireDate = date;
                                refreshExpireTime();
                            }
                        });
                break;
            case R.id.llUseCount:
                // Sends the options and the current count's id so the picker can mark it. Taps on
                // this row are ignored while refreshUseCount keeps it disabled, which it does when
                // checkItem is null.
                ARouter.getInstance()
                        .build("/Common/CheckItem")
                        .withString("title", "选择次数")
                        .withSerializable("data", useCountItems)
                        .withInt("id", checkItem.getId())
                        .navigation(getActivityInstance(), 102);
                break;
            case R.id.llChannel:
                // Sends both the loaded channels and the current selection so the list can show
                // which channels are already chosen.
                ARouter.getInstance().build("/DoorChannel/List")
                        .withString("burId", burId)
                        .withSerializable("doorChannel", doorChannels)
                        .withSerializable("selectedDoorChannel", channelAuths)
                        .navigation(getActivityInstance(), 103);
                break;
            case R.id.commit:
                // Nothing is sent unless both dates are set and begin is strictly earlier than
                // expire.
                if (!isDateRangeValid()) {
                    return;
                }
                String remark = etRemark.getText().toString().trim();
                // -1 is sent when no count option exists, the same case in which the count row
                // shows its no-limit label.
                int visitCount = checkItem != null ? checkItem.getId() : -1;
                // The begin time goes out in whole seconds, so 90500 ms becomes 90. The expire
                // time is sent as the text shown in tvExpireTime, in yyyy-MM-dd HH:mm format.
                presenter.commitReservation(reservation.getPunitId() + "",
                        reservation.getId(), burId, remark,
                        beginDate.getTime() / 1000L,
                        tvExpireTime.getText().toString().trim(),
                        visitCount, switchOutConfirm.isOpened(), channelAuths
                );

                break;
        }
    }

    public final boolean isDateRangeValid() {// 生效和失效日期须已选择，且生效日期早于失效日期
        if (beginDate == null) {
            showToast4("请选择生效日期");
            return false;
        }

        if (expireDate == null) {
            showToast4("请选择失效日期");
            return false;
        }

        // Equal times are rejected as well, because the check uses >=.
        if (beginDate.getTime() >= expireDate.getTime()) {
            showToast4("生效日期不可大于失效日期");
            return false;
        }

        return true;
    }

    @Override
    public void onLoadFailed(String error) {
        showToast4(error);
        // On a load failure the spinner stops, but the form stays INVISIBLE.
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReserveResult(String message, CheckReservationBO result) {
        showToast4(message);
        // Posted whether or not a result came back, so listeners for this event type refresh in
        // both cases.
        EventBus.getDefault().post(new BaseEvent(BaseEventType.VISITOR_RESERVATION_LIST_REFRESH));
        // With a result, builds the record for the visitor code dialog from the reservation's
        // contact fields and the server's dates, code and messages. It is handed to the dialog
        // before this screen finishes.
        if (result != null) {
            VisitorRecordResult record = new VisitorRecordResult();
            record.setShowRecord(true);
            record.setCarPlate(reservation.getPlateNum());
            record.setMobile(reservation.getMobile());
            record.setPunitName(reservation.getUnitName());
            record.setBeginDate(result.getBeginDate());
            record.setValidDate(result.getValidDate());
            record.setCode(result.getCode());
            record.setQRCodeMsg(result.getQrcodeMsg());
            record.setQRCodeUrl(result.getQrcodeUrl());
            record.setSMSMsg(result.getSmsMsg());
            VisitorCodeDialog.showDelayed(record);
        }
        finish();
    }

    @Override
    public void onReserveFailed(String error) {
        showToast4(error);
        // Unlike a load failure, the form is made visible again so the user can change it and
        // resubmit.
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshExpireTime() {
        dismissToasts();
    }

    @Override
    public void onConfigLoaded(VisitorConfig config) {
        this.config = config;
        Calendar calendar = Calendar.getInstance();
        minDate = calendar.getTime();
        // A day limit of -1 leaves maxDate null; a limit of 7 sets it to seven days after now.
        if (this.config.getDayLimit() != -1) {
            calendar.add(Calendar.DAY_OF_YEAR, this.config.getDayLimit());
            maxDate = calendar.getTime();
        }
        refreshExpireTime();
        // A count limit of -1 leaves useCountItems and checkItem untouched, so the row shows no
        // limit. A limit of 3 gives options 1, 2 and 3 with 3 preselected, and a limit of 0 gives
        // the single option 0.
        if (this.config.getCountLimit() != -1) {
            useCountItems = new ArrayList<>();
            if (this.config.getCountLimit() > 0) {
                for (int i = 1; i <= this.config.getCountLimit(); i++) {
                    useCountItems.add(new CheckItem(i, String.format("使用%d次", i)));
                }
            } else {
                useCountItems.add(new CheckItem(0, String.format("使用%d次", 0)));
            }
            checkItem = useCountItems.get(useCountItems.size() - 1);
        }

        refreshUseCount();
        refreshOutConfirmVisibility();
        // Channels are requested only after the config arrives, so the spinner hidden in
        // onChannelsLoaded covers both loads.
        presenter.fetchDoorChannels(reservation.getPunitId() + "", burId);
    }

    @Override
    public void onChannelsLoaded(List<DoorChannel> channels) {
        doorChannels = new ArrayList<>(channels);
        // Every loaded channel is preselected as an auth built from its dchId and fnum. With an
        // empty list channelAuths is left as it was, so on first load the label stays empty.
        if (doorChannels != null && doorChannels.size() > 0) {
            channelAuths = new ArrayList<>();
            for (DoorChannel channel : doorChannels) {
                channelAuths.add(new DoorChannelAuth(channel.getDchId(), channel.getFnum()));
            }
        }
        refreshChannelLabel();
        hideLoading();
    }

    @Override
    public void showMessage(String message) {
        showToast4(message);
    }

    @Override
    public void onShowError(String message) {
        showWarningToast(message);
    }

    public final void refreshBeginTime() {
        if (beginDate != null) {
            tvBeginTime.setText(DateUtils.format(beginDate, "yyyy-MM-dd HH:mm"));
        } else {
            tvBeginTime.setText("");
        }
    }

    public final void refreshExpireTime() {
        if (expireDate != null) {
            tvExpireTime.setText(DateUtils.format(expireDate, "yyyy-MM-dd HH:mm"));
        } else {
            tvExpireTime.setText("");
        }
    }

    public final void refreshUseCount() {
        if (checkItem != null) {
            llUseCount.setEnabled(true);
            // The label uses the item's id as the count, so it matches the option text built in
            // onConfigLoaded.
            tvUseCount.setText(String.format("使用%d次", checkItem.getId()));
            ivUseCountLabel.setVisibility(View.VISIBLE);
        } else {
            llUseCount.setEnabled(false);
            tvUseCount.setText("不限制");
            ivUseCountLabel.setVisibility(View.GONE);
        }
    }

    public final void refreshChannelLabel() {
        if (channelAuths != null) {
            // Any non-null selection, even an empty list returned by the picker, shows the
            // selected label.
            tvChannel.setText("已选中授权通道");
        } else {
            tvChannel.setText("");
        }
    }

    public final void refreshOutConfirmVisibility() {
        // The exit-confirm row stays hidden until a config is loaded that asks for it.
        llOutConfirm.setVisibility(config != null && config.showOutConfirm() ? View.VISIBLE : View.GONE);
    }

}
