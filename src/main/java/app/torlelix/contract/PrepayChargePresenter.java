/*
 * Loads prepayment charge options for an id, a numeric source and a charge type.
 */
package app.torlelix.contract;

import com.syvofen.tenet.em.torlelix.TorleLixChargeType;

import app.base.Destroyable;

public interface PrepayChargePresenter extends Destroyable {
    void loadPrepayCharge(String propId, int paySource, TorleLixChargeType chargeType);
}
