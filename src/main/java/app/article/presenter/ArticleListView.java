package app.article.presenter;

import com.syvofen.tenet.bean.Article;

import java.util.List;

/**
 * Shows an article page, a network error or a plain message from ArticleListPresenter.
 */
public interface ArticleListView {
    void showArticles (List<Article> list);

    void showNetworkError(String message);

    void showListMessage(String message);
}
