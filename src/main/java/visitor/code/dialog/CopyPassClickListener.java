/*
 * Copies the visitor pass code shown in the dialog to the clipboard when its button is tapped, and
 * throttles repeat taps per view. onClick builds an AspectJ join point from the static descriptor
 * that is set up at class load, then hands it to aroundClick, which decides whether onClickBody
 * runs. The throttle state is a timestamp stored as a tag on the clicked view itself, so any other
 * listener that uses the same tag key on that view shares it. The static initializer has to run
 * before the first click, because onClick reads joinPointFactory.
 */
package visitor.code.dialog;

import android.view.View;

import app.dialog.ToastUtil;
import app.util.UserHouseUtil;

import java.lang.reflect.Method;

import aspect.annotation.SkipThrottle;
import aspect.advice.OnClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

/**
 * Created in VisitorCodeDialog.bindQrSection for the copy button, so it exists only when the QR
 * section is shown.
 */
public class CopyPassClickListener implements View.OnClickListener {

    public final VisitorCodeDialog visitorCodeDialog;

    public CopyPassClickListener(VisitorCodeDialog visitorCodeDialog) {
        this.visitorCodeDialog = visitorCodeDialog;
    }

    // Throttles repeated clicks on the same view unless the clicked method is marked to skip the check
    public static void aroundClick(CopyPassClickListener copyPassClickListener, View view, JoinPoint joinPoint, OnClickAspect onClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                boolean skip = method != null && method.isAnnotationPresent(SkipThrottle.class);
                if (skip) {
                    OnClickAspect.getTag();
                    {
                        copyPassClickListener.onClickBody(copyPassClickListener, view, proceedingJoinPoint);
                    }
                    return;
                }
            }

            // findView picks the View out of the join point's arguments. When there is none,
            // nothing can carry the timestamp, so the body runs unthrottled.
            View targetView = onClickAspect.findView(proceedingJoinPoint.getArgs());
            if (targetView == null) {
                OnClickAspect.getTag();
                {
                    copyPassClickListener.onClickBody(copyPassClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            // view tag -7 holds the time of the last accepted click
            Long tag = (Long) targetView.getTag(-7);
            // This view has had no accepted click yet, so the time is stored before the copy runs.
            if (tag == null) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                {
                    copyPassClickListener.onClickBody(copyPassClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            // Later taps pass only when OnClickAspect judges that enough time has passed since the
            // stored stamp. The stamp is renewed only on accepted taps, so a burst of taps is
            // measured from the last accepted one, not from the last attempt.
            if (onClickAspect.isIntervalElapsed(tag)) {
                OnClickAspect.getTag();
                targetView.setTag(-7, System.currentTimeMillis());
                {
                    copyPassClickListener.onClickBody(copyPassClickListener, view, proceedingJoinPoint);
                }
                return;
            }

            // Reaching this point means the tap is dropped and onClickBody is not called.
            OnClickAspect.getTag();
            String message = "throttle the click event, view id = " + targetView.getId();
        } catch (Throwable throwable) {
            // A failure anywhere in the gate above still runs the copy, so the tap is not lost.
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            {
                copyPassClickListener.onClickBody(copyPassClickListener, view, proceedingJoinPoint);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This listener is passed as both this and target. v becomes the join point's only
        // argument, which findView reads back through getArgs.
        JoinPoint joinPoint = Factory.makeJP(joinPointFactory, this, this, v);
        aroundClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public void onClickBody(CopyPassClickListener copyPassClickListener, View view, JoinPoint joinPoint) {
        // Copies the text of passwordText, which bindQrSection set as "*" + code + "#". The copied
        // string therefore includes those markers, for example "*1234#".
        UserHouseUtil.copyToClipboard(visitorCodeDialog.activity, visitorCodeDialog.binding.passwordText.getText().toString());
        ToastUtil.showToastText("通行密码已复制到剪贴板");
    }

    public static JoinPoint.StaticPart joinPointFactory;

    static {
        // Runs at class load, so joinPointFactory is set before any onClick can use it.
        ajc$preClinit();
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("VisitorCodeDialog.java", CopyPassClickListener.class);
        // Describes a public void onClick(View v). aroundClick reads this back through
        // getSignature to check that method for SkipThrottle.
        joinPointFactory = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.visitor.dialog.VisitorCodeDialog$3", "android.view.View", "v", "", "void"),
                119);
    }
}
