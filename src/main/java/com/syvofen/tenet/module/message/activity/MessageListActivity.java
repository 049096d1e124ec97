/*
 * Shows a paged inbox of messages with pull-to-refresh, load-more, and an edit mode for selecting
 * messages to mark read or delete. The activity asks MessagePresenter for a page, and the
 * presenter answers through the MessageListView callbacks. refreshState records which kind of
 * request is outstanding, so showMessages and showLoadError know whether to replace the list,
 * append to it, or roll back. pageNum, pageBeforeRefresh and refreshState are shared by the
 * refresh listeners, the reload listener and the result callbacks. The presenter is created only
 * in initEvent, so the refresh, reload and button handlers rely on it existing before they fire.
 */
package com.syvofen.tenet.module.message.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.message.Message;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.em.common.RefreshStateEm;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.event.BaseEventType;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.message.MessageCenterHandler;
import com.syvofen.tenet.module.message.adapter.MessageListAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meltevel.community.common.loading.callback.Callback;

import h.s.a.l.message.presenter.MessagePresenter;
import h.s.a.l.message.view.MessageActionView;
import h.s.a.l.message.view.MessageListView;
import app.util.AnimationUtil;
import app.main.core.widget.TitleBar;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 收件箱
 */
@Route(path = "/Message/List")
public class MessageListActivity extends BaseActivity implements MessageListView {

    @BindView(R.id.srlMain)
    public SmartRefreshLayout srlMain;
    @BindView(R.id.rvMain)
    public RecyclerView rvMain;
    @BindView(R.id.rlFooter)
    public View rlFooter;
    @BindView(R.id.ivAllCheck)
    public ImageView ivAllCheck;
    @BindView(R.id.tvAllCheck)
    public TextView tvAllCheck;

    public MessageActionView presenter;
    public MessageListAdapter adapter;
    /**
     * Set just before each request and read when its result or error arrives. INIT replaces the
     * list and drives the full-page loading and error views, REFRESH replaces the list after a
     * pull, and MORE appends a page.
     */
    public RefreshStateEm refreshState = RefreshStateEm.INIT;
    public int pageNum = 1;
    /**
     * Holds the page in effect before a pull-to-refresh reset it to 1, so a failed refresh can
     * restore it. For example, on page 3 a failed refresh puts pageNum back to 3, and the next
     * load-more asks for page 4.
     */
    private int pageBeforeRefresh = 1;
    public LoadingWrapper loadService;
    /**
     * While true, new pull-to-refresh and load-more gestures are finished as failed at once
     * instead of starting another request; showMessages and showLoadError clear it.
     */
    public boolean loading = false;
    public TitleBar titleBar;

    @Override
    public void initParams() {
        setContentView(R.layout.message_activity_list);
    }

