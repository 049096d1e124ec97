/*
 * Submits an article with optional images and loads the user's house list, reporting results to a
 * HouseListView. Both calls read the logged-in user and return silently if there is none or the
 * view is gone. Publishing first runs the images through a watermarking processor, then sends the
 * processed files with the article fields; loading just requests the house list. onDestroy clears
 * the view and every callback checks it again, so results that arrive after destruction are
 * dropped.
 */
package app.publish.presenter;

import app.watermark.ProcessCallback;
import app.watermark.ImageProcessor.ProcessorBuilder;
import h.s.a.api.HouseApi;
import h.s.a.api.ItemsReleaseApi;
import app.publish.view.ArticlePublishView;
import app.publish.view.HouseListView;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ArticleItem;
import com.syvofen.tenet.bean.property.PrepayInfo.House;
import com.syvofen.tenet.db.bean.User;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

/**
 * 业主资讯逻辑控制
 */
public class PublishPresenter implements ArticlePublishView {

    /**
     * Set to null by onDestroy; callbacks that run afterwards check it and return.
     */
    public HouseListView view;

    public PublishPresenter(HouseListView view) {
        this.view = view;
    }

    @Override
    public void publishArticle(Date articleDate, int warrantCode
            , String warrantNote, List<ArticleItem> houseWarrantList, List<File> imgFiles) {

        User user = App.getInstance().getLoginUser();

        if (view == null || user == null) {
            return;
        }

        // A null image list becomes an empty one, so a text-only article passes zero files through
        // the processor.
        List<File> files = imgFiles != null ? imgFiles : new ArrayList<>();

        view.showMessage(view.getContextInstance().getString(R.string.committing));

        // Image processing with watermarking runs first. The upload starts only from onResult and
        // sends the processed files instead of the originals.
        new ProcessorBuilder(view.getContextInstance(), files, new ProcessCallback() {
            @Override
            public void onResult(List<File> fileList) {
                if (view == null) return;
                //提交
                ItemsReleaseApi.addItemsRelease(view.getLifecycleOwner(), user.getPunitId(), user.getRuid(),
                        articleDate, warrantCode, warrantNote, houseWarrantList, fileList)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .doFinally(() -> {
                            // doFinally hides the progress indicator whether the request succeeds,
                            // fails or is disposed.
                            if (view != null) view.dismissAll();
                        })
                        .to(RxLife.toMain(view.getLifecycleOwner()))
                        .subscribe((String response) -> {
                            if (view == null) return;
                            // The server's response string is passed straight to showProgress as
                            // the success message.
                            view.showProgress(response);
                        }, (Throwable throwable) -> {// 统一异常过滤
                            if (view == null) return;
                            Throwable error = throwable;
                            // Server errors parsed as ParseException keep their error code; any
                            // other failure is reported with an empty code and the throwable's
                            // message.
                            if (error instanceof ParseException) {
                                ParseException parseError = (ParseException) error;
                                view.showUploadError(parseError.getErrorCode()
                                        , parseError.getMessage());
                            } else {
                                view.showUploadError("", error.getMessage());
                            }
                        });
            }

            @Override
            public void onError(String str) {
                if (view == null) return;
                // Processing failures never reach the Rx chain and its doFinally, so this branch
                // has to dismiss the progress itself.
                view.showUploadError("", "图片上传失败");
                view.dismissAll();
            }
        })
                .setWatermark(true)
                .build();

    }

    @Override
    public void loadHouses() {
        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) {
            return;
        }

        //请求家庭列表
        HouseApi.getHouseList(view.getLifecycleOwner(), user.getPunitId(), user.getRuid())
                .doOnSubscribe((Disposable disposable) -> {
                    if (view == null) return;

                    // The loading message is shown on subscription, so it appears only once the
                    // request actually starts.
                    view.showMessage(view.getContextInstance().getString(R.string.geting));
                })
                .doFinally(() -> {
                    if (view != null) view.dismissAll();
                })
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe((List<House> houseList) -> {
                    if (view == null) return;
                    view.showHouses(houseList);
                }, (Throwable throwable) -> {// 统一异常过滤
                    if (view == null) return;
                    Throwable error = throwable;
                    // Uses the same error split as publishing, but reports through showError
                    // instead of showUploadError.
                    if (error instanceof ParseException) {
                        ParseException parseError = (ParseException) error;
                        view.showError(parseError.getErrorCode()
                                , parseError.getMessage());
                    } else {
                        view.showError("", error.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Only drops the view reference; the null checks in every callback keep later results from
        // touching it.
        view = null;
    }
}
