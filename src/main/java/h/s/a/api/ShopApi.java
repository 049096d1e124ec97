/*
 * Fetches the shop list for a community: ruid is sent as punitId, the reply is parsed into a list
 * of shop records, and owner is not used.
 */
package h.s.a.api;

import androidx.lifecycle.LifecycleOwner;

import com.syvofen.tenet.bean.shop.YouzanShop;

import app.http.BaseUrlRequests;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public class ShopApi {

    /**
     * 有赞店铺列表
     * **/
    public static Observable<List<YouzanShop>> getYouzanShopList(LifecycleOwner owner, String ruid) {
        return BaseUrlRequests.create("getYouzanShopList")
                .addParam("punitId", ruid)
                .asList(YouzanShop.class);
    }

}
