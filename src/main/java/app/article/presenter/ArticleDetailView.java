package app.article.presenter;

import com.syvofen.tenet.bean.ArticleDataBean;

/**
 * Receives ArticleDetailPresenter's outcome: a decoded article or an error message.
 */
public interface ArticleDetailView {
    void showArticleDetail(ArticleDataBean articleBean);
    void onFailure(String error);
}
