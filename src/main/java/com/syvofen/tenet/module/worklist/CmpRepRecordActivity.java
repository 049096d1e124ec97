/*
 * Shows the user's repair records as a paged list that is reloaded from page 1 each time the
 * screen resumes, refreshed by pull-down, and extended by scrolling to the end. Every request goes
 * through the presenter, which answers through onSuccess, onFailure or showEmpty. The loadType
 * field tells onSuccess whether to replace the list (0 first load, 1 refresh) or append to it (2
 * load more). The isLoading flag keeps scroll events from sending overlapping requests. Tapping a
 * record opens the job detail route with that record's id.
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
import com.syvofen.tenet.bean.CmpRepRecordeBean;
import com.syvofen.tenet.module.worklist.adapter.CmpRepRecordeAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;

import h.s.a.l.f0.contract.CmpRepRecordeView;
import h.s.a.l.f0.presenter.GetCmpRepRecorePresenter;
import app.main.core.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的报修记录
 */
@Route(path = "/WorkOrder/List")
public class CmpRepRecordActivity extends BaseActivity implements CmpRepRecordeView{


    @BindView(R.id.cmprepair_rcv)
    public RecyclerView cmprepair_rcv;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mRefreshLayout;

    public TitleBar titleBar;

    public  List<CmpRepRecordeBean> records;
    public  CmpRepRecordeAdapter adapter;

    public  GetCmpRepRecorePresenter presenter;


    /**
     * Next page to request. Only onSuccess increments it, so after page 1 arrives it is 2 and the
     * next scroll load asks for page 2; failure or empty leaves it unchanged, so a retry asks for
     * the same page again.
     */
    public int pageNo = 1;
    // 0 首次加载，1 下拉刷新，2 加载更多
    public int loadType = 0;
    /**
     * True while a request is outstanding. onResume and the load-more path set it, and each of the
     * three presenter callbacks clears it.
     */
    public boolean isLoading = false;
    @Override
    public void initParams() {
        setContentView(R.layout.activity_cmprep_record);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar(this);
        titleBar.setLeftImage(R.mipmap.back)
                .setTitle("我的报修")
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
                .setRightText("已缴费记录")
                .setRightClickListener(new TitleBar.OnRightClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/WorkOrder/JobList").navigation(getActivityInstance());

                    }
                }).build();

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1, and loadType 1 makes onSuccess clear the list before adding
                // rows. If a request is already in flight, no new one is sent.
                pageNo = 1;
                if (!isLoading){
                    loadType = 1;
                    presenter.getCmpRepRecorde(String.valueOf(pageNo));
                }
                // The spinner is dismissed at once rather than when the response arrives.
                mRefreshLayout.setRefreshing(false);
            }
        });
        cmprepair_rcv.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initEvent installs a LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //判断是否滑动到了最后一个item，并且是向上滑动
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1 && dy > 0) {
                    //判断是否正在加载
                    if (!isLoading) {
                        // Reached when the last item is fully visible and dy > 0. For example,
                        // with 10 items, a last visible position of 9 >= 9 triggers it. isLoading
                        // is set before the request so that later scroll events send nothing until
                        // a callback clears it.
                        loadType = 2;
                        isLoading = true;
                        presenter.getCmpRepRecorde(String.valueOf(pageNo));

                    }
                }
            }
        });


    }

    @Override
    public void initEvent() {
        // The adapter holds this same list, and onSuccess changes it in place before
        // notifyDataSetChanged, so it must not be replaced by a new list object.
        records = new ArrayList<>();
        presenter = new GetCmpRepRecorePresenter(this,this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cmprepair_rcv.setLayoutManager(linearLayoutManager);
        cmprepair_rcv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        cmprepair_rcv.setLayoutManager(linearLayoutManager);
        //设置Adapter
       adapter = new CmpRepRecordeAdapter(this,records);
        cmprepair_rcv.setAdapter(adapter);

        adapter.setListener(new CmpRepRecordeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CmpRepRecordeAdapter.ViewName viewName, int position) {
                // Only taps on the LLRECORDE view navigate. position indexes records, the list the
                // adapter displays.
                if (viewName == CmpRepRecordeAdapter.ViewName.LLRECORDE){
                    ARouter.getInstance().build("/WorkOrder/JobDetail")
                            .withString("jobId", records.get(position).getId())
                            .navigation(getActivityInstance());
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen requests page 1 with loadType 0, so the list is replaced
        // rather than appended to.
        resetPaging();
        isLoading = true;

        presenter.getCmpRepRecorde(String.valueOf(pageNo));

    }

    public final void resetPaging(){
        pageNo = 1;
        loadType = 0;
        isLoading = false;
    }
    @Override
    public void onSuccess(List<CmpRepRecordeBean> cmpRepRecordeBeans) {

        isLoading = false;
        // Advanced before the list update, so the page counter moves on even when records is null.
        pageNo++;
        if (records != null) {
            //下拉刷新或首次加载
            if (loadType == 1 || loadType == 0) {
                records.clear();
            }
            records.addAll(cmpRepRecordeBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String str) {
        isLoading = false;
        showToast4(str);
    }

    @Override
    public void showEmpty(String str) {

        isLoading = false;
        // Only a load-more gets the toast. On a first load or a refresh that returns nothing,
        // records is not cleared and the earlier rows stay visible.
        if (loadType == 2){
            showToast4("没有更多记录");
        }
    }
}
