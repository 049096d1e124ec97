/*
 * Shows a paged, pull-to-refresh list of temporary pass records fetched through a
 * LeaveListPresenter, with per-row delete and dial actions. initView2 wires the refresh layout and
 * adapter, then requests page 1 with loadList(true). The refresh and load-more listeners set page
 * and refreshState before each request. The presenter answers through showLeaveList or
 * showListError, which read refreshState to choose how to merge rows and which finish call to
 * make, and then clear loading. A successful delete reloads from page 1 as a refresh.
 */
package com.syvofen.tenet.module.temppass.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.temppass.TempPass;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.TemppassActivityListBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.module.temppass.adapter.TempPassListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import app.leave.contract.LeaveListPresenter;
import app.leave.contract.LeaveListView;
import app.leave.presenter.LeaveListPresenterImpl;
import app.widget.TitleBar2;
import app.dialog.DialogFactory;
import app.util2.IntentUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 临时通行
 *
 */

@Route(path = "/TempPass/List")
public class TempPassListActivity extends BaseActivity2<TemppassActivityListBinding> implements LeaveListView {

    // 外部传入的参数
    @Autowired
    public String burId;
    /**
     * The same "burId" extra read as an int; stays -1 when it is absent or not stored as an int.
     */
    @Autowired(name = "burId")
    public int burIdInt = -1;
    @Autowired(name = "burId")
    public String burIdValue;

    //内部组件
    public TitleBar2 titleBar;
    public LeaveListPresenter presenter;
    public TempPassListAdapter adapter;

    //状态
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int page = 1;
    /**
     * Page saved when a refresh resets page to 1, so showListError can put it back if that refresh
     * fails.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True while a request is pending; refresh and load-more gestures are refused until a
     * presenter callback clears it.
     */
    public boolean loading = false;

    @Override
    public void initView2(Bundle savedInstanceState) {
        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back).setTitleText("临时通行").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).build();
        RefreshConfig.initOfList(this, binding.refreshLayout, true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A gesture made while a request is pending ends as failed without touching page
                // or refreshState, so the pending response is still merged under the state it was
                // sent with.
                if (!loading) {
                    pageBeforeRefresh = page;
                    page = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    loadList(false);
                } else
                    binding.refreshLayout.finishRefresh(false);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is advanced before the request; showListError steps it back if the
                    // load fails.
                    page++;
                    refreshState = RefreshStateEm.MORE;
                    loadList(false);
                } else
                    binding.refreshLayout.finishLoadMore(false);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(),
                LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        binding.recyclerView.setItemAnimator(null);
        adapter = new TempPassListAdapter(new ArrayList<TempPass>());
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClick(baseQuickAdapter, view, i));
        adapter.bindToRecyclerView(binding.recyclerView);
        // Load-more stays off until showLeaveList sees a response to decide on.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        presenter = new LeaveListPresenterImpl(this);
        page = 1;
        refreshState = RefreshStateEm.INIT;
        loadList(true);
    }

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter)
            presenter.onDestroy();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void showLeaveList(List<TempPass> data) {
        if (data == null)
            data = new ArrayList<>();
        // INIT and REFRESH replace the adapter's rows, while MORE appends them. A MORE response
        // with no rows marks the layout as having no more data instead of appending.
        switch (refreshState) {
            case INIT:
                adapter.setNewData(data);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                adapter.setNewData(data);
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (data.size() > 0) {
                    adapter.addData(data);
                    binding.refreshLayout.finishLoadMore();
                } else
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                break;
        }
        // Load-more is turned off only when a first-page load (INIT or REFRESH) comes back empty.
        // For example, a refresh returning 0 rows disables it, but a MORE returning 0 rows keeps
        // it on.
        if (refreshState != RefreshStateEm.MORE && data.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void showListError(String code, String msg) {
        showToast2(msg);
        loading = false;
        // Undoes the page change made before the request. A failed refresh restores the saved
        // page, and a failed load-more steps back one page (3 back to 2). INIT matches no case, so
        // page stays at 1.
        switch (refreshState) {
            case REFRESH:
                page = pageBeforeRefresh;
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                page--;
                binding.refreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showDeleteSuccess(String msg) {
        showToast2(msg);
        // Reloads from the first page as a refresh, so the list is replaced rather than appended.
        pageBeforeRefresh = page;
        page = 1;
        refreshState = RefreshStateEm.REFRESH;
        loadList(false);
    }

    @Override
    public void showDeleteError(String code, String msg) {
        showToast2(msg);
    }

    public final void loadList(boolean isInit) {
        loading = true;
        // Passes all three readings of the "burId" extra. loading must be cleared by a later
        // showLeaveList or showListError, or every further gesture is refused.
        presenter.getLeaveList(burIdValue, burId, burIdInt, isInit, page);
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        final TempPass pass = (TempPass) baseQuickAdapter.getItem(i);
        switch (view.getId()) {
            case R.id.delete_text:
                DialogFactory.showConfirmDialog(
                        getAppCompatActivity(), pass.getName(), "确定要删除该记录吗？", "确定", "取消"
                ).setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // The outcome comes back through showDeleteSuccess, which reloads the
                        // list, or showDeleteError.
                        presenter.deleteLeave(burIdValue, pass.getId());
                        // Returning false leaves the dialog's normal dismissal after the OK click
                        // in place.
                        return false;
                    }
                });
                break;
            case R.id.call_image:
                startActivity(IntentUtils.dial(pass.getMobile()));
                break;
        }
    }
}
