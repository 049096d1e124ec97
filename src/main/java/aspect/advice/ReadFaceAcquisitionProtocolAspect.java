/*
 * Puts a consent step in front of face-collection actions: aroundReadFace shows
 * FaceCollectionNoticeDialog over the top activity and runs the intercepted method only from the
 * dialog's onAgree callback. aroundReadFace therefore returns before the method runs, and without
 * agreement the method never runs. When the top activity is not an AppCompatActivity, no dialog
 * appears and the method is skipped. A single instance is made in a static initializer, and any
 * failure is kept for getInstance to report.
 */
package aspect.advice;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

import app.face.dialog.FaceCollectionNoticeDialog;
import app.util2.ActivityUtils;

/**
 * 阅读人脸采集使用协议的切面处理类
 *
 */
public class ReadFaceAcquisitionProtocolAspect {

    public static ReadFaceAcquisitionProtocolAspect instance = null;
    public static Throwable initError = null;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static void createInstance() {
        instance = new ReadFaceAcquisitionProtocolAspect();
    }

    public static ReadFaceAcquisitionProtocolAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.syvofen.tenet.aspectjx.aspect.ReadFaceAcquisitionProtocolAspect", initError);
        }
        return instance;
    }

    //切面处理
    public void aroundReadFace(ProceedingJoinPoint p) throws Throwable {

        //只有是 AppCompatActivity 子类才进行切入
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof AppCompatActivity) {
            //弹出 弹框
            FaceCollectionNoticeDialog dialog = new FaceCollectionNoticeDialog((AppCompatActivity) topActivity, new FaceCollectionNoticeDialog.Listener() {
                @Override
                public void onAgree() {
                    // 执行原方法
                    try {
                        // By the time this runs aroundReadFace has already returned, so errors
                        // from the method can only be printed, not rethrown to the caller.
                        p.proceed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });

            dialog.showDialog();
        }

    }
}
