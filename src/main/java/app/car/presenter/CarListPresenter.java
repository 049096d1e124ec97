/*
 * Sends car requests for the logged-in user and passes each reply to a CarListView. Both methods
 * return silently when no user is logged in. They build a JSON body from a string map and post it
 * through the UploadManager singleton. Each callback parses the reply as a CarListBean and treats
 * ecode "0" as success. loadCarList also copies the returned plates into the local MyCar table
 * before it tells the view.
 */
package app.car.presenter;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.car.CarListBean;
import com.syvofen.tenet.db.bean.MyCar;
import com.syvofen.tenet.db.bean.User;

import app.util.GsonUtil;
import app.util.JsonUtil;
import app.dialog.ToastUtil;
import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.HashMap;

/**
 * The type Car list presenter.
 */
public class CarListPresenter {
    /**
     * Read by the callbacks after the request has been sent; every callback that uses it checks it
     * for null first.
     */
    public CarListView view;
    public Context context;

    /**
     * Instantiates a new Car list presenter.
     *
     * @param context the context
     * @param view    the view
     */
    public CarListPresenter(Activity context, CarListView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Verify car by id.
     *
     * @param id the id
     */
    public void verifyCarById(String id) {
        // With no logged-in user no request is sent, so the view gets no callback at all.
        User mUser = App.getInstance().getLoginUser();
        if (mUser == null) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        String json = JsonUtil.mapToJson(param).toString();
        // Posts only the id to the DEL_CAR endpoint; success is reported through
        // onCarOperationSuccess, not by reloading the list.
        UploadManager.getInstance().uploadSingleFile(ApiNames.DEL_CAR, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                // A network failure goes to a toast rather than the view, so it shows even when
                // view is null.
                ToastUtil.showToast(R.string.get_failure);
            }

            @Override
            public void onSuccess(String data) {
                CarListBean o = GsonUtil.fromJsonToClass(data, CarListBean.class);
                if (view == null) {
                    return;
                }
                // A reply that Gson cannot turn into a bean is reported with the generic failure
                // text.
                if (o == null) {
                    view.showError(context.getString(R.string.get_failure));
                    return;
                }
                if ("0".equals(o.ecode)) {
                    view.onCarOperationSuccess();
                } else {
                    view.showError(o.msg);
                }
            }
        });
    }

    /**
     * Load car list.
     */
    public void loadCarList() {
        User mUser = App.getInstance().getLoginUser();
        if (mUser == null) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        // No parameters are sent; the map stays empty and still yields a JSON body.
        String json = JsonUtil.mapToJson(param).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.CAR_LIST, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showLoadError(context.getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                CarListBean o = GsonUtil.fromJsonToClass(data, CarListBean.class);
                // The local copy is rewritten before the view check, so it is refreshed even if
                // the screen is gone, and whatever ecode says, as long as data holds at least one
                // car.
                try {
                    if (o != null) {
                        // An empty list leaves the stored cars untouched, so clearing happens only
                        // when there is something to put back; a null data list throws and lands
                        // in the catch below.
                        if (o.data.size() > 0) {
                            // replace the locally stored cars with the fetched list
                            App.getInstance().getCallback().getMyCarDao().deleteAll();
                            for (int i = 0; i < o.data.size(); i++) {
                                // Each MyCar keeps only the plate number and id; for example, two
                                // returned cars give two inserted rows after deleteAll.
                                MyCar car = new MyCar();
                                car.carNumber = o.data.get(i).plateNum;
                                car.id = o.data.get(i).id;
                                App.getInstance().getCallback().getMyCarDao().insert(car);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Database errors are logged and swallowed so the view is still updated below.
                    e.printStackTrace();
                }

                if (view == null) {
                    return;
                }
                if (o == null) {
                    view.showLoadError(context.getString(R.string.get_failure));
                    return;
                }
                // A bad ecode goes to showError, while a network failure or unparsable reply goes
                // to showLoadError.
                if ("0".equals(o.ecode)) {
                    view.showCarList(o);
                } else {
                    view.showError(o.msg);
                }
            }
        });
    }
}
