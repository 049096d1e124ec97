/*
 * Sends one item-release request to addItemsReleaseNew: the photos go under the files key, then
 * the community, house, date and items follow as fields, and the reply is returned as a String.
 */
package h.s.a.api;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.syvofen.tenet.bean.ArticleItem;

import app.http.BaseUrlRequests;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * 物品放行相关接口
 * **/
public class ItemsReleaseApi {

    public static Observable<String> addItemsRelease(LifecycleOwner owner, String ruid, String token, Date date,
                                           int houseCode, String burName , List<ArticleItem> items,
                                           List<File> releaseImages) {
        // handlingDate is sent in Unix seconds, so 1700000000123 ms becomes 1700000000. The items
        // are serialised and parsed back into a JSON array, and a null date throws here.
        return BaseUrlRequests.create("addItemsReleaseNew")
                .markArray("files")
                .addListParam("files", releaseImages)
                .resetBody()
                .addParam("punitId", ruid)
                .addParam("handlingDate", date.getTime() / 1000)
                .addParam("burId", houseCode)
                .addParam("burName", burName)
                .addParam("items", JSON.parseArray(JSON.toJSONString(items)))
                .asClass2(String.class);
    }
}