    @Override
    public void initView() {
        (titleBar = new TitleBar(this))
                .setLeftIcon(R.mipmap.back).setTitle("消息中心")
                .setLeftClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setRightText("编辑")
                .setRightClickListener(new TitleBar.OnRightClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The edit toggle flips the adapter mode, then swaps the right label and
                        // footer and redraws the select-all control from the adapter's current
                        // state.
                        if (adapter == null) {return;}

                        adapter.setEditMode(!adapter.isEditMode());
                        updateFooterVisibility();
                        updateAllCheckView(); // 重置"全选"状态
                    }
                })
                .build();

        RefreshConfig.initOfList(this, srlMain, true);
        srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                if (loading) {
                    srlMain.finishRefresh(false);
                    return;
                }

                // Keep the current page so showLoadError can put it back if this refresh fails.
                pageBeforeRefresh = pageNum;
                pageNum = 1;
                refreshState = RefreshStateEm.REFRESH;
                presenter.loadMessages(pageNum, false);
            }
        });
        srlMain.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                if (loading) {
                    srlMain.finishLoadMore(false);
                    return;
                }

                // The page is advanced before the request; showLoadError undoes the increment if
                // the page fails to load.
                ++pageNum;
                refreshState = RefreshStateEm.MORE;
                presenter.loadMessages(pageNum, false);
            }
        });
        initLoadService();

        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.addItemDecoration(new RecycleViewDivider(getActivityInstance(),
                LinearLayoutManager.VERTICAL, R.drawable.divider));
        rvMain.setItemAnimator(null); // 关闭条目动画

        adapter = new MessageListAdapter(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llContainer) {
                    Message message = (Message) adapter.getItem(position);

                    // 若处于编辑模式, 则选中操作;
                    if (MessageListActivity.this.adapter.isEditMode()) {
                        MessageListActivity.this.adapter.toggleSelection(message);
                    }
                    // 若处于阅读模式, 则跳转到对应页面;
                    else {
                        new MessageCenterHandler().toDetail(getActivityInstance(), message);
                        // The read flag is changed only on the local item, and the whole list is
                        // redrawn so the row shows as read without reloading from the presenter.
                        message.setIsRead(1);
                        MessageListActivity.this.adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        adapter.bindToRecyclerView(rvMain);

        // Load-more stays off until the first page arrives; showMessages turns it on once a page
        // has items.
        srlMain.setEnableLoadMore(false);
        srlMain.setEnableAutoLoadMore(false);
        updateFooterVisibility();
    }

    @Override
    public void initEvent() {
        // The refresh, reload and button handlers depend on the presenter created here. Page-1
        // INIT loads, this one included, pass true, while pulls and load-more pass false.
        presenter = new MessagePresenter(this);

        pageNum = 1;
        refreshState = RefreshStateEm.INIT;
        presenter.loadMessages(pageNum, true);
    }

    @OnClick({R.id.llAllCheck, R.id.btnSetRead, R.id.btnDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAllCheck:
                // Select-all is a flag on the adapter; the same flag is passed to the presenter
                // next to the id string built from the current selection.
                adapter.setSelectAll(!adapter.isSelectAll());
                updateAllCheckView();
                break;

            case R.id.btnSetRead: // 标为已读
                // Both the id string and the select-all flag are read from the adapter at click
                // time, so they reflect the selection as it stands when the button is pressed.
                presenter.commitMessage(adapter.getSelectedIdsString(), adapter.isSelectAll());
                break;

            case R.id.btnDelete: // 删除
                presenter.deleteMessage(adapter.getSelectedIdsString(), adapter.isSelectAll());
                break;
        }
    }

    /**
     * Reflects adapter.isSelectAll() in the select-all icon, label and colour; call it after
     * anything that changes that flag, such as toggling it or switching edit mode.
     */
    public final void updateAllCheckView() {
        if (adapter.isSelectAll()) {
            ivAllCheck.setImageResource(R.mipmap.selected_nor);
            tvAllCheck.setText("取消");
            tvAllCheck.setTextColor(getColorValue(R.color.colorPrimary));
        } else {
            ivAllCheck.setImageResource(R.mipmap.selected_pre);
            tvAllCheck.setText("全选");
            tvAllCheck.setTextColor(getColorValue(R.color.item_subtitle));
        }
    }

    /**
     * Driven only by adapter.isEditMode(): in edit mode the right title text becomes the cancel
     * label and the action footer fades in; otherwise the edit label returns and the footer fades
     * out.
     */
    public final void updateFooterVisibility() {
        if (adapter.isEditMode()) {
            titleBar.setRightText("取消");
            AnimationUtil.showWithFadeAndTranslate(rlFooter);
        } else {
            titleBar.setRightText("编辑");
            AnimationUtil.hideWithFadeAndTranslate(rlFooter);
        }
    }

    /**
     * Wraps srlMain in the loading manager so the full-page loading, error and success states show
     * over it. The reload listener restarts from page 1 in INIT state, which is the retry path
     * after an INIT load has shown the error page.
     */
    public final void initLoadService() {
        loadService = LoadingManager.getInstance().bindWithListener(srlMain, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) { // 加载失败后, 设置重试监听
                pageNum = 1;
                refreshState = RefreshStateEm.INIT;
                presenter.loadMessages(pageNum, true);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String msg) {showWarningToast(msg);}

    @Override
    public void showMessages(List<Message> messages) {
        // 在刷新的情况下，adapter data是需要重新设置的
        if (messages == null) {
            messages = new ArrayList<>();
        }

        switch (refreshState) {
            case INIT:
                // 替换当前所有条目
                adapter.loadData(messages, true);
                // Clearing the no-more-data flag lets load-more work again after an earlier MORE
                // result came back empty.
                srlMain.resetNoMoreData();
                adapter.setEmptyView(R.layout.data_empty_view);
                break;

            case REFRESH:
                adapter.loadData(messages, true);
                srlMain.finishRefresh();
                break;

            case MORE:
                if (messages.size() > 0) {
                    adapter.loadData(messages, false);
                    srlMain.finishLoadMore();
                } else {
                    // An empty MORE page leaves the list as it is and marks the footer as having
                    // no more data; pageNum keeps the incremented value.
                    srlMain.finishLoadMoreWithNoMoreData();
                }
                break;
        }

        // Load-more is enabled after any MORE result or any non-empty page, and an empty INIT or
        // REFRESH result turns it off. For example, an INIT returning 0 items disables it, and an
        // INIT returning 10 items enables it.
        if (refreshState == RefreshStateEm.MORE || messages.size() != 0) {
            srlMain.setEnableLoadMore(true);
            srlMain.setEnableAutoLoadMore(true);
        } else {
            srlMain.setEnableLoadMore(false);
            srlMain.setEnableAutoLoadMore(false);
        }

        loading = false;
    }

    @Override
    public void showSubmitError(@NonNull String msg) {showToast4(msg);}

    @Override
    public void showCommitSuccess(String msg) {
        showToast4(msg);
        // After marking messages read, the list restarts from page 1 as an INIT load so it is
        // rebuilt from a fresh first page, and an event is posted asking for the message count to
        // be updated.
        pageNum = 1;
        refreshState = RefreshStateEm.INIT;
        presenter.loadMessages(pageNum, true);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MESSAGE_COUNT_REQUEST)); // 更新"消息"数量
    }

    @Override
    public void showDeleteError(@NonNull String msg) {showToast4(msg);}

    @Override
    public void showDeleteSuccess(String msg) {
        showToast4(msg);
        // Deleting resets paging the same way as marking read, because the loaded pages no longer
        // match the remaining messages.
        pageNum = 1;
        refreshState = RefreshStateEm.INIT;
        presenter.loadMessages(pageNum, true);
        EventBus.getDefault().post(new BaseEvent(BaseEventType.MESSAGE_COUNT_REQUEST)); // 更新"消息"数量
    }

    @Override
    public void showLoading() {loadService.showCallback(LoadingCallback.class);}

    @Override
    public void finishRefresh() {
        srlMain.setVisibility(View.VISIBLE);
        loadService.showSuccess();
    }

    @Override
    public void showLoadError(@NonNull String msg) {
        showToast4(msg);
        loading = false;
        // Each error rolls back what the matching request changed: INIT shows the full-page error
        // with its retry, REFRESH restores the saved page, and MORE undoes the increment. For
        // example, a failed request for page 4 leaves pageNum at 3.
        switch (refreshState) {
            case INIT:
                loadService.showCallback(ErrorCallback.class);
                break;
            case REFRESH:
                pageNum = pageBeforeRefresh;
                srlMain.finishRefresh(false);
                break;
            case MORE:
                --pageNum;
                srlMain.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void dismissAll() {dismissToasts();}

    @Override
    public Context getContextInstance() {return this;}
}
