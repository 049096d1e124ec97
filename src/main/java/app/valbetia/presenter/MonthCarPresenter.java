/*
 * Loads month-car data for the view over HTTP through UploadManager, sending JSON built from a
 * parameter map. queryMonthCar looks up one plate within a punit and reports either the result or
 * the server message. queryCarList fetches the user's cars and passes on only those tied to a
 * punit. A response counts as success only when ecode is the string "0", and the view is called
 * without a null check, so it must stay valid until the callback.
 */
package app.valbetia.presenter;

import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.MonthCar;
import com.syvofen.tenet.bean.car.Car;
import com.syvofen.tenet.bean.car.CarListBean;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import app.valbetia.contract.MonthCarView;
import h.s.a.network.UploadManager;
import app.util.GsonUtil;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthCarPresenter {
    public Context context;
    public MonthCarView view;

    public MonthCarPresenter(Context context, MonthCarView view) {
        this.context = context;
        this.view = view;
    }


    public void queryMonthCar(String punitId, String plateNum) {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("punitId", punitId);

        parmas.put("plateNum", plateNum);
        String json = JsonUtil.mapToJson(parmas).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.CARD_TYPE, json, new HttpCallback() {
            @Override
            public void onSuccess(String result) {
                MonthCar monthCar = GsonUtil.fromJsonToClass(result, MonthCar.class);
                if ("0".equals(monthCar.ecode)) {
                    // The request's punitId is written onto the returned data, replacing any value
                    // the server sent, so the view sees the punit it asked about.
                    monthCar.data.punitId = punitId;
                    view.showMonthCar(monthCar.data, plateNum);
                } else {
                    view.showMessage(monthCar.msg);
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport failures show a generic string instead of a server message.
                view.showMessage(context.getString(R.string.get_failure));
            }
        });
    }


    public void queryCarList() {
        App.getInstance().getLoginUser();
        Map<String, String> parmas = new HashMap<>();

        // The map is empty, so the request body carries no parameters.
        String json = JsonUtil.mapToJson(parmas).toString();
        UploadManager.getInstance().uploadSingleFile(ApiNames.PAY_CAR_MONTH_LIST, json, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.showError(context.getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                CarListBean bean = GsonUtil.fromJsonToClass(result, CarListBean.class);
                if ("0".equals(bean.ecode)) {

                    List<Car> carList = new ArrayList<>();

                    for (int i = 0; i < bean.data.size(); i++) {
                        Car car = new Car();
                        car.carNumber = bean.data.get(i).plateNum;
                        // A null punitId becomes empty here, so the filter below drops it the same
                        // way as an empty one.
                        if (bean.data.get(i).punitId == null) {
                            bean.data.get(i).punitId = "";
                        }
                        car.punitId = bean.data.get(i).punitId;
                        car.sql_id = bean.data.get(i).id;
                        car.type = bean.data.get(i).type;
                        car.punitName = bean.data.get(i).unitName;
                        car.beginDate = bean.data.get(i).beginDate;
                        car.endDate = bean.data.get(i).endDate;
                        // Cars without a punit are left out. Example: three entries where the
                        // second has a null punitId give a list of two.
                        if (car.punitId == null || car.punitId.isEmpty()) {
                            continue;
                        }
                        carList.add(car);
                    }
                    view.showCarList(carList);
                } else {
                    view.showError(bean.msg);
                }
            }
        });
    }

}
