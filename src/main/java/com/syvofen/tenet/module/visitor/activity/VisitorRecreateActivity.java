/*
 * Lets the user issue a new visitor authorization for an existing VisitorRecord by choosing an
 * expiry time, a use count, door channels and an out-confirm switch. Loading runs in steps:
 * initEvent shows the progress bar and asks the presenter for the visitor config. onConfigLoaded
 * then derives the date bounds and use-count options and requests the door channels, and
 * onDoorChannelsLoaded preselects every channel and reveals the form. Use count and channels are
 * edited on separate routed screens, whose results return in onActivityResult under request codes
 * 102 and 103. Commit sends the form to the presenter; on success the visitor code dialog is
 * handed the result and the screen closes.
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
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.common.CheckItem;
import com.syvofen.tenet.bean.doorchannel.DoorChannel;
import com.syvofen.tenet.bean.doorchannel.DoorChannelAuth;
import com.syvofen.tenet.bean.visitor.VisitorConfig;
import com.syvofen.tenet.bean.visitor.VisitorRecord;
import com.syvofen.tenet.bean.visitor.VisitorRecordResult;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.view.SwitchView;
import com.syvofen.tenet.view.progress.DotProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.dialog.DialogFactory;
import app.listener.DateSelectListener;
import app.util2.DateUtils;
import app.visitor.contract.VisitorFaceContract;
import app.main.core.module.visitor.contract.VisitorFaceView;
import visitor.code.dialog.VisitorCodeDialog;
import app.visitor.presenter.VisitorFacePresenter;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/Visitor/Recreate")
public class VisitorRecreateActivity extends BaseActivity implements VisitorFaceView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.llUseCount)
    public LinearLayout llUseCount;
    @BindView(R.id.tvUseCount)
    public TextView tvUseCount;
    @BindView(R.id.ivUseCountLabel)
    public ImageView ivUseCountLabel;
    @BindView(R.id.llOutConfirm)
    public LinearLayout llOutConfirm;
    @BindView(R.id.outConfirm)
    public SwitchView switchOutConfirm;
    @BindView(R.id.tvChannel)
    public TextView tvChannel;
    @BindView(R.id.progressMain)
    public DotProgressBar progressMain;
    @BindView(R.id.etRemark)
    public EditText etRemark;
    @BindView(R.id.tvExpireTime)
    public TextView tvExpireTime;

    public TitleBar2 titleBar;

    public VisitorFaceContract presenter;

    /**
     * Null until onConfigLoaded runs; while it is null, updateOutConfirmVisibility hides the
     * out-confirm row.
     */
    public VisitorConfig visitorConfig;

    /**
     * startDate is the moment the config arrived and is the earliest expiry offered. limitDate is
     * the latest and stays null when the config has no day limit. expireDate is the chosen expiry
     * and defaults to one hour after startDate.
     */
    public Date startDate;
    public Date expireDate;
    public Date limitDate;

    /**
     * doorChannels holds every loaded channel and channelAuths the selected ones. The selection
     * starts as all of them and stays null when no channel was loaded.
     */
    public ArrayList<DoorChannel> doorChannels;
    public ArrayList<DoorChannelAuth> channelAuths;

    /**
     * Options for the use-count picker and the chosen option; both stay null when the count is
     * unlimited, and commit then sends -1.
     */
    public ArrayList<CheckItem> useCountItems;
    public CheckItem useCount;

    /**
     * These three fields are filled from the Intent extras by the Autowired injector.
     */
    @Autowired(name = "data")
    public VisitorRecord visitorRecord;

    @Autowired(name = "buId")
    public String buId;

    @Autowired(name = "burId")
    public String burId;

    @Override
    public void initParams() {
        setContentView(R.layout.visitor_activity_recreate);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setRightText(R.string.home_guest_data)
                .setTitle("访客授权")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setOnRightClickListener(new TitleBar2.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/Visitor/RecordList")
                                .navigation(getActivityInstance());
                    }
                })
                .build();

        RefreshConfig.initOfScroll(this, mRefreshLayout);
    }

    @Override
    public void initEvent() {
        presenter = new VisitorFacePresenter(this, this);

        // The form stays invisible behind the progress bar until onDoorChannelsLoaded calls
        // hideLoading.
        showLoading();
        presenter.fetchVisitorConfig();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onConfigLoaded(VisitorConfig visitorConfig) {
        this.visitorConfig = visitorConfig;

        Calendar calendar = Calendar.getInstance();
        startDate = calendar.getTime();

        // -1 means no day limit
        if (this.visitorConfig.getDayLimit() != -1) {
            // E.g. a day limit of 7 puts limitDate seven days after startDate; the calendar is
            // then reset to startDate, so the default expiry does not depend on the limit.
            calendar.add(Calendar.DAY_OF_YEAR, this.visitorConfig.getDayLimit());
            limitDate = calendar.getTime();
        }

        calendar.setTime(startDate);
        calendar.add(Calendar.HOUR, 1);

        expireDate = calendar.getTime();
        updateExpireLabel();

        // A count limit of -1 leaves useCount unchanged, which is null on the first load, so the
        // label reads unlimited. A positive limit n offers options 1 to n, and 0 offers a single
        // zero-use option. The last and highest option is preselected; e.g. a limit of 3 gives 1,
        // 2 and 3 and selects 3.
        if (this.visitorConfig.getCountLimit() != -1) {
            useCountItems = new ArrayList<>();

            if (this.visitorConfig.getCountLimit() > 0) {
                for (int i = 1; i <= this.visitorConfig.getCountLimit(); i++)
                    useCountItems.add(new CheckItem(i, String.format("使用%d次", i)));
            } else
                useCountItems.add(new CheckItem(0, String.format("使用%d次", 0)));

            useCount = useCountItems.get(useCountItems.size() - 1);
        }
        updateUseCountLabel();
        updateOutConfirmVisibility();

        // The channel request takes the record's unit id as a string and the burId passed in from
        // the list screen.
        presenter.fetchDoorChannels("" + visitorRecord.getPunitId(), burId);
    }

    @Override
    public void onDoorChannelsLoaded(List<DoorChannel> data) {
        // A null list is treated as empty; channelAuths then stays null and the channel label is
        // blank.
        if (data == null)
            data = new ArrayList<>();
        doorChannels = new ArrayList<>(data);

        if (doorChannels != null && doorChannels.size() > 0) {
            channelAuths = new ArrayList<>();

            // Every loaded channel starts out selected, with one DoorChannelAuth per channel.
            for (DoorChannel doorChannel : doorChannels)
                channelAuths.add(new DoorChannelAuth(doorChannel.getDchId(), doorChannel.getFnum()));
        }
        updateChannelLabel();

        hideLoading();
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        showToast4(errorMessage);

        // Unlike onRequestFailed, this leaves the form invisible, because the config or channels
        // it depends on did not load.
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCommitSuccess(VisitorRecordResult visitorRecordResult) {
        // The server result is completed with the record's plate, the record's mobile and the
        // login user's unit name, then passed to VisitorCodeDialog.showDelayed. The activity
        // finishes right after handing it over.
        visitorRecordResult.setShowRecord(false);
        visitorRecordResult.setCarPlate(visitorRecord.getVplateNum());
        visitorRecordResult.setMobile(visitorRecord.getVmobile());
        visitorRecordResult.setPunitName(App.getInstance().getLoginUser().getPunitName());
        VisitorCodeDialog.showDelayed(visitorRecordResult);
        finish();
    }

    @Override
    public void onRequestFailed(String errorMessage) {
        showToast4(errorMessage);

        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        // The form is shown again after a failed commit so the user can edit it and retry.
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTip(String message) {
        showToast4(message);
    }

    @Override
    public void showWarning(String message) {
        showWarningToast(message);
    }

    @Override
    public void dismissTips() {
        dismissToasts();
    }

    public final void updateExpireLabel() {
        if (expireDate != null)
            tvExpireTime.setText(DateUtils.formatDate(expireDate, "yyyy-MM-dd HH:mm"));
        else
            tvExpireTime.setText("");
    }

    public final void updateUseCountLabel() {
        if (useCount != null) {
            llUseCount.setEnabled(true);
            // The option's id is used as the count, e.g. id 3 reads as three uses.
            tvUseCount.setText(String.format("使用%d次", useCount.getId()));
            ivUseCountLabel.setVisibility(View.VISIBLE);
        } else {
            // With no limit the row is disabled and its arrow hidden, so its click handler does
            // not run; that handler reads useCount.getId().
            llUseCount.setEnabled(false);
            tvUseCount.setText("不限制");
            ivUseCountLabel.setVisibility(View.GONE);
        }
    }

    public final void updateChannelLabel() {
        // Any non-null channelAuths shows the selected text, whatever its size.
        if (channelAuths != null)
            tvChannel.setText("已选中授权通道");
        else
            tvChannel.setText("");
    }

    public final void updateOutConfirmVisibility() {
        llOutConfirm.setVisibility(visitorConfig != null && visitorConfig.showOutConfirm() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.llExpireTime, R.id.llUseCount, R.id.llChannel, R.id.commit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.llExpireTime:
                // The picker opens at the current expiry and receives startDate and limitDate as
                // its bounds; limitDate is null when there is no day limit.
                DialogFactory.showDateTimePickerUntitled(
                        getAppCompatActivity(),
                        expireDate,
                        startDate,
                        limitDate,
                        new DateSelectListener() {
                            @Override
                            public void onDateSelected(Date date) {
                                expireDate = date;
                                updateExpireLabel();
                            }
                        });
                break;
            case R.id.llUseCount:
                ARouter.getInstance()
                        .build("/Common/CheckItem")
                        .withString("title", "选择次数")
                        .withSerializable("data", useCountItems)
                        .withInt("id", useCount.getId())
                        .navigation(getActivityInstance(), 102);
                break;
            case R.id.llChannel:
                ARouter.getInstance()
                        .build("/DoorChannel/List")
                        .withString("burId", burId)
                        .withSerializable("doorChannel", doorChannels)
                        .withSerializable("selectedDoorChannel", channelAuths)
                        .navigation(getActivityInstance(), 103);
                break;
            case R.id.commit:
                // Only the presence of an expiry is checked here. The value sent is the label text
                // in yyyy-MM-dd HH:mm form, held in a local that shadows the expireDate field.
                if (isExpireDateValid()) {
                    String remark = etRemark.getText().toString().trim();
                    String expireDate = tvExpireTime.getText().toString().trim();
                    // -1 when the use count is not limited
                    int countLimit = useCount == null ? -1 : useCount.getId();
                    boolean isOutConfirm = switchOutConfirm.isOpened();

                    presenter.commitVisitor(visitorRecord, buId, burId, remark, expireDate, countLimit, isOutConfirm, channelAuths);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are applied only with RESULT_OK, so cancelling a picker keeps the previous
        // choice.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            useCount = (CheckItem) data.getSerializableExtra("data");
            updateUseCountLabel();
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            channelAuths = (ArrayList<DoorChannelAuth>) data.getSerializableExtra("data");
            updateChannelLabel();
        }
    }

    public void showLoading() {
        progressMain.setVisibility(View.VISIBLE);
        progressMain.startProgress();
        mRefreshLayout.setVisibility(View.INVISIBLE);
    }

    public void hideLoading() {
        progressMain.setVisibility(View.GONE);
        progressMain.stopProgress();
        mRefreshLayout.setVisibility(View.VISIBLE);
    }

    public final boolean isExpireDateValid() {
        // Shows a toast and returns false when no expiry has been set.
        if (expireDate == null) {
            showToast4("请选择失效日期");
            return false;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Notifies the presenter after the activity's own teardown.
        presenter.onDestroy();
    }
}
