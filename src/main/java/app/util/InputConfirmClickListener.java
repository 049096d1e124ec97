/*
 * Throttled click handler for the confirm button of the floor entry dialog that
 * DialogUtil.showTakeDialog builds. onClick wraps each click in an AspectJ join point from the
 * shared static part, and throttleClick calls submitInput only when the clicked view's timestamp
 * tag allows it. submitInput hands the typed text, or an error message, to the InputCallback given
 * at construction.
 */
package app.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Method;

import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class InputConfirmClickListener implements View.OnClickListener {
    public final DialogUtil dialogUtil;
    /**
     * The entry field read on each accepted click; its text is taken at click time, not at
     * construction.
     */
    public final EditText editText;
    public final DialogUtil.InputCallback callback;

    public InputConfirmClickListener(DialogUtil dialogUtil, EditText editText, DialogUtil.InputCallback callback) {
        this.dialogUtil = dialogUtil;
        this.editText = editText;
        this.callback = callback;
    }

    /**
     * Reports to the callback only; it neither dismisses the dialog nor hides the keyboard.
     */
    public static final void submitInput(InputConfirmClickListener inputConfirmClickListener, View v, JoinPoint joinPoint) {
        String floor = inputConfirmClickListener.editText.getText().toString();
        // isEmpty checks length only, so "" goes to onError while "  " is passed to onInput
        // untrimmed.
        if (TextUtils.isEmpty(floor)) {
            inputConfirmClickListener.callback.onError("请输入楼层");
        } else {
            inputConfirmClickListener.callback.onInput(floor);
        }
    }

    /**
     * Created once when the class loads and shared by every instance.
     */
    public static JoinPoint.StaticPart staticPart;

    static {
        initStaticPart();
    }

    public static void initStaticPart() {
        Factory factory = new Factory("DialogUtil.java", InputConfirmClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvofen.tenet.utils.DialogUtil$10", "android.view.View", "v", "", "void"), 284);
    }

    @Override
    public void onClick(View v) {
        // The button view is the join point's only argument, which findView searches; the runtime
        // join point also implements ProceedingJoinPoint, which the cast relies on.
        final JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, v);
        throttleClick(this, v, makeJoinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) makeJoinPoint);
    }

    // 点击节流：上次点击时间存于 tag -7，间隔未到时不执行
    public static final void throttleClick(final InputConfirmClickListener inputConfirmClickListener, final View v, final JoinPoint joinPoint, final OnClickAspect onClickAspect, final ProceedingJoinPoint proceedingJoinPoint) {
        try {
            final Signature signature = proceedingJoinPoint.getSignature();
            if (signature instanceof MethodSignature) {
                final Method method = ((MethodSignature)signature).getMethod();
                int skipThrottle;
                // If the signature's Method carries @SkipThrottle, the input is submitted at once
                // and no time is stored.
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    skipThrottle = 1;
                }
                else {
                    skipThrottle = 0;
                }
                if (skipThrottle != 0) {
                    OnClickAspect.isEnableDebug();
                    submitInput(inputConfirmClickListener, v, proceedingJoinPoint);
                    return;
                }
            }
            // With no View found among the arguments, there is nowhere to keep a timestamp, so the
            // input is submitted unthrottled.
            final View view = onClickAspect.findView(proceedingJoinPoint.getArgs());
            if (view == null) {
                OnClickAspect.isEnableDebug();
                submitInput(inputConfirmClickListener, v, proceedingJoinPoint);
                return;
            }
            final Long lastClickTime = (Long)view.getTag(-7);
            if (lastClickTime == null) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                submitInput(inputConfirmClickListener, v, proceedingJoinPoint);
                return;
            }
            // Example: with 1000 stored, a tap submits and restamps only if
            // isIntervalElapsed(1000) is true; otherwise the tap is dropped and 1000 stays, so
            // repeated fast taps cannot submit twice.
            if (onClickAspect.isIntervalElapsed(lastClickTime)) {
                OnClickAspect.isEnableDebug();
                view.setTag(-7, System.currentTimeMillis());
                submitInput(inputConfirmClickListener, v, proceedingJoinPoint);
                return;
            }
            OnClickAspect.isEnableDebug();
            String message = "throttle the click event, view id = " + view.getId();
        }
        catch (Throwable t) {
            // Any Throwable from the try block is printed and the input is still submitted, so an
            // error in the checks does not swallow the tap.
            t.printStackTrace();
            OnClickAspect.isEnableDebug();
            t.getMessage();
            submitInput(inputConfirmClickListener, v, proceedingJoinPoint);
        }
    }
}
