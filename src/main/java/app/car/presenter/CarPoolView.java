package app.car.presenter;

import com.syvofen.tenet.bean.carpool.CarPoolBean;

/**
 * The interface Car pool view.
 */
public interface CarPoolView {
    /**
     * Show load error.
     *
     * @param errorMsg the error msg
     */
    public void showLoadError(String errorMsg);

    /**
     * Show error.
     *
     * @param errorMsg the error msg
     */
    public void showError(String errorMsg);

    /**
     * Show car pool.
     *
     * @param base the base
     */
    public void showCarPool(CarPoolBean base);
}
