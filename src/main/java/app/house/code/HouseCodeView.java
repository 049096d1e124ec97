/*
 * Receives the result of a house code change: a success text or an error text.
 */
package app.house.code;

public interface HouseCodeView {

    void showSuccess(String msg);

    void showError(String msg);
}
