package app.car.presenter;

import com.syvofen.tenet.bean.car.CarListBean;

/**
 * The interface Car list view.
 */
public interface CarListView {
    /**
     * Show error.
     *
     * @param msg the msg
     */
    void showError(String msg);

    /**
     * Show load error.
     *
     * @param msg the msg
     */
    void showLoadError(String msg);

    /**
     * On car operation success.
     */
    void onCarOperationSuccess();

    /**
     * Show car list.
     *
     * @param car the car
     */
    void showCarList(CarListBean car);
}
