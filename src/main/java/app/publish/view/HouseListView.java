package app.publish.view;

import app.host.PageHost;

import com.syvofen.tenet.bean.property.PrepayInfo.House;

import java.util.List;

/**
 * 房屋列表加载回调
 */
public interface HouseListView extends PageHost {

    /**
     * 加载房屋列表
     */
    void showHouses(List<House> list);

    /**
     * 提交成功
     */
    void showProgress(String message);

    /**
     * 加载房屋列表出错
     */
    void showError(String errorCode, String message);

    /**
     * 提交资讯出错
     */
    void showUploadError(String errorCode, String message);
}
