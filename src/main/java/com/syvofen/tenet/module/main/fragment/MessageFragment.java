/*
 * Paged message list with an edit mode for marking many messages read or deleting them at once.
 * lazyLoad wires pull-to-refresh and load-more, the loading-state wrapper, the list and its
 * adapter, and then creates MessagePresenter and asks it for page 1. The presenter answers through
 * the MessageListView callbacks. refreshState records which kind of request is in flight, so each
 * callback knows whether to replace the list, append to it, or roll pageIndex back.
 * refreshEditButton uses actionPopup, so the title bar built in onViewCreated must exist before
 * lazyLoad runs.
 */
package com.syvofen.tenet.module.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseFragment2;
import com.syvofen.tenet.bean.message.Message;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.MainMessageFragmentBinding;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.message.MessageCenterHandler;
import com.syvofen.tenet.module.message.adapter.MessageListAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.meltevel.community.common.loading.callback.Callback;

import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import h.s.a.l.message.presenter.MessagePresenter;
import h.s.a.l.message.view.MessageActionView;
import h.s.a.l.message.view.MessageListView;
import app.util.AnimationUtil;
import app.util.StatusBarHelper;
import app.main.core.widget.TitleBar;
import app.resource.LayoutIdPair;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示消息列表以及编辑栏等
 */
public class MessageFragment extends BaseFragment2<MainMessageFragmentBinding> implements MessageListView {

    public MessageListAdapter messageAdapter;

    /**
     * INIT means a full reload of page 1 with the loading and error pages, REFRESH is
     * pull-to-refresh, and MORE is load-more.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    /**
     * Pages are 1-based; this holds the page last requested.
     */
    public int pageIndex = 1;
    /**
     * The page the list was on before a refresh, kept so that a failed refresh can restore it.
     */
    private int pageBeforeRefresh = 1;
    /**
     * While true, the refresh and load-more listeners refuse to start another request.
     */
    public boolean loading = false;

    /**
     * Null until lazyLoad creates it, which is why onDestroyView checks it.
     */
    public MessageActionView presenter;

    public LoadingWrapper loadService;

    /**
     * Cleared in onDestroyView so that onViewCreated builds a new title bar for each new view.
     */
    public TitleBar actionPopup;

