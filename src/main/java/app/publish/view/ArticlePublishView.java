/*
 * Actions a publishing screen asks of its presenter: submit an article with its items and image
 * files, and load the house list. It also extends Destroyable.
 */
package app.publish.view;

import app.base.Destroyable;

import com.syvofen.tenet.bean.ArticleItem;

import java.io.File;
import java.util.Date;
import java.util.List;

public interface ArticlePublishView extends Destroyable {

    /**
     * 提交资讯内容
     */
    void publishArticle(Date articleDate, int warrantCode
            , String warrantNote, List<ArticleItem> houseWarrantList, List<File> filePaths);

    /**
     * 加载房屋数据列表
     */
    void loadHouses();
}
