/*
 * Callbacks reporting whether cancelling a job succeeded, or why it failed.
 */
package h.s.a.l.f0.contract;

public interface CancelJobView {
    void onCancelSuccess();
    void onCancelFailure(String msg);
}
