/*
 * Shows a paged, pull-to-refresh list of votes and opens a vote's jump URL when its row container
 * is tapped. initView2 wires up the title bar, refresh layout, list and presenter, then asks for
 * page 1; the presenter answers through showVotes or showError. The shared fields pageNo,
 * refreshState and pageBeforeRefresh record which request is in flight, so each callback knows
 * whether to replace, append or roll back. The presenter must exist before requestList is called,
 * and onDestroy passes destruction on to it.
 */
package com.syvofen.tenet.module.vote.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.vote.Vote;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.VoteListActivityBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.module.vote.adapter.VoteListAdapter;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import app.vote.view.VoteListView;
import app.vote.view.VotePresenter;
import app.vote.presenter.VotePresenterImpl;
import app.route.WebRouter;
import app.widget.TitleBar2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Vote/List")
public class VoteListActivity extends BaseActivity2<VoteListActivityBinding> implements VoteListView {
    public VoteListAdapter adapter;
    public TitleBar2 titleBar;
    public VotePresenter presenter;

    /**
     * Set just before each request so the next showVotes or showError call knows whether it
     * answers the first load, a refresh or a load-more.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int pageNo = 1;
    /**
     * Page number saved when a refresh resets pageNo to 1, and restored if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    /**
     * Gestures are refused while this is true; both callbacks clear it after every response.
     */
    public boolean loading = false;

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void showVotes(List<Vote> votes) {
        // A null result is treated as an empty page.
        if (votes == null)
            votes = new ArrayList<>();

        switch (refreshState) {
            case INIT: {
                adapter.setNewData(votes);
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            }
            case REFRESH:
                adapter.setNewData(votes);
                binding.refreshLayout.finishRefresh();
                break;
            case MORE: {
                if (votes.size() > 0) {
                    adapter.addData(votes);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    // An empty load-more page marks the end of the data instead of appending
                    // nothing.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            break;
        }
        // An empty first page or refresh turns off both pull gestures
        if (refreshState != RefreshStateEm.MORE && votes.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void showError(String errno, String errmsg) {
        showToast2(errmsg);
        loading = false;
        // Rolls back the page counter so a retry requests the same page: e.g. on page 3 a
        // load-more moves to 4, and a failure returns it to 3. A failed refresh restores the page
        // saved before it, and a failed first load changes nothing.
        switch (refreshState) {
            case REFRESH:
                pageNo = pageBeforeRefresh;
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE: {
                pageNo--;
                binding.refreshLayout.finishLoadMore(false);
            }
            break;
        }
    }

    @Override
    public void dismissAll() {
        dismissToasts();
    }

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        (titleBar = new TitleBar2(this)).setLeftIcon(R.mipmap.back).setTitle("").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();

        RefreshConfig.initOfList(this, binding.refreshLayout, true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A gesture during an outstanding load is closed as failed at once instead of
                // starting a second request.
                if (!loading) {
                    pageBeforeRefresh = pageNo;
                    pageNo = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    requestList(false);
                } else {
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // pageNo is advanced before the request, which is why showError decrements it
                    // on failure.
                    pageNo++;
                    refreshState = RefreshStateEm.MORE;
                    requestList(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        binding.recyclerView.setItemAnimator(null);
        adapter = new VoteListAdapter(new ArrayList<>());
        // Only taps on the row container act; the vote's jump URL is passed through WebRouter's
        // ruid and parameter helpers before being opened.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Vote vote = adapter.getItem(position);
            if (view.getId() == R.id.container) {
                WebRouter.openUrlWithFlag(WebRouter.appendParam(WebRouter.appendRuid(vote.getJumpUrl()), "", ""), false);
            }
        });
        adapter.bindToRecyclerView(binding.recyclerView);

        // Load-more stays off until showVotes receives a non-empty page.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        // Created before the first requestList call, which dereferences it.
        presenter = new VotePresenterImpl(this);

        pageNo = 1;
        refreshState = RefreshStateEm.INIT;
        requestList(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    public final void requestList(boolean showLoading) {
        presenter.loadVotes(showLoading, pageNo);
    }
}
