/*
 * Lists a unit's door entry records page by page, with pull-to-refresh, load-more and
 * tap-to-preview photos. Every request goes through requestRecords, which sets loading and asks
 * the presenter for page pageIndex of punitId. The presenter answers through showRecords or
 * showError. Before each request refreshState is set to INIT, REFRESH or MORE, and that value
 * tells the callbacks whether to replace the list, append to it or roll back the page counter. The
 * loading flag keeps a pull gesture from starting a request while another one is still pending.
 */
package com.syvofen.tenet.module.house2.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.house.HouseOpenDoorRecord;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.HouseOpenDoorRecordListActivityBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.house2.adapter.HouseOpenDoorRecordListAdapter;
import com.meltevel.community.common.loading.callback.Callback;

import app.house.member.contract.MemberRoleView;
import app.house.member.contract.OpenDoorRecordView;
import app.house.member.presenter.OpenDoorRecordPresenterImpl;
import app.util.TimeTextUtil;
import app.widget.TitleBar2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/House2/OpenDoorRecordList")
public class HouseOpenDoorRecordListActivity extends BaseActivity2<HouseOpenDoorRecordListActivityBinding> implements OpenDoorRecordView {
    /**
     * The companion ISyringe class fills this from the "punitId" extra; it is passed to every
     * presenter request.
     */
    @Autowired(name = "punitId")
    public String punitId;
    public TitleBar2 titleBar;
    public LoadingWrapper loadService;
    public MemberRoleView presenter;
    public HouseOpenDoorRecordListAdapter recordAdapter;

    /**
     * Tells showRecords and showError which kind of request the result belongs to, so it must be
     * set before each requestRecords call.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int pageIndex = 1;
    /**
     * Saved when a refresh starts so that a failed refresh can go back to the page the list had
     * reached.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Set by requestRecords and cleared by both showRecords and showError, so each request must
     * end in one of those callbacks or pulls stay blocked.
     */
    public boolean loading = false;

    @Override
    public void initView2(Bundle savedInstanceState) {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("进出记录")
                .setLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        RefreshConfig.initOfList(this, binding.refreshLayout, true);
        loadService = LoadingManager.getInstance().bindWithListener(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying from the error view starts over at page 1 in INIT mode, and passes true
                // as in the first load.
                pageIndex = 1;
                refreshState = RefreshStateEm.INIT;
                requestRecords(true);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // While a request is pending the gesture is closed as failed rather than queuing a
                // second request.
                if (!loading) {
                    pageBeforeRefresh = pageIndex;
                    pageIndex = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    requestRecords(false);
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is advanced before the request, and showError undoes it; for
                    // example, if page 3 fails, pageIndex goes back to 2.
                    pageIndex++;
                    refreshState = RefreshStateEm.MORE;
                    requestRecords(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(null);
        recordAdapter = new HouseOpenDoorRecordListAdapter(new ArrayList<HouseOpenDoorRecord>());
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseOpenDoorRecord record = (HouseOpenDoorRecord) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.image:
                        // Records without a picture URL are ignored, so no empty preview opens.
                        if (TimeTextUtil.isBlankText(record.getPicUrl())) {
                            return;
                        }
                        ArrayList<String> picList = new ArrayList<>();
                        picList.add(record.getPicUrl());
                        // The preview route takes a list and a start index, so the single URL is
                        // wrapped and index 0 is used.
                        ARouter.getInstance().build("/Common/PhotoPreview")
                                .withSerializable("url", picList)
                                .withInt("position", 0)
                                .withBoolean("fileModel", false)
                                .navigation(getActivityInstance());
                        break;
                }
            }
        });
        recordAdapter.bindToRecyclerView(binding.recyclerView);
        // Load-more stays off until the first page arrives; showRecords turns it on when there is
        // data.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new OpenDoorRecordPresenterImpl(this);
        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        requestRecords(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter is created only at the end of initView2, so the null check covers a screen
            // destroyed before that point.
            presenter.onDestroy();
        }
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void showLoading() {
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void showRecords(List<HouseOpenDoorRecord> houseMembers) {
        // A null result is handled as an empty page, so an empty INIT shows the empty view and an
        // empty MORE signals no more data.
        if (houseMembers == null) {
            houseMembers = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                recordAdapter.setNewData(houseMembers);
                // Set after the data so an empty first page shows data_empty_view instead of a
                // blank list.
                recordAdapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                recordAdapter.setNewData(houseMembers);
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (houseMembers.size() > 0) {
                    recordAdapter.addData(houseMembers);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    // An empty MORE page marks the footer as having no more data; pageIndex stays
                    // advanced to that empty page.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Load-more is enabled after any MORE result or any non-empty first page; an empty INIT or
        // REFRESH turns it off, for example when a unit has no records.
        if (refreshState == RefreshStateEm.MORE || houseMembers.size() != 0) {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        }
        loading = false;
    }

    @Override
    public void showError(String error) {
        showToast2(error);
        loading = false;
        switch (refreshState) {
            case INIT:
                // Only a failed first load switches to the full error view, whose reload handler
                // restarts at page 1.
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                // A failed refresh restores the saved page, so a later load-more continues from
                // where the list was.
                pageIndex = pageBeforeRefresh;
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                pageIndex--;
                binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showContent() {
        loadService.showSuccess();
    }

    public final void requestRecords(boolean loadingOrRefresh) {
        // loading is set before the presenter call, so a result that arrives at once still clears
        // it afterwards.
        loading = true;
        presenter.loadOpenDoorRecords(loadingOrRefresh, punitId, pageIndex);
    }
}
