/*
 * Callbacks through which CarControlPresenter delivers car-list results and gate command outcomes.
 */
package car.control;

import com.syvofen.tenet.bean.car.CarListBean;

/**
 * 车辆控制 页面
 */
public interface CarControlView {
    void onCarListLoaded(CarListBean data);

    void onCarListFailed(String code);
    void onCarListError(String msg);

    void onUnlockSuccess();
    /**
     * 关闭车闸成功
     */
    void onLockSuccess();
    /**
     * 开关车闸失败
     */
    void onLockError(String msg);
}
