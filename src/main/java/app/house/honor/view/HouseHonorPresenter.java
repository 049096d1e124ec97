/*
 * Presenter contract for loading honors in batches, releasable through Destroyable.
 */
package app.house.honor.view;

import app.base.Destroyable;

public interface HouseHonorPresenter extends Destroyable {

    /**
     * index selects the batch; showProgress chooses whether loading is shown.
     */
    void loadHonors(boolean showProgress, int index);
}
