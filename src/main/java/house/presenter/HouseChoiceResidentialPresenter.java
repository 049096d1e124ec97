/*
 * Receives location results as a LocationCallback and turns each into a search for residential
 * units. onAddressResult searches by city code and name on PUNIT_LIST, and onLocationResult
 * searches by coordinates on PUNIT_LOCAL_LIST. Both replies parse into a ResidentialListBean and
 * are handled the same way: ecode "0" shows the list and any other code shows the server msg. A
 * network failure shows a failure string from resources.
 */
package house.presenter;

import android.app.Activity;
import android.content.Context;

import app.building.select.LocationCallback;
import app.building.select.ResidentialListView;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResidentialListBean;

import h.s.a.api.ApiNames;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;

public class HouseChoiceResidentialPresenter implements LocationCallback {
	public Context context;
	public static String TAG = "MyHouseChoiceResidentialPresenter";
	public ResidentialListView view;

	public HouseChoiceResidentialPresenter(Activity context, ResidentialListView view) {
		this.context = context;
		this.view = view;
	}

	@Override
	public void onAddressResult(String cityCode,String punitName){
		HashMap<String, String> map = new HashMap<>();
		map.put("cityCode", cityCode);
		map.put("punitName", punitName);
		// Coordinates are sent as empty strings here, so only cityCode and punitName carry values
		// in this search.
		map.put("locationLng","" );
		map.put("locationLat","" );
		String data = JsonUtil.mapToJson(map).toString();
		Logger.debug(TAG, "---> "+" data : "+data);
		UploadManager.getInstance().uploadSingleFile(ApiNames.PUNIT_LIST, data, new HttpCallback() {
			@Override
			public void onFailure(Exception arg0) {
				// Failure is reported through the view, unlike the room and building presenters,
				// which use a global toast.
				view.showError(context.getResources().getString(R.string.txt_getHouseList_failure));
				Logger.debug(TAG, "---> "+" onFailure ");
			}
			@Override
			public void onSuccess(String result) {
				Logger.debug(TAG, "---> "+" response : "+result);
				ResidentialListBean bean = GsonUtil.fromJsonToClass(result,ResidentialListBean.class);
				// A response counts as success when "0".equals(ecode) is true.
				if ("0".equals(bean.getEcode())){
					view.showResidentials(bean.getData());
				}else{
					view.showError(bean.msg);
				}
			}
		});
	}
	
	public static String getTag() {
		return TAG;
	}

	public static ResidentialListView getView(HouseChoiceResidentialPresenter presenter) {
		return presenter.view;
	}
	public static Context getContext(HouseChoiceResidentialPresenter presenter) {
		return presenter.context;
	}

	@Override
	public void onLocationResult(double lng, double lat) {
		HashMap<String, String> map = new HashMap<>();
		// String concatenation uses Double.toString, so 116.4 is sent as "116.4" and a very small
		// value such as 0.0001 as "1.0E-4".
		map.put("lng",""+lng );
		map.put("lat",""+lat );
		String data = JsonUtil.mapToJson(map).toString();
		UploadManager.getInstance().uploadSingleFile(ApiNames.PUNIT_LOCAL_LIST, data, new HttpCallback() {
			@Override
			public void onFailure(Exception arg0) {
				view.showError(context.getResources().getString(R.string.txt_getHouseList_failure));
			}
			@Override
			public void onSuccess(String result) {
				// Same handling as the name search, but neither the request nor the reply is
				// logged.
				ResidentialListBean bean = GsonUtil.fromJsonToClass(result,ResidentialListBean.class);
				if ("0".equals(bean.getEcode())){
					view.showResidentials(bean.getData());
				}else{
					view.showError(bean.msg);
				}				
			}
		});
	}
}
