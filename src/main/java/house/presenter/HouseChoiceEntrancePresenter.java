/*
 * Loads the entrances of one building through PunitApi and shows them on an EntranceListView, with
 * every failure path ending in showError. A null view stops the work before the request and again
 * inside each callback.
 */
package house.presenter;

import android.app.Activity;
import android.content.Context;

import app.api.punit.PunitApi;
import app.building.select.EntranceListView;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ResponseBean;
import com.syvofen.tenet.bean.house.Entrance;

import app.client.core.http.callback.HttpCallback;

import java.util.List;

public class HouseChoiceEntrancePresenter {
	public Context context;
	public EntranceListView view;
	public PunitApi api;

	public HouseChoiceEntrancePresenter(Activity context, EntranceListView view) {
		this.context = context;
		this.view = view;
		api = PunitApi.getInstance();
	}

	public void loadEntrances(String punitId, String buId, String bueId){
		if(null == view){
			return;
		}
		// buId must be decimal digits; otherwise parseInt throws NumberFormatException before any
		// request is made.
		int buIdInt = Integer.parseInt(buId);
		api.getBUnitEntranceList(context, punitId, buIdInt, bueId, new HttpCallback() {
			@Override
			public void onFailure(Exception arg0) {
				if(null == view){
					return;
				}
				view.showError(context.getString(R.string.txt_getHouseList_failure));
			}
			@Override
			public void onSuccess(String result) {
				if(null == view){
					return;
				}
				ResponseBean responseBean = ResponseBean.get(result);
				if (null == responseBean) {
					// A null parse result is routed through onFailure so it shows the same failure
					// text; the null exception is never read there.
					onFailure(null);
					return;
				}
				if (responseBean.isSuccess()) {
					String data = responseBean.getData();
					// data is expected to be JSON array text, parsed by fastjson into Entrance
					// objects.
					List<Entrance> list = JSON.parseArray(data, Entrance.class);
					view.showEntrances(list);
				}else{
					view.showError(responseBean.getMessage());
				}
			}
		});
	}
	
	public static EntranceListView getView(HouseChoiceEntrancePresenter presenter) {
		return presenter.view;
	}

	public static Context getContext(HouseChoiceEntrancePresenter presenter) {
		return presenter.context;
	}

}
