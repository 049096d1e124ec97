/*
 * Shows the fee breakdown of one work order, identified by the jobId route extra. initEvent
 * creates the list, the adapter and the presenter and requests the details once. The presenter
 * answers through showJobFeeDetails, which fills the list and the header fields, or through
 * onFailure, which shows a toast. Nothing is requested again on resume.
 */
package com.syvofen.tenet.module.worklist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.JobFeeDetailsBean;
import com.syvofen.tenet.module.worklist.adapter.JobFeeAdapter;
import com.syvofen.tenet.view.RecycleViewDivider;

import h.s.a.l.f0.contract.JobFeeDetailsView;
import h.s.a.l.f0.presenter.GetJobFeePresenter;
import app.util.TimeTextUtil;
import app.main.core.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单费用详情
 */
@Route(path = "/WorkOrder/FeeDetail")
public class JobFeeDetailsActivity extends BaseActivity implements JobFeeDetailsView{

    public TitleBar titleBar;

    /**
     * Filled from the "jobId" route extra and passed unchanged to the presenter in initEvent.
     */
    @Autowired(name = "jobId")
    public String jobId;

    @BindView(R.id.jobfee_rec)
    public RecyclerView jobfee_rec;

    @BindView(R.id.jobNo)
    public TextView jobNo;

    @BindView(R.id.submitdate)
    public TextView submitdate;

    @BindView(R.id.totalmoney)
    public TextView totalmoney;


    /**
     * The adapter holds this same list; showJobFeeDetails clears and refills it in place, so the
     * field must keep pointing to the same object.
     */
    public  List<JobFeeDetailsBean.Data.JobFeeDetail> details;
    public JobFeeAdapter adapter;

    public  GetJobFeePresenter presenter;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_jobfeedetails);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar(this);

        titleBar.setLeftImage(R.mipmap.back)
                .setTitle("费用详情")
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
                }).build();
    }

    @Override
    public void initEvent() {

        details = new ArrayList<>();
        presenter = new GetJobFeePresenter(this,this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        jobfee_rec.setLayoutManager(linearLayoutManager);
        jobfee_rec.addItemDecoration(new RecycleViewDivider(
                this,LinearLayoutManager.HORIZONTAL,1,getResources().getColor(R.color.color_horizontal_line)));
        jobfee_rec.setLayoutManager(linearLayoutManager);
        //设置Adapter
        adapter = new JobFeeAdapter(this,details);
        jobfee_rec.setAdapter(adapter);

        // This is the only request the screen makes. Its result arrives in showJobFeeDetails or
        // onFailure.
        presenter.getJobFeeDetails(jobId);

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void showJobFeeDetails(JobFeeDetailsBean jobFeeDetailsBean) {

        if (jobFeeDetailsBean != null) {
            // The rows and header text are updated only when the detail list is non-empty; an
            // empty or null list leaves the screen as it was.
            if (jobFeeDetailsBean.data.detail != null && jobFeeDetailsBean.data.detail.size() > 0) {

                details.clear();
                details.addAll(jobFeeDetailsBean.data.detail);
                adapter.notifyDataSetChanged();

                jobNo.setText(jobFeeDetailsBean.data.jobNo);
                // The raw submitDate is formatted by TimeTextUtil.formatRelativeTimeString before
                // display.
                submitdate.setText(TimeTextUtil.formatRelativeTimeString(jobFeeDetailsBean.data.submitDate));
                // The total is shown as received, prefixed with the yuan sign; there is no number
                // formatting.
                totalmoney.setText("¥" + jobFeeDetailsBean.data.totalMoney);

            }

        }
    }

    @Override
    public void onFailure(String str) {
        // On failure only a toast is shown, and no retry is made.
        showToast4(str);
    }
}
