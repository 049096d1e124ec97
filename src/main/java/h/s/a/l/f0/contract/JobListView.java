package h.s.a.l.f0.contract;

import com.syvofen.tenet.bean.JobListBean;

/**
 * Fed by GetJobListPresenter. showJobList receives the whole response, not just its list.
 */
public interface JobListView {

    /**
     * 显示工单列表
     * @param jobListBean
     */
    void showJobList(JobListBean jobListBean);

    /**
     * 请求失败
     * @param msg 提示信息
     */
    void onFailure(String msg);
}
