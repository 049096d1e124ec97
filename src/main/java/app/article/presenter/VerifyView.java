package app.article.presenter;

/**
 * Receives the outcome of a VerifyPresenter review submission: success or an error text.
 */
public interface VerifyView {
    void showVerifySuccess();

    void showVerifyError(String errorMsg);
}
