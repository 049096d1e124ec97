/*
 * Puts a consent step in front of actions that collect owner data: aroundReadMember shows
 * PropertyInfoNoticeDialog over the top activity and runs the intercepted method only from the
 * dialog's onAgree callback. aroundReadMember therefore returns before the method runs, and
 * without agreement the method never runs. When the top activity is not an AppCompatActivity, no
 * dialog appears and the method is skipped. A single instance is made in a static initializer, and
 * any failure is kept for getInstance to report.
 */
package aspect.advice;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

import app.face.dialog.PropertyInfoNoticeDialog;
import app.util2.ActivityUtils;

/**
 * 阅读业主资料采集用途的切面处理类
 *
 */
public class ReadMemberAcquisitionProtocolAspect {

    public static ReadMemberAcquisitionProtocolAspect instance = null;
    public static Throwable initError = null;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static void createInstance() {
        instance = new ReadMemberAcquisitionProtocolAspect();
    }

    public static ReadMemberAcquisitionProtocolAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.syvofen.tenet.aspectjx.aspect.ReadMemberAcquisitionProtocolAspect", initError);
        }
        return instance;
    }

    //切面处理
    public void aroundReadMember(ProceedingJoinPoint p) throws Throwable {

        //只有是 AppCompatActivity 子类才进行切入
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity instanceof AppCompatActivity) {
            //弹出 弹框
            PropertyInfoNoticeDialog dialog = new PropertyInfoNoticeDialog((AppCompatActivity) topActivity, new PropertyInfoNoticeDialog.Listener() {
                @Override
                public void onAgree() {
                    // 执行原方法
                    try {
                        // By the time this runs aroundReadMember has already returned, so errors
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
