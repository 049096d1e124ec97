/*
 * Requests the rooms of a building, optionally narrowed to one entrance and filtered by room name.
 * It passes the parsed list or the server message to a RoomListView, while network failures only
 * show a global toast.
 */
package house.presenter;

import android.app.Activity;
import android.content.Context;

import app.building.select.RoomListView;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.Logger;
import app.dialog.ToastUtil;
import app.util2.StringUtils2;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.RoomListBean;

import h.s.a.api.ApiNames;
import h.s.a.network.UploadManager;
import app.client.core.http.callback.HttpCallback;

import java.util.HashMap;

public class HouseChoiceRoomPresenter {
	public Context context;
	public static String TAG = "MyHouseChoiceRoomPresenter";
	public RoomListView view;

	public HouseChoiceRoomPresenter(Activity context, RoomListView view) {
		this.context = context;
		this.view = view;
	}

	public void loadRooms(String punitId, String buId, String bueId, String burName) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("punitId", punitId);
		map.put("buId", buId);
		// bueId is left out of the request entirely when StringUtils2.isEmpty reports it empty,
		// while punitId, buId and burName are always put into the map.
		if (!StringUtils2.isEmpty(bueId)) {
			map.put("bueId", bueId);
		}
		map.put("burName", burName);
		String data = JsonUtil.mapToJson(map).toString();
		// The call is asynchronous; the view is updated only from the callback.
		UploadManager.getInstance().uploadSingleFile(ApiNames.BU_ROOM_LIST, data, new HttpCallback() {
			@Override
			public void onFailure(Exception arg0) {
				ToastUtil.showToast(R.string.txt_getHouseList_failure);
				Logger.debug(TAG, "---> "+" onFailure ");
			}
			@Override
			public void onSuccess(String result) {
				Logger.debug(TAG, "---> "+" response : "+result);
				// Parsed with Gson into a RoomListBean; getData is handed to the view unchanged on
				// success.
				RoomListBean bean = GsonUtil.fromJsonToClass(result,RoomListBean.class);
				// A response counts as success when "0".equals(ecode) is true.
				if ("0".equals(bean.getEcode())){
					view.showRooms(bean.getData());
				}else{
					view.showError(bean.msg);
				}				
			}
		});
	}
	
	public static String getTag() {
		return TAG;
	}

	public static RoomListView getView(HouseChoiceRoomPresenter presenter) {
		return presenter.view;
	}

}
