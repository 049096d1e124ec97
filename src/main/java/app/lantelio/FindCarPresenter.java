/*
 * Posts JSON requests through UploadManager to load the devices of a parking unit and to locate a
 * car by plate, and reports the outcomes to a PlateListView. Device strings are expanded into
 * DeviceListBeanNew entries gathered in deviceList. Plate results keep only the places that have
 * both a picture and a map URL. The map URL of each such place that is not yet cached is
 * downloaded and saved through MapManager, and the view gets the results without waiting for those
 * downloads.
 */
package app.lantelio;

import android.app.Activity;
import android.content.Context;

import com.syvofen.tenet.App;
import com.syvofen.tenet.bean.DeviceListBean;
import com.syvofen.tenet.bean.DeviceListBeanNew;
import com.syvofen.tenet.bean.PlateListBeanNew;
import com.syvofen.tenet.bean.PlatePlace;

import app.findcar.map.MapManager;
import app.util.GsonUtil;
import app.util.JsonUtil;
import app.util.LogUtil;

import h.s.a.api.ApiNames;
import app.client.core.http.callback.HttpCallback;
import h.s.a.network.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindCarPresenter {

    /**
     * addDevices only appends to this list, so repeated loads grow the same list, which is handed
     * to the view as is.
     */
    public List<DeviceListBeanNew> deviceList = new ArrayList<>();

    /**
     * Kept so MapManager can open its preferences when maps are checked or saved.
     */
    public Context context;

    public PlateListView view;

    public FindCarPresenter(Activity context, PlateListView view)
    {
        this.context = context;
        this.view = view;
    }

    //加载设备
    public void loadDeviceList(long punitId)
    {

        App.getInstance().getLoginUser();

        Map<String, String> deviceMap = new HashMap<>();
        // The id is sent as its decimal string.
        deviceMap.put("punitId", punitId + "");

        String deviceData = JsonUtil.mapToJson(deviceMap).toString();


        UploadManager.getInstance().uploadSingleFile(ApiNames.DEVICE_LIST_BY_PUNIT, deviceData, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                LogUtil.d("---> onFailure----" + e);

                // Network failures reach the view with an empty message.
                view.onMessage("");
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.d("---> getDeviceListByPunit----" + result);
                try {
                    DeviceListBean deviceListBean = GsonUtil.fromJsonToClass(result, DeviceListBean.class);
                    LogUtil.d("---> getDeviceListByPunit--data--" + deviceListBean.toString());
                    // When data is missing or empty, the view is not called at all. A parse error
                    // is only printed.
                    if (deviceListBean.data != null && deviceListBean.data.size() != 0)
                    {
                        addDevices(deviceListBean.data);
                        view.onDevicesLoaded(deviceList);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //根据punitId  和plate寻找车位
    public void findCarByPlate(long punitId, String plate)
    {

        App.getInstance().getLoginUser();
        Map<String, String> map = new HashMap<>();
        map.put("punitId", "" + punitId);
        map.put("plate", plate);
        String data = JsonUtil.mapToJson(map).toString();


        LogUtil.v("--->getCarByPunitAndPlate New data:" + data);
        LogUtil.v("--->getCarByPunitAndPlate New url:" + ApiNames.CAR_BY_PUNIT_AND_PLATE_NEW);

        UploadManager.getInstance().uploadSingleFile(ApiNames.CAR_BY_PUNIT_AND_PLATE_NEW, data, new HttpCallback() {
            @Override
            public void onFailure(Exception e) {
                view.onMessage("");

            }

            @Override
            public void onSuccess(String result) {
                LogUtil.v("--->getCarByPunitAndPlate New ----" + result);
                try {
                    PlateListBeanNew plateListBeanNew = GsonUtil.fromJsonToClass(result, PlateListBeanNew.class);

                    // ecode "0" means success; any other code passes the server's msg to
                    // onFailure.
                    if ("0".equals(plateListBeanNew.ecode)) {
                        if (plateListBeanNew.data != null && plateListBeanNew.data.lots != null && plateListBeanNew.data.lots.size() != 0)
                        {

                            //从返回结果过滤出有效的停车场信息
                            List<PlatePlace> plates = filterValidPlaces(plateListBeanNew.data.places);
                            // The filtered list is copied back into the same places list, so the
                            // bean the view receives holds only usable places.
                            plateListBeanNew.data.places.clear();
                            plateListBeanNew.data.places.addAll(plates);

                            //下载地图数据
                            downloadMaps(plateListBeanNew.data.places);

                            view.onPlatesLoaded(plateListBeanNew);

                        } else {
                            view.onFailure("未有场内寻车信息...");
                        }

                    } else {
                        view.onFailure(plateListBeanNew.msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //解析设备
    public final void addDevices(List<DeviceListBean.Data> data)
    {
        for (DeviceListBean.Data itemData : data)
        {
            if (itemData != null)
            {
                if (itemData.data == null) continue;

                // Each item's data is a comma-separated list of name-x-y entries. For example,
                // "m1-3-7,m2-4-2" adds (m1,3,7) and (m2,4,2), both with the item's placeId. A
                // malformed entry throws, and any devices added before it stay in the list.
                String[] deviceLists = itemData.data.split(",");
                for (String s : deviceLists)
                {
                    LogUtil.d("---> getDeviceListByPunit--item--" + s);
                    String[] split = s.split("-");
                    DeviceListBeanNew deviceListBeanNew = new DeviceListBeanNew();
                    deviceListBeanNew.setPlaceId(Integer.valueOf(itemData.placeId));
                    deviceListBeanNew.setMac(split[0]);
                    deviceListBeanNew.setX(Integer.valueOf(split[1]));
                    deviceListBeanNew.setY(Integer.valueOf(split[2]));
                    LogUtil.d("---> getDeviceListByPunit--deviceListBeanNew--" + deviceListBeanNew.toString());

                    deviceList.add(deviceListBeanNew);

                }

            }
        }


    }

    //过滤出有效的停车场
    public final List<PlatePlace> filterValidPlaces(List<PlatePlace> places)
    {
        // Returns a new list, empty for a null or empty input, and keeps the input order.
        List<PlatePlace> validPlaces = new ArrayList<>();

        if (places != null && places.size() > 0)
        {
            for (PlatePlace place : places)
            {
                if (place.getPic() != null && !place.getPic().isEmpty() && place.getMap() != null && !place.getMap().isEmpty())
                {
                    validPlaces.add(place);
                }
            }
        }
        return validPlaces;
    }

    //下载地图数据，本地已存储的不再下载
    public final void downloadMaps(List<PlatePlace> places)
    {

        if (places != null && places.size() != 0)
        {
            for (int i = 0; i < places.size(); i++)
            {
                if (places.get(i).getMap() != null && !places.get(i).getMap().isEmpty())
                {
                    // The cache is checked before any save finishes, so two places with the same
                    // URL can both start a download.
                    if (!MapManager.getInstance().hasSavedMap(places.get(i).getMap(), context))
                    {
                        LogUtil.i("FindCarPresenter", "下载了");
                        MapManager.getInstance().downloadMap(places.get(i).getMap(), new MapManager.MapDownloadListener() {
                            @Override
                            public void onDownloaded(String result, String url) {
                                LogUtil.i("FindCarPresenter", url + "downloadOK --- /result=" + result);
                                // Runs on the download thread, so the commit happens off the
                                // caller's thread.
                                MapManager.getInstance().saveMap(url, result, context);
                            }

                            @Override
                            public void onError() {
                                // Failures are only logged; there is no retry, so the next
                                // downloadMaps call tries again because nothing was saved.
                                LogUtil.i("FindCarPresenter", "downloadOK --- onError");
                            }
                        });
                    } else {
                        LogUtil.i("FindCarPresenter", "不下载了");
                    }

                } else {
                    LogUtil.i("FindCarPresenter", "下载地址异常");
                }

            }
        }

    }


}
