/*
 * Callbacks reporting whether submitting a job evaluation succeeded, or why it failed.
 */
package h.s.a.l.f0.contract;

public interface EvaluateView {
    void onEvaluateSuccess();
    void onEvaluateFailure(String msg);
}
