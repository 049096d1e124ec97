package app.building.select;

/**
 * Feedback channel for a selection screen: errors carry a numeric code with the message, while
 * toasts and notices carry text only.
 */
public interface SelectionView {

    void showError(int errorCode, String message);

    void showToast(String message);

    void showNotice(String message);
}
