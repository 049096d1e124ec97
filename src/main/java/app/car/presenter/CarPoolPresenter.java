package app.car.presenter;

import android.content.Context;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.carpool.CarPoolBean;

import app.util.GsonUtil;
import app.util.JsonUtil;
import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.HashMap;

/**
 * The type Car pool presenter.
 */
public class CarPoolPresenter {
    public Context context;
    public CarPoolView view;

    /**
     * Instantiates a new Car pool presenter.
     *
     * @param context the context
     * @param view    the view
     */
    public CarPoolPresenter(Context context, CarPoolView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Load car pool.
     *
     * @param userId the user id
     * @param mobile the mobile
     */
    public void loadCarPool(String userId, String mobile) {

        // The request body holds only mobile.
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        String json = JsonUtil.mapToJson(param).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.CARD_POOLS, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showLoadError(context.getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String data) {
                CarPoolBean o = GsonUtil.fromJsonToClass(data, CarPoolBean.class);
                if (o == null) {
                    view.showLoadError(context.getString(R.string.get_failure));
                    return;
                }
                String flag = o.ecode;
                // Success means ecode "0" exactly. Server errors
                // go to showError, while network failures go to showLoadError.
                if ("0".equals(flag)) {
                    view.showCarPool(o);
                } else {
                    view.showError(o.msg);
                }
            }
        });
    }

}
