/*
 * Shows a paged list of prepay records for one property unit, room and charge type, loaded through
 * a presenter that answers in showPrepayRecords or showRecordsError. lazyLoad wires
 * pull-to-refresh and load-more, builds the list and adapter, creates the presenter and asks for
 * page 1. The fields page and refreshState are shared between the listeners and the callbacks.
 * Each listener sets them before requesting, and each callback reads refreshState to decide
 * whether to replace, append or first fill the list. On error, page is rolled back so the next
 * attempt asks for the same page again.
 */
package com.syvofen.tenet.module.pay.torlelix.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseFragment2;
import com.syvofen.tenet.bean.property.PrepayRecord;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.Torlelix3FragmentRecordListBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.em.torlelix.TorleLixChargeType;
import com.syvofen.tenet.module.pay.torlelix.adapter.TorleLix3ChargeRecordAdapter;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import app.torlelix.contract.PrepayRecordPresenter;
import app.torlelix.contract.PrepayRecordView;
import app.torlelix.presenter.PrepayRecordPresenterImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TorleLixChargeRecordFragment extends BaseFragment2<Torlelix3FragmentRecordListBinding>
        implements PrepayRecordView {
    /**
     * Created in lazyLoad, so requestRecords must not run before it. It is released in
     * onDestroyView when present.
     */
    public PrepayRecordPresenter presenter;

    public TorleLixChargeType chargeType;
    public String propertyUnitId;
    public int roomId;

    public TorleLix3ChargeRecordAdapter adapter;

    /**
     * Tells the callbacks which kind of request produced the answer: INIT for the first load,
     * REFRESH for pull-to-refresh, MORE for load-more.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int page = 1;
    /**
     * Holds the page from before a refresh reset it to 1, so a failed refresh can restore it. For
     * example, on page 3 a refresh sets page to 1, and an error puts it back to 3.
     */
    private int pageBeforeRefresh = 1;
    public boolean loading = false;

    /**
     * The keys "type", "punitId" and "burId" must match the ones onCreate reads back.
     */
    public static Bundle newArguments(TorleLixChargeType type, String propertyId, int roomId) {
        Bundle args = new Bundle();
        args.putInt("type", type.getValue());
        args.putString("punitId", propertyId);
        args.putInt("burId", roomId);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing type falls back to the Recharge value. Without arguments, chargeType and
            // propertyUnitId stay null and roomId stays 0.
            chargeType = TorleLixChargeType.fromValue(getArguments().getInt("type", TorleLixChargeType.Recharge.getValue()));

            propertyUnitId = getArguments().getString("punitId");
            roomId = getArguments().getInt("burId");
        }
    }

    @Override
    public void lazyLoad() {
        RefreshConfig.initOfList(getContext(), binding.refreshLayout, true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    pageBeforeRefresh = page;
                    page = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    requestRecords(false);
                } else {
                    // Ends the refresh as failed so the header stops instead of waiting for a
                    // callback that will not come.
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is bumped before the request; showRecordsError undoes the bump if
                    // the request fails.
                    page++;
                    refreshState = RefreshStateEm.MORE;
                    requestRecords(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        binding.recyclerView.setItemAnimator(null);
        adapter = new TorleLix3ChargeRecordAdapter(new ArrayList<>());
        adapter.bindToRecyclerView(binding.recyclerView);
        // Load-more starts off and is switched on in showPrepayRecords once a non-empty first
        // result arrives.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new PrepayRecordPresenterImpl(this);
        // Resets page and state so the first callback takes the INIT branch.
        page = 1;
        refreshState = RefreshStateEm.INIT;

        // Only this first load passes true for the loading indicator; refresh and load-more pass
        // false because the refresh layout shows its own progress.
        requestRecords(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public final void requestRecords(boolean showLoading) {
        presenter.loadPrepayRecords(page, showLoading, propertyUnitId, roomId, chargeType);
    }

    @Override
    public void showPrepayRecords(List<PrepayRecord> list) {
        // A null list is treated as empty so the size checks below work.
        if (list == null) {
            list = new ArrayList<>();
        }
        switch (refreshState) {
            case REFRESH: {
                adapter.setNewData(list);
                binding.refreshLayout.finishRefresh();
                break;
            }
            case MORE: {
                if (list.size() > 0) {
                    adapter.addData(list);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    // An empty page while loading more marks the end of the data. The incremented
                    // page is kept.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            }
            case INIT: {
                adapter.setNewData(list);
                // The empty view is set only on the first load.
                adapter.setEmptyView(R.layout.data_empty_view);
                break;
            }
        }
        // Load-more is switched off only when a first load or refresh returns nothing. For
        // example, INIT with 0 items disables it, REFRESH with 5 items enables it, and MORE always
        // leaves it enabled so the no-more-data footer stays visible.
        if (refreshState != RefreshStateEm.MORE && list.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void showRecordsError(String errorId, String message) {
        showToastIfNotEmpty(message);
        loading = false;

        // An error during INIT matches no case, so only the toast and the flag reset happen.
        switch (refreshState) {
            case REFRESH: {
                page = pageBeforeRefresh;
                binding.refreshLayout.finishRefresh(false);
                break;
            }
            case MORE: {
                // Undoes the increment from onLoadMore, so retrying asks for the same page.
                page--;
                binding.refreshLayout.finishLoadMore(false);
                break;
            }
        }
    }
}
