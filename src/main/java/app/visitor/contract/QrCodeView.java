/*
 * Implementers supply only showQrBitmap, showPlaceholder and showError; the default methods map
 * the other call names onto these, and hideLoading needs no override.
 */
package app.visitor.contract;

/**
 * View of the visitor code dialog: QrCodePresenter pushes the QR text or an error into it.
 */
public interface QrCodeView {

    void showQrBitmap(String url);

    void showPlaceholder();

    void showError(String message);

    /**
     * The dialog hides its spinner itself once the bitmap or the error is shown.
     */
    default void hideLoading() {
    }

    default void showQrCode(String url) {
        showQrBitmap(url);
    }

    default void showQrCodeError(String message) {
        showError(message);
    }
}
