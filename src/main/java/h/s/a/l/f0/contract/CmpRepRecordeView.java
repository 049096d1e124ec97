package h.s.a.l.f0.contract;

import com.syvofen.tenet.bean.CmpRepRecordeBean;

import java.util.List;

/**
 * Each completed request from GetCmpRepRecorePresenter ends in exactly one of these three calls.
 */
public interface CmpRepRecordeView {

    /**
     * 请求成功
     * @param data 集合数据
     */
    void onSuccess(List<CmpRepRecordeBean> data);

    /**
     * 请求失败
     * @param msg 提示信息
     */
    void onFailure(String msg);

    /**数据为空**/
    void showEmpty(String msg);

}
