/*
 * Shows a paged list of notices from NoticePresenter, with pull-to-refresh, load-more when
 * scrolling to the end, and a reload button after a network failure. Requests go through
 * presenter.loadNotices(type, page). The presenter answers through showNotices, showError or
 * showLoadFailure; each clears loading and toggles the list, the empty text and the network error
 * views. loadType decides whether a result replaces or extends notices, and page advances only on
 * success.
 */
package com.syvofen.tenet.module.notice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.base.BaseAdapter;
import com.syvofen.tenet.bean.MsgListBean;
import com.syvofen.tenet.bean.notice.Notice;
import com.syvofen.tenet.module.notice.adapter.NoticeAdapter;

import app.notice.presenter.NoticePresenter;
import app.notice.callback.NoticeView;
import app.route.WebRouter;
import app.util.NetworkUtils;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：消息列表
 */
@Route(path = "/Notice/List")
public class NoticeActivity extends BaseActivity implements NoticeView {

    /**
     * Values for the "type" extra; TYPE_NOTICE is used when the extra is absent.
     */
    public static int TYPE_NOTICE = 1;
    public static int TYPE_ALERT = 2;
    public NoticeAdapter adapter;
    public int type;

    public TitleBar2 titleBar;
    public NoticePresenter presenter;
    public List<Notice> notices = new ArrayList<>();

    public int page = 1; //分页加载 页码
    public int loadType = 0; //加载方式：1 下拉刷新，2 上拉加载
    public boolean loading = false; //是否正在请求数据中

    @BindView(R.id.no_data_view)
    public TextView mNoDataText;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.layout_net_err)
    public LinearLayout mNetworkErrorLayout;
    @BindView(R.id.tv_reload)
    public TextView mReloadText;
    @BindView(R.id.ctv)
    public TextView ctv;

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", TYPE_NOTICE);
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitle("公告列表").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NoticeAdapter(this, notices, R.layout.item_notice);
        mRecyclerView.setAdapter(adapter);

        // Only taps on the container view act: the notice is marked read through the presenter and
        // its detail URL is opened.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                int id = v.getId();
                switch (id) {
                    case R.id.container:
                        presenter.markRead(notices.get(position).getId());
                        WebRouter.openUrlWithFlag(notices.get(position).getDetailUrl(), true);
                        break;
                }
            }
        });

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(() -> {
            // Page is reset first. The request is sent only when no other is in flight, with
            // loadType 1 so the result replaces the list.
            page = 1;
            if (!loading) {
                loading = true;
                loadType = 1;
                presenter.loadNotices(type, page);
            }
            // The spinner is hidden at once instead of waiting for the response.
            mRefreshLayout.setRefreshing(false);
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                // Fires when the last item is fully visible while scrolling down; for example,
                // with 20 items it fires once position 19 shows. loadType 2 makes the next page
                // append.
                if (lastCompletelyVisibleItemPosition >= layoutManager.getItemCount() - 1) {
                    if (dy > 0 && !loading) {
                        loading = true;
                        loadType = 2;
                        presenter.loadNotices(type, page);
                    }
                }
            }
        });

        mReloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWarningToast("");
                // Retries with the current page, which failed responses leave unchanged.
                presenter.loadNotices(type, page);
            }
        });
    }

    @Override
    public void initParams() {
        setContentView(R.layout.fragment_message);
    }

    @Override
    public void initEvent() {
        // The listeners set in initView use presenter, which is assigned here, whenever they fire.
        presenter = new NoticePresenter(getApplicationContext(), this);
        if (NetworkUtils.isConnected(getApplicationContext())) {
            showWarningToast("");
            // The first load leaves loadType at 0, so its result is appended to the still empty
            // list.
            presenter.loadNotices(type, page);
        } else {
            //没有网，不加载数据
            mRecyclerView.setVisibility(View.GONE);
            mNetworkErrorLayout.setVisibility(View.VISIBLE);
            showToast4(getString(R.string.is_ok_network));
        }
    }

    @Override
    public void showNotices(MsgListBean messageListBean) {
        dismissToasts();
        loading = false;
        // Advances after every success, so the next load-more asks for the following page; after a
        // refresh, for example, page goes from 1 to 2.
        page++;
        if (loadType == 1) {//对数据变换操作
            notices.clear();
        }
        notices.addAll(messageListBean.data);
        // Checks the combined list, not just this response, so an empty page during load-more
        // keeps the existing rows on screen.
        if (notices.size() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            mNoDataText.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataText.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        mNetworkErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        dismissToasts();
        //数据请求失败，显示暂无数据提示布局
        mNoDataText.setVisibility(View.VISIBLE);
        // The page number stays as it was.
        loading = false;
        mRecyclerView.setVisibility(View.GONE);
        mNetworkErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoadFailure(String msg) {
        dismissToasts();
        //数据请求失败，显示网络连接失败提示布局
        loading = false;
        mNoDataText.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        // The reload button in this layout retries the same page.
        mNetworkErrorLayout.setVisibility(View.VISIBLE);
    }
}
