package app.property.recharge.view;

/**
 * Pair of calls: one to load recharge records, one to report a load error.
 */
public interface RechargeCallback {
    void loadRecharge(String day, int monthLabel, int page, boolean showProgress);
    void onRechargeError(String errorMessage);
}
