/*
 * Shows visitor records as a paged list with pull-to-refresh and load-more, and lets each row dial
 * the visitor, share the visitor code, preview the face photo or re-create the invitation. The
 * activity drives a VisitorRecordListContract presenter: fetchList asks it for the page in
 * pageIndex, and the answer comes back through onRecordsLoaded or onRecordsLoadFailed. Those
 * callbacks read refreshState to decide whether to replace the list, append to it or roll the page
 * back. pageIndex, pageBeforeRefresh, refreshState and loading are the paging state that the
 * listeners set before each request and the callbacks settle afterwards. Re-creating goes through
 * presenter.fetchHouses and onHousesLoaded, which picks a house and routes to /Visitor/Recreate. A
 * MEMBER_REG_LIST_REFRESH event reloads from page 1.
 */
package com.syvofen.tenet.module.visitor.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.NewHouseBean;
import com.syvofen.tenet.bean.visitor.VisitorRecord;
import com.syvofen.tenet.bean.visitor.VisitorRecordResult;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.module.visitor.adapter.VisitorRecordListAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.util2.DateUtils;
import app.util2.IntentUtils;
import app.visitor.contract.VisitorRecordListContract;
import app.main.core.module.visitor.contract.VisitorRecordListView;
import visitor.code.dialog.VisitorCodeDialog;
import app.visitor.presenter.VisitorRecordListPresenter;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/Visitor/RecordList")
public class VisitorRecordListActivity extends BaseActivity implements VisitorRecordListView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public TitleBar2 titleBar;

    /**
     * Created in initEvent; fetchList and the row click handler both call it, so they depend on
     * initEvent having run first.
     */
    public VisitorRecordListContract presenter;

    /**
     * Tells the result callbacks which kind of request is in flight: INIT replaces the list and
     * installs the empty view, REFRESH replaces it and closes the refresh header, and MORE appends
     * or marks the end of the data.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    /**
     * One-based page number sent with the next request; a failed request moves it back to where it
     * was before that request.
     */
    public int pageIndex = 1;
    /**
     * Page that was current before a pull-to-refresh reset pageIndex to 1, so a failed refresh can
     * put it back; e.g. on page 3 a refresh sets pageIndex to 1, and a failure restores 3.
     */
    private int pageBeforeRefresh = 1;

    /**
     * Guards the refresh and load-more listeners: while it is true they end their header or footer
     * as failed instead of sending a second request. Both result callbacks set it back to false.
     */
    public boolean loading = false;

    public VisitorRecordListAdapter adapter;

    /**
     * Sends the current pageIndex to the presenter; useDialog is true only for the first load from
     * initEvent, while refresh, load-more and the event-driven reload pass false.
     */
    public final void fetchList(boolean useDialog) {
        presenter.loadRecords(useDialog, pageIndex);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.visitor_activity_record_list);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitle("邀请记录")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        // Pairs with the unregister in onDestroy; events arrive on the main thread, so onBaseEvent
        // can touch the list directly.
        EventBus.getDefault().register(this);
        RefreshConfig.initOfList(this, mRefreshLayout, true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // If a request is already running, the pull is ended as failed and no request is
                // sent.
                if (!loading) {
                    // Remembers the current page before resetting to 1 so onRecordsLoadFailed can
                    // restore it.
                    pageBeforeRefresh = pageIndex;
                    pageIndex = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    fetchList(false);
                } else
                    mRefreshLayout.finishRefresh(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (!loading) {
                    // The page is advanced before the request, and onRecordsLoadFailed undoes it
                    // with pageIndex--; e.g. 2 becomes 3 and falls back to 2 on failure.
                    pageIndex++;
                    refreshState = RefreshStateEm.MORE;
                    fetchList(false);
                } else
                    mRefreshLayout.finishLoadMore(false);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivityInstance(),
                LinearLayoutManager.HORIZONTAL, R.drawable.divider_transparent));
        // With no item animator, setNewData and addData show their rows without animation.
        mRecyclerView.setItemAnimator(null);

        adapter = new VisitorRecordListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's item at the clicked position is cast to VisitorRecord; each button
                // id below acts on that record.
                VisitorRecord visitorRecord = (VisitorRecord) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.btnCall:
                        startActivity(IntentUtils.createCallIntent(visitorRecord.getVmobile()));
                        break;
                    case R.id.btnCreate:
                        // The houses come back in onHousesLoaded together with this same record.
                        presenter.fetchHouses(visitorRecord);
                        break;
                    case R.id.btnShare:
                        // Copies the record into a VisitorRecordResult so VisitorCodeDialog can
                        // show it, filling the same fields that
                        // VisitorRecreateActivity.onCommitSuccess adds after a commit.
                        VisitorRecordResult visitorRecordResult = new VisitorRecordResult();
                        visitorRecordResult.setShowRecord(false);
                        visitorRecordResult.setCarPlate(visitorRecord.getVplateNum());
                        visitorRecordResult.setMobile(visitorRecord.getVmobile());
                        visitorRecordResult.setPunitName(App.getInstance().getLoginUser().getPunitName());
                        // Begin and valid dates are scaled by 1000, the seconds-to-milliseconds
                        // factor, before formatting; the long literal keeps the product in long
                        // arithmetic, so large values cannot overflow int.
                        visitorRecordResult.setBeginDate(DateUtils.formatTime(visitorRecord.getBeginDate() * 1000L, "yyyy-MM-dd HH:mm"));
                        visitorRecordResult.setValidDate(DateUtils.formatTime(visitorRecord.getValidDate() * 1000L, "yyyy-MM-dd HH:mm"));
                        visitorRecordResult.setCode(visitorRecord.getCode());
                        visitorRecordResult.setQRCodeMsg(visitorRecord.getQrcodeMsg());
                        visitorRecordResult.setQRCodeUrl(visitorRecord.getQrcodeUrl());
                        visitorRecordResult.setSMSMsg(visitorRecord.getSmsMsg());

                        VisitorCodeDialog.newInstance(getAppCompatActivity(), visitorRecordResult);
                        break;
                    case R.id.btnSelectImage:
                        // The preview route takes a list of URLs plus a start position, so the
                        // single face image is wrapped in a one-element list and opened at index
                        // 0.
                        ArrayList<String> visitorImages = new ArrayList<>();
                        visitorImages.add(visitorRecord.getFaceImg());
                        ARouter.getInstance()
                                .build("/Common/PhotoPreview")
                                .withSerializable("url", visitorImages)
                                .withInt("position", 0)
                                .withBoolean("fileModel", false)
                                .navigation(getActivityInstance());
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(mRecyclerView);

        // Load-more stays off until onRecordsLoaded receives rows, so an empty first page never
        // offers a load-more footer.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
    }

    @Override
    public void initEvent() {
        presenter = new VisitorRecordListPresenter(this);

        // Starts from page 1 in INIT mode; this is the only load that passes true for useDialog.
        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;

        fetchList(true);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onRecordsLoaded(List<VisitorRecord> data) {
        // A null result is treated as an empty page so that the size checks below work.
        if (data == null)
            data = new ArrayList<>();

        switch (refreshState) {
            case INIT:
                adapter.setNewData(data);
                // The empty view is installed only on the INIT path.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(data);
                mRefreshLayout.finishRefresh();
                break;
            case MORE:
                // An empty page during load-more means the end has been reached: the footer is
                // closed with no-more-data and nothing is appended.
                if (data.size() > 0) {
                    adapter.addData(data);
                    mRefreshLayout.finishLoadMore();
                } else
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }

        // Load-more is switched off only when an INIT or REFRESH returned nothing; a MORE result
        // or a non-empty page turns it on. E.g. a refresh with 0 rows disables it, and a refresh
        // with 10 rows enables it.
        if (refreshState != RefreshStateEm.MORE && data.size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableAutoLoadMore(true);
        }

        loading = false;
    }

    @Override
    public void onRecordsLoadFailed(String errorMessage) {
        showToast4(errorMessage);

        loading = false;

        // Rolls back the page change made before the request: REFRESH restores pageBeforeRefresh
        // and MORE steps back one page. INIT only set page 1, so nothing is restored.
        switch (refreshState) {
            case INIT:
                break;
            case REFRESH:
                pageIndex = pageBeforeRefresh;
                mRefreshLayout.finishRefresh(false);
                break;
            case MORE:
                pageIndex--;
                mRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showMessage(String message) {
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

    /**
     * Opens the re-create screen with the record under "data" and the chosen house's buId and
     * burId. These are the extras that VisitorRecreateActivity's Autowired injector reads.
     */
    public final void navigateToRecreate(VisitorRecord visitorRecord, NewHouseBean.House house) {
        ARouter.getInstance()
                .build("/Visitor/Recreate")
                .withSerializable("data", visitorRecord)
                .withString("buId", house.buId)
                .withString("burId", house.burId)
                .navigation(getActivityInstance());
    }

    @Override
    public void onHousesLoaded(VisitorRecord visitorRecord, List<NewHouseBean.House> houseList) {
        // With no house a toast is shown; with exactly one house the re-create screen opens at
        // once; with two or more, a bottom menu of house labels is shown.
        if (houseList == null || houseList.isEmpty()) {
            showToast4("当前用户没有住所");
        } else {
            if (houseList.size() == 1) {
                navigateToRecreate(visitorRecord, houseList.get(0));
            } else {
                // Labels are added in list order, so the menu index picks the matching entry from
                // houseList.
                final List<CharSequence> houseNames = new ArrayList<>();
                for (NewHouseBean.House house : houseList) {
                    houseNames.add(house.hinfo);
                }

                BottomMenu.show(houseNames, new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        navigateToRecreate(visitorRecord, houseList.get(index));
                        return false;
                    }
                }).setCancelButton(R.string.close);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        // Only MEMBER_REG_LIST_REFRESH is handled: it reloads page 1 in INIT mode without a dialog
        // and replaces the current list. Other event types are ignored.
        switch (event.getType()) {
            case MEMBER_REG_LIST_REFRESH:
                pageIndex = 1;
                refreshState = RefreshStateEm.INIT;
                fetchList(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView.
        EventBus.getDefault().unregister(this);
    }
}
