/*
 * Submits a feedback entry. The images are first run through ImageProcessor with the watermark
 * flag on, and only in onResult is the request built. It carries the voice file, the processed
 * images, the text and the device details. A progress message is shown before processing and
 * closed on every outcome: by the processing error handler, or by doFinally on the upload. Each
 * callback checks that the view is still set before using it.
 */
package h.s.a.l.feedback.presenter;

import android.os.Build;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.db.bean.User;

import h.s.a.l.feedback.view.FeedbackSubmitView;
import h.s.a.l.feedback.view.FeedbackSubmitter;
import app.watermark.ProcessCallback;
import app.watermark.ImageProcessor.ProcessorBuilder;
import app.util2.AppUtils;
import app.util.DialogUtil;
import app.http.BaseUrlRequests;
import app.lifecycle.bind.LifecycleUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class FeedbackPresenter implements FeedbackSubmitter {
    public FeedbackSubmitView view;

    public FeedbackPresenter(FeedbackSubmitView view) {
        this.view = view;
    }


    @Override
    public void submit(int busiType, String feedText, String locationAddress,
                       String locationLon, String locationLat, String locationNo,
                       File voiceFile, List<File> imagesFile) {

        User user = App.getInstance().getLoginUser();
        if (view == null || user == null) return;
        // A null image list is replaced by an empty one, so the processor receives a list and not
        // null.
        if (imagesFile == null) imagesFile = new ArrayList<>();
        view.showMessage(view.getContextInstance().getString(R.string.committing));
        new ProcessorBuilder(view.getContextInstance(), imagesFile, new ProcessCallback() {
            @Override
            public void onError(String msg) {
                // A processing failure shows a fixed image-upload failure message with an empty
                // code and closes the progress message; no request is sent.
                if (view == null) return;
                view.showSubmitError("", "图片上传失败");
                view.dismissAll();
            }

            @Override
            public void onResult(List<File> reviewFiles) {
                // The request uses reviewFiles, the processor's output, not the original
                // imagesFile list.
                BaseUrlRequests.create("feedBackWithVoice")
                        .setCacheKey("files")
                        .setCacheDirectory("voice")
                        .addFile("voice", voiceFile, (voiceFile != null))
                        .addListParam("files", reviewFiles)
                        .resetBody()
                        .addParam("busiType", busiType)
                        .addParam("punitId", user.getPunitId())
                        .addParam("content", feedText)
                        .addParam("phoneSysModel", Build.MODEL)
                        .addParam("phoneSysVer", String.valueOf(Build.VERSION.SDK_INT))
                        .addParam("phoneModel", Build.BRAND)
                        .addParam("appVer", AppUtils.getVersionName())
                        .asClass2(String.class)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .doFinally(() -> {
                            if (view != null) {
                                DialogUtil.dismiss(view.getContextInstance());
                                view.dismissAll();
                            }
                        })
                        .to(LifecycleUtil.bindLifecycle(view.getLifecycleOwner()))
                        .subscribe(FeedbackPresenter.this::onSuccess, FeedbackPresenter.this::onFailure);
            }
        }).setWatermark(true).build();


    }

    private void onSuccess(String result) throws Throwable {
        if (view == null) return;
        view.showSubmitSuccess(result);
    }

    /**
     * A ParseException forwards its error code; other errors report an empty code with their
     * message.
     */
    private void onFailure(Throwable error) throws Throwable {
        if (view == null) return;

        if (error instanceof ParseException) {
            ParseException exception = (ParseException) error;
            view.showSubmitError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showSubmitError("", error.getMessage());
        }
    }
}
