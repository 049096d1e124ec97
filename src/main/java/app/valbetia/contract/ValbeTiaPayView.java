/*
 * Payment view callbacks: open a payment URL given as a string, or show a failure tip.
 */
package app.valbetia.contract;

public interface ValbeTiaPayView {
    void openPayUrl(String url);
    void onFailure(String tip);
}
