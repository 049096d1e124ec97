/*
 * Builds two read requests through BaseUrlRequests, one for housekeepers and one for houses. Each
 * sends the ruid argument as punitId and parses the reply into a typed list.
 */
package h.s.a.api;

import androidx.lifecycle.LifecycleOwner;

import com.syvofen.tenet.bean.property.PrepayInfo.House;
import com.syvofen.tenet.bean.HouseKeeper;

import app.http.BaseUrlRequests;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 房屋接口。
 * **/
public class HouseApi {

    /**
     * 获取管家列表
     * **/
    public static Observable<List<HouseKeeper>> getHouseKeeperList(LifecycleOwner owner, String ruid, String token) {
        // owner and token are taken as arguments but never put into the request.
        return BaseUrlRequests.create("getHouseKeeperList")
                .addParam("punitId", ruid)
                .asList(HouseKeeper.class);
    }

    /**
     * 获取房屋列表。
     * **/
    public static Observable<List<House>> getHouseList(LifecycleOwner owner, String ruid, String token) {
        return BaseUrlRequests.create("getHouseList")
                .addParam("punitId", ruid)
                .asList(House.class);
    }
}
