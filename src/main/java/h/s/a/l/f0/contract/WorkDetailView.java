package h.s.a.l.f0.contract;

import com.syvofen.tenet.bean.WorkDataBean;

/**
 * Fed by GetWorkDetailPresenter. showWorkDetail is never passed null.
 */
public interface WorkDetailView {

    /**
     * 显示工单详情
     * @param bean 工单实体类
     */
    void showWorkDetail(WorkDataBean bean);

    /**
     * 请求失败
     * @param msg 提示信息
     */
    void onFailure(String msg);
}
