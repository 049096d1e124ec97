/*
 * Shows a paged list of articles that a presenter loads, with pull-to-refresh reloading page 1 and
 * scrolling to the bottom fetching the next page. The listeners, the presenter callbacks and the
 * EventBus handler share pageNo, loadMode and loading. A request sets loading and a mode, and each
 * callback clears loading; showArticles then either replaces or appends the rows. Taps on a row's
 * buttons open the QR code, verify or detail route through ARouter. The activity registers with
 * EventBus in initView and unregisters in onDestroy, and an ARTICLE_STATE event reloads from page
 * 1.
 */
package com.syvofen.tenet.module.article;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.Article;
import com.syvofen.tenet.event.BaseEvent;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.article.presenter.ArticleListPresenter;
import app.article.presenter.ArticleListView;
import app.util.Logger;
import app.main.core.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/Article/List")
public class ArticleListActivity extends BaseActivity implements ArticleListView {

    /**
     * The next page to request. It starts at 1, goes up by one after each successful load, and is
     * reset to 1 by refresh, reset and ARTICLE_STATE.
     */
    public int pageNo = 1;
    /**
     * 0 is the first load or an event reload. showArticles replaces the rows for 0 and 1 and
     * appends them for 2, and showListMessage picks its toast text by this value.
     */
    public int loadMode = 0; //1: swipe refresh, 2: load more;
    /**
     * Blocks a second request while one is pending. It is set before each request and cleared in
     * each of the three presenter callbacks.
     */
    public boolean loading = false;
    public TitleBar titleBar;

    @BindView(R.id.rec_v)
    public RecyclerView rec_v;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    public ArticleListPresenter presenter;
    public ArticleListAdapter adapter;
    /**
     * The adapter gets this same list instance, so later changes must be made in place (clear,
     * addAll) rather than by reassigning, or the adapter would keep showing the old list.
     */
    public List<Article> articleList =  new ArrayList<>();

    @Override
    public void initParams() {
        setContentView(R.layout.activity_article_list);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("申请记录")
                .setLeftClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setLeftClickListener(new TitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();


        // The listeners read presenter only when they fire, so initEvent must already have created
        // it.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                if (!loading) {
                    loading = true;
                    loadMode = 1;
                    presenter.loadArticles(0L,"",pageNo);
                }
                // The spinner is stopped at once rather than when the data arrives.
                mRefreshLayout.setRefreshing(false);
            }
        });

        rec_v.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // This fires when the last fully visible row is the final one while scrolling
                // down. With 10 rows, index 9 fully visible and dy > 0 requests page pageNo in
                // append mode.
                if (lastVisibleItemPosition >= layoutManager.getItemCount() - 1 && dy > 0) {
                    if (!loading){
                        loading = true;
                        loadMode = 2;
                        presenter.loadArticles(0L,"",pageNo);
                    }
                }

            }
        });

        EventBus.getDefault().register(this);

    }

    @Override
    public void initEvent() {
        // Starts from page 1 in mode 0, so the first result replaces the list.
        resetLoadState();
        articleList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_v.setLayoutManager(layoutManager);
        rec_v.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));

        adapter = new ArticleListAdapter(this, articleList);
        rec_v.setAdapter(adapter);

        presenter = new ArticleListPresenter(this, this);
        // Set before the first request so that a refresh or scroll cannot start a second one
        // before a callback clears it.
        loading = true;
        presenter.loadArticles(0L,"",pageNo);

        adapter.setOnItemClickListener(new ArticleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ArticleListAdapter.ViewName viewName, int position) {

                if (viewName == ArticleListAdapter.ViewName.releas_article) {
                    // If building the JSON throws, this stays empty and navigation still goes
                    // ahead with an empty payload.
                    String sQRCode = "";
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("workId", articleList.get(position).id);
                        jsonObject.put("punitId", articleList.get(position).punitId);
                        sQRCode = jsonObject.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The payload is a JSON object string holding the item's id as workId and its
                    // punitId.
                    ARouter.getInstance().build("/Article/QRCode").withString("sQRCode", sQRCode).navigation(getActivityInstance());

                } else if (viewName == ArticleListAdapter.ViewName.verify_article) {  //核对信息
                    ARouter.getInstance().build("/Article/Verify").withString("id",articleList.get(position).id).navigation(getActivityInstance());

                }
                else if (viewName == ArticleListAdapter.ViewName.check_detail) {  //查看详情
                    ARouter.getInstance().build("/Article/Detail").withString("id",articleList.get(position).id).navigation(getActivityInstance());

                }



            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void resetLoadState(){
        pageNo = 1;
        loadMode = 0;
        loading = false;

    }

    @Override
    public void showArticles(List<Article> articles) {
        loading = false;
        pageNo++;
        if (loadMode == 1 || loadMode == 0){
            articleList.clear();
        }

        articleList.addAll(articles);

        // The notify is posted to the UI thread so the adapter refreshes there, whichever thread
        // calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showListMessage(String msg) {
        loading = false;
        if (loadMode == 2){
            showToast4(msg);
        } else {
            showToast4("暂无数据");
        }

    }

    @Override
    public void showNetworkError(String msg) {
        loading = false;
        showToast4(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(BaseEvent msgEvent) {
        // Only ARTICLE_STATE is handled, by reloading page 1 in replace mode. Other event types
        // are ignored.
        switch (msgEvent.getType()) {
            case ARTICLE_STATE:
                Logger.log("ArticleListActivity", "---> ARTICLE_STATE ");
                loading = true;
                loadMode = 0;
                pageNo = 1;
                presenter.loadArticles(0L,"",pageNo);
                break;
        }
    }

}
