/*
 * Shows a paged, vertically scrolling list of jobs fetched through GetJobListPresenter with the
 * fixed argument "1" and a page number, and opens the job detail route for a tapped row. initEvent
 * builds the list over the shared jobs list, creates the presenter and asks for page 1.
 * Pull-to-refresh asks for page 1 again, and scrolling down past the last row asks for page + 1.
 * The presenter answers through showJobList or onFailure, which clear loading; loadState tells
 * showJobList whether to append or replace rows.
 */
package com.syvofen.tenet.module.worklist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.JobListBean;
import com.syvofen.tenet.module.worklist.adapter.JobListAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;

import h.s.a.l.f0.contract.JobListView;
import h.s.a.l.f0.presenter.GetJobListPresenter;
import app.main.core.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/WorkOrder/JobList")
public class JobListActivity extends BaseActivity implements JobListView {

    /**
     * Assigned directly by JobListActivity_ViewBinding, so it must not become private.
     */
    @BindView(R.id.rec_v)
    public RecyclerView rec_v;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;

    TitleBar titleBar;

    /**
     * This same list instance is handed to the adapter in initEvent, so showJobList edits it in
     * place and then notifies the adapter instead of replacing it.
     */
    private List<JobListBean.JobBean> jobs=new ArrayList<>();
    private JobListAdapter adapter;
    /**
     * Last page whose rows are shown; load-more asks for page + 1 and only moves this on a
     * non-empty answer.
     */
    private int page=1;// 当前第几页
    private int loadState=0;// 0-普通状态;1-刷新状态;2-加载更多
    /**
     * Keeps a second load-more from firing while one is pending; cleared in showJobList and
     * onFailure.
     */
    private boolean loading=false;// 是否正在加载
    private GetJobListPresenter presenter;


    @Override
    public void initParams() {
        setContentView(R.layout.activity_joblist);
    }

    @Override
    public void initView() {
        titleBar=new TitleBar(this);
        titleBar.setLeftImage(R.mipmap.back).setTitle("物业报修已缴费列表").setClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();
        // Refresh restarts at page 1 and sets loadState 1 so showJobList replaces the rows; it is
        // skipped while a load is pending, and the spinner stops at once rather than when the
        // answer arrives.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;// 重置为第一页
                if (!loading) {//非加载状态为刷新状态
                    loadState = 1;// 刷新
                    presenter.getJobList("1", page);
                }
                //刷新结束
                mRefreshLayout.setRefreshing(false);
            }
        });
        rec_v.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initEvent installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                // Example: with 10 rows, totalItemCount is 10 and the request fires once index 9
                // is fully visible while dy > 0, that is, while scrolling toward the end;
                // scrolling back up never fires it.
                int totalItemCount = layoutManager.getItemCount();
                // 滑到最后一项且向上滑动
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0) {
                    // 未在加载时才加载更多
                    if (!loading) {
                        loading = true;
                        loadState = 2;// 上拉加载更多
                        presenter.getJobList("1", page + 1);
                    }
                }
            }
        });
    }

    @Override
    public void initEvent() {
        resetPaging();
        // jobs is replaced before the adapter is built, so the adapter and showJobList share this
        // new list.
        jobs = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_v.setLayoutManager(layoutManager);
        rec_v.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.HORIZONTAL));
        adapter = new JobListAdapter(this, jobs);
        rec_v.setAdapter(adapter);
        presenter=new GetJobListPresenter(this,this);
        // Setting loading before the first request keeps the scroll listener from asking for page
        // 2 until page 1 has answered.
        loading = true;// 表示正在加载数据
        presenter.getJobList("1", page);
        adapter.setItemListener(new JobListAdapter.JobListItemListener() {
            @Override
            public void onItemAction(View view, JobListAdapter.ViewName flag, int position) {
                if (flag == JobListAdapter.ViewName.job_detail) {
                    // The row's id is turned into a string and sent as the jobId extra; position
                    // indexes the same jobs list the adapter shows.
                    ARouter.getInstance().build("/WorkOrder/JobDetail").withString("jobId",jobs.get(position).id+"").navigation(getActivityInstance());
                }
            }
        });
    }

    /**
     * Back to the start: page 1, loadState 0 so the next answer replaces rows, and no load
     * pending.
     */
    private void resetPaging() {
        page = 1;// 重置为第一页
        loadState = 0;
        loading = false;// 允许再次加载更多
    }

    /**
     * 物业报修已缴费列表回调
     */
    @Override
    public void showJobList(JobListBean bean) {
        // A null or empty response leaves the current rows on screen. A non-empty one is appended
        // when loading more, and otherwise replaces all of them.
        loading = false;
        if (bean != null&&bean.data.size()>0) {
            if (loadState == 2) {
                // Example: page is 1, load-more asks for 2, 10 rows come back, page becomes 2 and
                // the rows are appended; an empty answer leaves page at 1, so the next scroll asks
                // for 2 again.
                page++;
            } else {
                jobs.clear();
            }
            jobs.addAll(bean.data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String error) {
        // Only the flag is cleared, so a later scroll or refresh can retry; rows and page stay as
        // they were.
        loading = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
