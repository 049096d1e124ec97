package app.car.presenter;

import com.syvofen.tenet.bean.BaseBean;

/**
 * The interface Car add view.
 */
public interface CarAddView {
    /**
     * Show error.
     *
     * @param errorMsg the error msg
     */
    public void showError(String errorMsg);

    /**
     * On car added.
     *
     * @param base the base
     */
    public void onCarAdded(BaseBean base);

    /**
     * On plate valid.
     */
    public void onPlateValid();
}
