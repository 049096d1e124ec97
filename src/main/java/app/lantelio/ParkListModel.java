/*
 * Requests park lists from the server and hands them to a ParkListView. Both query methods
 * serialize their parameter map to JSON and differ only in the endpoint they post to, while
 * postParkRequest sends the body and parses the reply.
 */
package app.lantelio;

import android.content.Context;

import com.syvofen.tenet.bean.ParkBean;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ParkListModel {

    public Context context;
    public ParkListView view;

    public ParkListModel(Context context, ParkListView getParkListView) {
        this.context = context;
        this.view = getParkListView;
    }

    public void queryParkList(HashMap<String, String> param) {
        String jsonParam = JsonUtil.mapToJson(param).toString();
        String url = ApiNames.PUNIT_LIST;
        postParkRequest(url, jsonParam);
    }

    public void queryNearbyParkList(HashMap<String, String> param) {
        String jsonParam = JsonUtil.mapToJson(param).toString();
        String url = ApiNames.PUNIT_LOCAL_LIST;
        postParkRequest(url, jsonParam);
    }

    /**
     * A reply is used only when its ecode is the string "0"; its data field is then parsed into
     * ParkBean entries for showParks. Any other ecode, or a reply that fails to parse, produces no
     * callback at all, while a transport failure calls showError with an empty message.
     */
    public final void postParkRequest(String url, String jsonParam) {
        UploadManager.getInstance().uploadSingleFile(url, jsonParam, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showError("");
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject obj = new JSONObject(s);

                    if ("0".equals(obj.getString("ecode"))) {
                        ArrayList<ParkBean> parkBeans = JsonUtil.jsonToList(obj.getString("data"), ParkBean.class);

                        if (view == null) {
                            return;
                        }

                        view.showParks(parkBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                }
            }
        });
    }
}
