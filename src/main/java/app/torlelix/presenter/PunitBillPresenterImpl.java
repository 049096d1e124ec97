/*
 * Loads a unit's bill groups through a named BaseUrlRequests call whose reply is parsed as a list
 * of PunitBill. It also builds an order page URL from the logged-in user. The load shows a message
 * on subscribe and dismisses it in doFinally, and RxLife delivers the results on the main thread,
 * tied to the view's lifecycle. Every hook checks the view field, which onDestroy sets to null.
 */
package app.torlelix.presenter;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.torlelix.PunitBill;
import com.syvofen.tenet.db.bean.User;

import app.http.BaseUrlRequests;
import app.torlelix.contract.PunitBillPresenter;
import app.torlelix.contract.PunitBillView;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class PunitBillPresenterImpl implements PunitBillPresenter {
    public PunitBillView view;

    public PunitBillPresenterImpl(PunitBillView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadBillGroups(String burId) {
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }
        // The method argument is sent as the punitId parameter, and asList parses the reply into
        // PunitBill objects.
        BaseUrlRequests.create("getPunitBillGroupByBurId")
                .add("punitId", burId)
                .asList(PunitBill.class)
                .doOnSubscribe(this::onBillGroupStart)
                .doFinally(this::onBillGroupComplete)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onBillGroupSuccess, this::onBillGroupError);
    }

    private void onBillGroupStart(Disposable disposable) throws Throwable {
        if (view != null) {
            view.showMessage(view.getContextInstance().getString(R.string.geting));
        }
    }

    private void onBillGroupComplete() throws Throwable {
        if (view != null) {
            view.dismissAll();
        }
    }

    private void onBillGroupSuccess(List<PunitBill> billGroups) throws Throwable {
        if (view != null) {
            view.showBillGroups(billGroups);
        }
    }

    private void onBillGroupError(Throwable throwable) throws Throwable {
        if (view != null) {
            // A ParseException keeps its server error code. Other failures show an empty code.
            if (throwable instanceof ParseException) {
                ParseException exception = (ParseException) throwable;
                view.showError(exception.getErrorCode(), exception.getMessage());
            } else {
                view.showError("", throwable.getMessage());
            }
        }
    }

    @Override
    public String getOrderUrl() {
        User user = App.getInstance().getLoginUser();
        if (view != null && user != null) {
            // The URL takes punitId and ruid from the logged-in user rather than from any
            // argument. It needs both a view and a user; without them the empty string is
            // returned.
            StringBuffer sb = new StringBuffer("https://portal.example/punitfee/apporder?");
            sb.append("punitId=").append(user.getPunitId()).append("&ruid=").append(user.getRuid());
            return sb.toString();
        }
        return "";
    }
}
