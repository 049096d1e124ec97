package app.property.recharge.view;

/**
 * Pair of calls: one to load a term's recharge records, one to load the house's recharge balances.
 */
public interface RechargeCallback {
    void loadRecharge(String burId, int termId, int page, boolean showProgress);
    void loadBalances(String burId);
}
