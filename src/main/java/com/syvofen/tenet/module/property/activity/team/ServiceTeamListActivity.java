/*
 * Shows a horizontal strip of house keepers above a vertical, pageable list of service teams, with
 * a presenter that calls back into this activity through HouseServiceTeamView. initView2 sets up
 * the title bar, one loading wrapper per list, pull-to-refresh, load-more and both adapters, then
 * creates the presenter and requests the keepers and the first team page. The team paging state
 * (pageIndex, refreshState, pageBeforeRefresh and loading) is set before each requestData call and
 * read back in showTeams and showError, which finish the refresh layout and roll the page back
 * when a request fails. Tapping a keeper opens a dialog with that keeper's details and a call
 * button; tapping a team opens its link through WebRouter.
 */
package com.syvofen.tenet.module.property.activity.team;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.HouseKeeper;
import com.syvofen.tenet.bean.house.HouseServiceTeam;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.PropertyServiceTeamListActivityBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.property.adapter.team.HouseKeeperListAdapter;
import com.syvofen.tenet.module.property.adapter.team.ServiceTeamListAdapter;
import com.syvofen.tenet.view.HouseKeeperDecoration;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.meltevel.community.common.loading.callback.Callback;
import com.blankj.utilcode.util.SpanUtils;

import app.loading.LoadingManager;
import app.loading.layout.ContextViewListener;
import app.loading.layout.LoadingWrapper;
import app.util2.DensityUtils;
import app.util2.IntentUtils;
import app.util2.StringUtils2;
import app.util2.ViewUtils;
import app.house.serviceteam.view.HouseServiceTeamPresenter;
import app.house.serviceteam.view.HouseServiceTeamView;
import app.house.team.ServiceTeamPresenter;
import app.route.WebRouter;
import app.widget.TitleBar2;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Property/ServiceTeamList")
public class ServiceTeamListActivity
        extends BaseActivity2<PropertyServiceTeamListActivityBinding>
        implements HouseServiceTeamView {
    public HouseServiceTeamPresenter presenter;
    /**
     * Says which gesture caused the pending team request, so showTeams and showError know whether
     * to replace data, append data or finish a refresh or load-more animation.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int pageIndex = 1;
    /**
     * The page that was current before a pull-to-refresh reset pageIndex to 1, kept so a failed
     * refresh can put it back.
     */
    private int pageBeforeRefresh = 1;
    public TitleBar2 titleBar;
    /**
     * True while a team request is pending; set in requestData and cleared only in showTeams or
     * showError, and while it is set, new refresh and load-more gestures are finished as failed
     * instead of sending a second request.
     */
    public boolean loading = false;

    public LoadingWrapper keeperLoader;
    public LoadingWrapper teamLoader;

    public HouseKeeperListAdapter keeperAdapter;
    public ServiceTeamListAdapter teamAdapter;

    @Override
    public void initView2(Bundle savedInstanceState) {
        titleBar = new TitleBar2(this);
        titleBar
                .setLeftIcon(R.mipmap.back)
                .setTitle("服务团队")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        RefreshConfig.initOfList(this, binding.refreshLayout, true);

        // Reloading the keeper area asks the presenter for keepers again and does not touch the
        // team paging state.
        keeperLoader = LoadingManager.getInstance().bindWithListener(binding.keeperRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.refreshTeams();
            }
        });

        // Reloading the team area starts over from page 1 in INIT mode, so a later success or
        // failure is handled as a first load.
        teamLoader = LoadingManager.getInstance().bindWithListener(binding.teamRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                pageIndex = 1;
                refreshState = RefreshStateEm.INIT;
                requestData(true);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Records the current page before resetting to 1; for example, pulling to refresh
                // while on page 3 saves 3 so showError can restore it.
                if (!loading) {
                    pageBeforeRefresh = pageIndex;
                    pageIndex = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    requestData(false);
                } else {
                    // Ends the pull gesture at once as failed, because a request is already
                    // pending.
                    binding.refreshLayout.finishRefresh(false);
                }
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!loading) {
                    // The page is advanced before the request; showError decrements it again if
                    // the request fails, so a failed load from page 2 to 3 leaves pageIndex at 2.
                    pageIndex++;
                    refreshState = RefreshStateEm.MORE;
                    requestData(false);
                } else {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        binding.keeperRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.keeperRecyclerView.addItemDecoration(new HouseKeeperDecoration(DensityUtils.dp2px(8.0F)));
        binding.keeperRecyclerView.setItemAnimator(null);

        keeperAdapter = new HouseKeeperListAdapter(new ArrayList<>());
        keeperAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both lists react only to clicks on the item child with id container; other child
                // ids fall through the switch and do nothing.
                HouseKeeper data = (HouseKeeper) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.container:
                        showKeeperDialog(data);
                        break;
                }
            }
        });

        // The empty view is attached before the adapter is bound, so an empty keeper list shows
        // the shared data_empty_view layout.
        keeperAdapter.setEmptyView(R.layout.data_empty_view, binding.keeperRecyclerView);
        keeperAdapter.bindToRecyclerView(binding.keeperRecyclerView);

        binding.teamRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.teamRecyclerView.addItemDecoration(new RecycleViewDivider(getAppCompatActivity(), 0, R.drawable.divider));
        binding.teamRecyclerView.setItemAnimator(null);

        teamAdapter = new ServiceTeamListAdapter(new ArrayList<>());
        teamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HouseServiceTeam data = (HouseServiceTeam) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.container:
                        WebRouter.openUrlWithFlag(data.getLink(), true);
                        break;
                }
            }
        });

        teamAdapter.setEmptyView(R.layout.data_empty_view, binding.teamRecyclerView);
        teamAdapter.bindToRecyclerView(binding.teamRecyclerView);

        // Load-more stays disabled until showTeams has handled the first page, so no MORE request
        // can start before the INIT request completes.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);

        presenter = new ServiceTeamPresenter(this);
        // Keepers are requested here on their own; the team request that follows uses page 1 in
        // INIT mode.
        presenter.refreshTeams();

        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        requestData(true);
    }

    /**
     * Marks a request as pending and passes the current pageIndex to the presenter, so callers
     * must set pageIndex and refreshState before calling it.
     */
    public final void requestData(boolean isLoading) {
        loading = true;
        presenter.loadTeams(isLoading, pageIndex);
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    @Override
    public void showDialog(String title, String message) {
        keeperLoader.showCallback(ErrorCallback.class);
        keeperLoader.withCallback(ErrorCallback.class, new ContextViewListener() {
            @Override
            public void onViewAttached(Context context, View view) {
                TextView text = view.findViewById(R.id.message_text);
                text.setText(message);
            }
        });
    }

    @Override
    public void showKeeperLoading() {
        keeperLoader.showCallback(LoadingCallback.class);
    }

    @Override
    public void showTeamLoading() {
        teamLoader.showCallback(LoadingCallback.class);
    }

    @Override
    public void hideKeeperLoading() {
        keeperLoader.showSuccess();
    }

    @Override
    public void showError(String error) {
        showToast2(error);
        loading = false;
        switch (refreshState) {
            case INIT:
                teamLoader.showCallback(ErrorCallback.class);
                teamLoader.withCallback(ErrorCallback.class, new ContextViewListener() {
                    @Override
                    public void onViewAttached(Context context, View view) {
                        TextView text = view.findViewById(R.id.message_text);
                        text.setText(error);
                    }
                });
                break;
            case REFRESH:
                pageIndex = pageBeforeRefresh;
                binding.refreshLayout.finishRefresh(false);
                break;
            case MORE:
                pageIndex--;
                binding.refreshLayout.finishLoadMore(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void hideTeamLoading() {
        teamLoader.showSuccess();
    }

    @Override
    public void showTeams(List<HouseServiceTeam> teams) {
        if (teams == null) {
            teams = new ArrayList<>();
        }

        switch (refreshState) {
            case INIT:
                teamAdapter.setNewData(teams);
                // After an INIT load the empty view is set again, so an empty first page shows
                // data_empty_view in the team list.
                teamAdapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                teamAdapter.setNewData(teams);
                binding.refreshLayout.finishRefresh();
                break;
            case MORE:
                if (teams.size() > 0) {
                    teamAdapter.addData(teams);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            default:
                break;
        }

        // Load-more is turned off only when a first load or a refresh returns no teams; for
        // example, an INIT page of 0 items disables it. An empty MORE page leaves it enabled,
        // because the layout already shows the no-more-data state.
        if (refreshState != RefreshStateEm.MORE && teams.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            binding.refreshLayout.setEnableAutoLoadMore(false);
        } else {
            binding.refreshLayout.setEnableLoadMore(true);
            binding.refreshLayout.setEnableAutoLoadMore(true);
        }

        // Cleared last, after the adapter and refresh layout have been updated, so the next
        // gesture sees the finished state.
        loading = false;
    }

    @Override
    public void showKeepers(List<HouseKeeper> keepers) {
        keeperAdapter.setNewData(keepers);
    }

    public final void showKeeperDialog(HouseKeeper keeper) {
        // The dialog content is built by KeeperDialog from the tapped keeper, over a tinted mask.
        CustomDialog.show(new KeeperDialog(this, R.layout.property_service_team_dialog_keeper, keeper))
                .setMaskColor(Color.parseColor("#8D000000"));
    }

    // Fills the keeper dialog with name, service range and duty, and wires the call and close buttons.
    private class KeeperDialog extends OnBindView<CustomDialog> {
        private final ServiceTeamListActivity activity;
        private final HouseKeeper keeper;

        /**
         * Keeps the activity for colours, toasts and starting the call intent, and the keeper
         * whose details fill the layout.
         */
        private KeeperDialog(ServiceTeamListActivity activity, int layoutResId, HouseKeeper keeper) {
            super(layoutResId);
            this.activity = activity;
            this.keeper = keeper;
        }

        @Override
        public void onBind(CustomDialog dialog, View v) {
            TextView tvName = v.findViewById(R.id.tv_name);
            TextView tvHouse = v.findViewById(R.id.tv_house);
            TextView tvContent = v.findViewById(R.id.tv_content);

            // Each field falls back to an empty string when its value is empty, so a recycled or
            // reused view never keeps text from another keeper.
            if (!StringUtils2.isEmpty(keeper.getRealName())) {
                tvName.setText(String.format("姓名：%s", keeper.getRealName()));
            } else {
                tvName.setText("");
            }

            String houses = keeper.getHouseStr();
            // The service range label and the house list are drawn in two colours, item_title for
            // the label and item_label for the houses, in one span.
            if (!StringUtils2.isEmpty(houses)) {
                SpanUtils.with(tvHouse)
                        .append("服务范围：")
                        .setForegroundColor(ContextCompat.getColor(activity.getContext(), R.color.item_title))
                        .append(houses)
                        .setForegroundColor(ContextCompat.getColor(activity.getContext(), R.color.item_label))
                        .create();
            } else {
                tvHouse.setText("");
            }

            if (!StringUtils2.isEmpty(keeper.getDuty())) {
                tvContent.setText(keeper.getDuty());
            } else {
                tvContent.setText("");
            }

            // Both listeners get this KeeperDialog so they can reach the keeper and the activity;
            // the close listener also gets the dialog it dismisses.
            v.findViewById(R.id.tv_call).setOnClickListener(new CallClickListener(this));
            v.findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this, dialog));
        }

        private class CallClickListener extends ViewUtils.DebouncedClickListenerImpl {
            private final KeeperDialog keeperDialog;

            public CallClickListener(KeeperDialog keeperDialog) {
                this.keeperDialog = keeperDialog;
            }

            @Override
            public void onSingleClick(View view) {
                // A keeper without a phone number gets a toast instead of an empty call intent.
                if (StringUtils2.isEmpty(keeperDialog.keeper.getTel())) {
                    keeperDialog.activity.showToast2("联系电话不存在");
                } else {
                    keeperDialog.activity.startActivity(IntentUtils.getCallIntent(keeperDialog.keeper.getTel()));
                }
            }
        }

        /**
         * Closes only the dialog it was created for.
         */
        private class CloseClickListener extends ViewUtils.DebouncedClickListenerImpl {
            private final KeeperDialog keeperDialog;
            private final CustomDialog dialog;

            public CloseClickListener(KeeperDialog keeperDialog, CustomDialog dialog) {
                this.keeperDialog = keeperDialog;
                this.dialog = dialog;
            }

            @Override
            public void onSingleClick(View view) {
                dialog.dismiss();
            }
        }
    }
}
