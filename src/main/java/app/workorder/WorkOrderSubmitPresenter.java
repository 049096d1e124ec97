/*
 * Loads paused-service data and submits work orders for a WorkOrderView through RxJava requests
 * from JobApi. Each request is tied to the view's lifecycle owner through RxLife.toMain, which
 * delivers results on the main thread. Submission runs in two stages: the attached images first
 * pass through a watermarking ImageProcessor, and only its result callback sends the job.
 * onDestroy clears view, and every callback checks for that before touching it.
 */
package app.workorder;

import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.WorkOrderServiceData;
import com.syvofen.tenet.db.bean.User;

import h.s.a.api.JobApi;
import app.util.DialogUtil;
import app.watermark.ProcessCallback;
import app.watermark.ImageProcessor.ProcessorBuilder;
import app.workorder.view.WorkOrderPresenter;
import app.workorder.view.WorkOrderView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;

public class WorkOrderSubmitPresenter implements WorkOrderPresenter {
    public WorkOrderView view;

    public WorkOrderSubmitPresenter(WorkOrderView view) {
        this.view = view;
    }

    /**
     * 加载工单服务数据
     */
    @Override
    public void loadWorkOrders(int page) {
        if (view == null) {
            return;
        }
        User loginUser = App.getInstance().getLoginUser();
        if (loginUser == null) {
            return;
        }
        // The loading indicator appears on subscription. A success goes to showService and a
        // failure to showOrderStatus, where a ParseException supplies its error code and any other
        // error an empty code.
        JobApi.getServicePausedNotice(view.getLifecycleOwner(),
                loginUser.getPunitId(),
                loginUser.getRuid(),
                page)
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe((serviceData) -> {
                    showServiceData(serviceData);
                }, (throwable -> {
                    showError(throwable);
                }));
    }

    /**
     * 提交工单
     */
    @Override
    public void submitOrder(String content, int jobFee,
                            String remark,
                            long actualStartTime,
                            long actualEndTime,
                            List<File> files,
                            File autograph,
                            int orderId) {
        // The login user is read before the view check; the callback captures it and uses its
        // punit id when the job is finally sent.
        User loginUser = App.getInstance().getLoginUser();
        if (view == null) {
            return;
        }
        if (loginUser == null) {
            return;
        }
        // A null list becomes empty so the image processor always receives a list.
        if (files == null) {
            files = new ArrayList<>();
        }
        view.showMessage(view.getContextInstance().getString(R.string.committing));
        // Images are processed before anything is uploaded: the upload starts only in onResult,
        // and onError ends the flow with a failure message instead.
        ProcessorBuilder builder = new ProcessorBuilder(view.getContextInstance(),
                files,
                new ProcessCallback() {
                    @Override
                    public void onResult(List<File> files) {
                        // This files parameter shadows the method's own and holds the processed
                        // images, which are what gets uploaded.
                        if (view == null) {
                            return;
                        }
                        // The submit request runs on the IO scheduler, and doFinally closes the
                        // loading dialogs whether it succeeds, fails or is disposed.
                        JobApi.submitJob(view.getLifecycleOwner(),
                                loginUser.getPunitId(),
                                content, jobFee,
                                remark,
                                actualStartTime,
                                actualEndTime,
                                files,
                                autograph,
                                orderId)
                                .subscribeOn(Schedulers.io())
                                .doFinally(this::hideLoading)
                                .to(RxLife.toMain(view.getLifecycleOwner()))
                                .subscribe((data) -> {
                                    onUploaded(data);
                                }, (throwable -> {
                                    onUploadError(throwable);
                                }));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (view == null) {
                            return;
                        }
                        view.showMessage("", "图片上传失败");
                        view.dismissAll();
                    }

                    private void hideLoading() throws Throwable {
                        if (view == null) {
                            return;
                        }
                        // Closes the shared dialog before the view's dialogs are closed.
                        DialogUtil.dismiss(view.getContextInstance());
                        view.dismissAll();
                    }

                    private void onUploaded(String data) throws Throwable {
                        if (view == null) {
                            return;
                        }
                        // The server's reply string is passed to showError unchanged.
                        view.showError(data);
                    }

                    private void onUploadError(Throwable throwable) throws Throwable {
                        if (view == null) {
                            return;
                        }
                        // A ParseException passes its error code together with its message. Any
                        // other error passes an empty first argument.
                        if (throwable instanceof ParseException) {
                            ParseException e = (ParseException) throwable;
                            view.showMessage(e.getErrorCode(), e.getMessage());
                        } else {
                            view.showMessage("", throwable.getMessage());
                        }
                    }
                });
        // Watermarking is turned on for every submission.
        builder.setWatermark(true).build();
    }

    private void showLoading(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }
        view.showLoading();
    }

    private void showServiceData(WorkOrderServiceData serviceData) throws Throwable {
        if (view == null) {
            return;
        }
        view.showService(serviceData);
    }

    private void showError(Throwable e) throws Throwable {
        if (view == null) {
            return;
        }
        if (e instanceof ParseException) {
            ParseException parseException = (ParseException) e;
            view.showOrderStatus(parseException.getErrorCode(), parseException.getMessage());
        } else {
            view.showOrderStatus("", e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Clearing view makes every pending callback above return early instead of touching a
        // destroyed screen.
        view = null;
    }
}
