package app.car.presenter;

import com.syvofen.tenet.bean.carpool.CarPoolDetailBean;
import com.syvofen.tenet.bean.carpool.CarPoolDetailStatistics;

/**
 * The interface Car pool detail view.
 */
public interface CarPoolDetailView {
    /**
     * Show pool detail.
     *
     * @param pool the pool
     */
    public void showPoolDetail(CarPoolDetailBean pool);

    /**
     * Show statistics error.
     *
     * @param errorMsg the error msg
     */
    public void showStatisticsError(String errorMsg);

    /**
     * Show statistics.
     *
     * @param statistics the statistics
     */
    public void showStatistics(CarPoolDetailStatistics statistics);

    /**
     * On operation success.
     */
    public void onOperationSuccess();

    /**
     * Show error.
     *
     * @param errorMsg the error msg
     */
    public void showError(String errorMsg);
}
