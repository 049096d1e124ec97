/*
 * Shows a visitor QR code from a record result on a view that may already be detached. onDestroy
 * clears the view so that later calls do nothing.
 */
package app.visitor.presenter;

import com.syvofen.tenet.bean.visitor.VisitorRecordResult;

import app.base.Destroyable;
import app.visitor.contract.QrCodeView;

public class QrCodePresenter implements Destroyable {
    public QrCodeView view;

    public QrCodePresenter(QrCodeView view) {
        this.view = view;
    }

    public void showQrCode(VisitorRecordResult result) {
        if (view == null) return;
        view.hideLoading();
        try {
            // Any exception while reading or showing the code, including one from a null result,
            // goes to the view's error display.
            view.showQrCode(result.getQRCodeMsg());
        } catch (Exception e) {
            if (view == null) return;
            view.showQrCodeError(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