    @Override
    public void lazyLoad() {
        RefreshConfig.initOfList(getContext(), binding.srlMain, true);
        binding.srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout mRefreshLayout) {
                // A gesture that arrives while a request is running is finished at once as failed
                // rather than starting a second request.
                if (!loading) {
                    // Asks event subscribers to reload the message count along with the list.
                    EventBus.getDefault().post(new BaseEvent(BaseEventType.MESSAGE_COUNT_REQUEST));
                    // Example: at page 3 a refresh saves 3 and requests page 1; if that fails,
                    // showLoadError puts pageIndex back to 3.
                    pageBeforeRefresh = pageIndex;
                    // 请求第一页
                    pageIndex = 1;
                    refreshState = RefreshStateEm.REFRESH;
                    presenter.loadMessages(pageIndex, false);
                } else {
                    binding.srlMain.finishRefresh(false);
                }
            }
        });
        binding.srlMain.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout mRefreshLayout) {
                if (!loading) {
                    // The page is advanced before the request; on failure the MORE branch of
                    // showLoadError steps it back, e.g. 2 to 3 and back to 2.
                    pageIndex++;
                    refreshState = RefreshStateEm.MORE;
                    presenter.loadMessages(pageIndex, false);
                } else {
                    binding.srlMain.finishLoadMore(false);
                }
            }
        });

        initLoadService();

        binding.rvMain.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMain.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, R.drawable.divider));
        binding.rvMain.setItemAnimator(null);
        messageAdapter = new MessageListAdapter(new ArrayList<>());
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row container are handled here.
                if (view.getId() == R.id.llContainer) {
                    Message message = (Message) adapter.getItem(position);
                    // In edit mode a tap toggles the row's selection instead of opening the
                    // message.
                    if (messageAdapter.isEditMode()) {
                        messageAdapter.toggleSelection(message);
                    } else {
                        // 打开消息详情
                        new MessageCenterHandler().toDetail(getActivity(), message);
                        // 设置已读
                        message.setIsRead(1);
                        messageAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        messageAdapter.bindToRecyclerView(binding.rvMain);

        // Load-more stays off until the first page arrives; showMessages turns it on when a page
        // has data.
        binding.srlMain.setEnableLoadMore(false);
        binding.srlMain.setEnableAutoLoadMore(false);

        // Brings the title text and footer in line with the adapter's current edit mode.
        refreshEditButton();
        bindClickListeners();
        // 初始化 presenter
        presenter = new MessagePresenter(this);
        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        // 请求数据
        presenter.loadMessages(pageIndex, true);
    }

    /**
     * 初始化状态管理
     */
    public final void initLoadService() {
        // Reloading from the error page starts over at page 1 as a full INIT load.
        loadService = LoadingManager.getInstance().bindWithListener(binding.srlMain, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                pageIndex = 1;
                refreshState = RefreshStateEm.INIT;
                presenter.loadMessages(pageIndex, true);
            }
        });
    }

    @Override
    public void showLoadError(String error) {
        showToastIfNotEmpty(error);
        loading = false;
        // Undoes per-state side effects: INIT shows the error page and hides the skeleton, REFRESH
        // restores the saved page, and MORE rolls back the increment.
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                getShimmer().hide();
                break;
            case REFRESH:
                pageIndex = pageBeforeRefresh;
                binding.srlMain.finishRefresh(false);
                break;
            case MORE:
                pageIndex--;
                binding.srlMain.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void showMessages(List<Message> datas) {
        // A null result is treated as an empty page.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        switch (refreshState) {
            case INIT:
                // INIT and REFRESH pass true to replace the list, while MORE passes false to add
                // its page.
                messageAdapter.loadData(datas, true);
                // Clears any earlier no-more-data state so load-more works again after a full
                // reload.
                binding.srlMain.resetNoMoreData();
                messageAdapter.setEmptyView(R.layout.data_empty_view);
                break;
            case REFRESH:
                messageAdapter.loadData(datas, true);
                binding.srlMain.finishRefresh();
                break;
            case MORE:
                // An empty MORE page marks the end of the list.
                if (datas.size() > 0) {
                    messageAdapter.loadData(datas, false);
                    binding.srlMain.finishLoadMore();
                } else {
                    binding.srlMain.finishLoadMoreWithNoMoreData();
                }
                break;
        }
        // Example: a refresh that returns 0 items turns load-more off, while an empty MORE page
        // leaves it on in its no-more-data state.
        if (refreshState != RefreshStateEm.MORE && datas.size() == 0) {
            binding.srlMain.setEnableLoadMore(false);
            binding.srlMain.setEnableAutoLoadMore(false);
        } else {
            binding.srlMain.setEnableLoadMore(true);
            binding.srlMain.setEnableAutoLoadMore(true);
        }
        loading = false;
    }

    @Override
    public void showLoading() {
        // Switches the wrapper to its content state and shows the skeleton shimmer over it.
        loadService.showSuccess();
        getShimmer().show();
    }

    @Override
    public void finishRefresh() {
        binding.srlMain.setVisibility(View.VISIBLE);
        loadService.showSuccess();
        getShimmer().hide();
    }

    //绑定事件
    public final void bindClickListeners() {
        binding.llAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips select-all on the adapter, then updates the icon and label to match.
                messageAdapter.setSelectAll(!messageAdapter.isSelectAll());
                refreshSelectAllButton();
            }
        });

        binding.btnSetRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the joined selected ids together with the select-all flag; the result
                // comes back through showCommitSuccess or showSubmitError.
                presenter.commitMessage(messageAdapter.getSelectedIdsString(), messageAdapter.isSelectAll());
            }
        });

        binding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same arguments as mark-read; the result comes back through showDeleteSuccess or
                // showDeleteError.
                presenter.deleteMessage(messageAdapter.getSelectedIdsString(), messageAdapter.isSelectAll());
            }
        });
    }

    //刷新全选按钮
    public final void refreshSelectAllButton() {
        // When everything is selected the label offers cancel in the primary color; otherwise it
        // offers select-all in the subtitle color.
        if (messageAdapter.isSelectAll()) {
            binding.ivAllCheck.setImageResource(R.mipmap.selected_nor);
            binding.tvAllCheck.setText("取消");
            binding.tvAllCheck.setTextColor(getColor(R.color.colorPrimary));
        } else {
            binding.ivAllCheck.setImageResource(R.mipmap.selected_pre);
            binding.tvAllCheck.setText("全选");
            binding.tvAllCheck.setTextColor(getColor(R.color.item_subtitle));
        }
    }

    //刷新编辑按钮
    public final void refreshEditButton() {
        // The footer holding the batch buttons is animated in only while edit mode is on.
        if (messageAdapter.isEditMode()) {
            actionPopup.setRightText("取消");
            AnimationUtil.showWithFadeAndTranslate(binding.rlFooter);
        } else {
            actionPopup.setRightText("编辑");
            AnimationUtil.hideWithFadeAndTranslate(binding.rlFooter);
        }
    }

    @Override
    public void showSubmitError(String error) {
        showToastIfNotEmpty(error);
    }

    @Override
    public void showCommitSuccess(String message) {
        showToastIfNotEmpty(message);
        //刷新
        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        presenter.loadMessages(pageIndex, true);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MESSAGE_COUNT_REQUEST));
    }

    @Override
    public void showDeleteError(String error) {
        showToastIfNotEmpty(error);
    }

    @Override
    public void showDeleteSuccess(String message) {
        showToastIfNotEmpty(message);
        //刷新
        pageIndex = 1;
        refreshState = RefreshStateEm.INIT;
        presenter.loadMessages(pageIndex, true);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MESSAGE_COUNT_REQUEST));
    }

    @Override
    public void dismissAll() {
        hideLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null if lazyLoad never ran for this view.
        if (presenter != null) {
            presenter.onDestroy();
        }
        actionPopup = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the title bar only once per view, because onDestroyView resets it to null.
        if (actionPopup == null) {
            actionPopup = new TitleBar(getContext(), binding.getRoot());
            actionPopup.setTitle("消息").setRightText("编辑").setOnRightClickListener(new TitleBar.OnRightClickListener() {
                @Override
                public void onClick(View v) {
                    // The title bar exists before lazyLoad creates the adapter, so an early tap
                    // does nothing.
                    if (messageAdapter == null) {
                        return;
                    }
                    // Toggles edit mode, then refreshes both the edit button and the select-all
                    // button so they match the new mode.
                    messageAdapter.setEditMode(!messageAdapter.isEditMode());
                    refreshEditButton();
                    refreshSelectAllButton();
                }
            }).build();
            StatusBarHelper.applyTo(getActivity(), binding.getRoot().findViewById(R.id.public_title_bar));
        }
    }

    public void showProgress(String message) {
        showToast6(message);
    }

    @Override
    public Context getContextInstance() {
        return getContext();
    }

    @Override
    public LayoutIdPair getSkeletonConfig() {
        return LayoutIdPair.of(R.layout.main_message_fragment_skeleton, R.id.main_container);
    }
}
