package h.s.a.l.f0.contract;

import com.syvofen.tenet.bean.JobFeeDetailsBean;

/**
 * Fed by GetJobFeePresenter. showJobFeeDetails only gets data with at least one detail row.
 */
public interface JobFeeDetailsView {

    /**
     * 请求成功
     * @param jobFeeDetailsBean 实体类
     */
    void showJobFeeDetails(JobFeeDetailsBean jobFeeDetailsBean);

    /**
     * 请求失败
     * @param msg 提示信息
     */
    void onFailure(String msg);
}
