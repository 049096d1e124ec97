/*
 * Throttles click handlers: aroundClick runs the wrapped handler only when the clicked View's last
 * accepted click is at least DELAY_TIME (200 ms) old. The time of the last accepted click is
 * stored on the View under tag key -7, so each View is throttled on its own. Handlers marked with
 * SkipThrottle, or whose first argument is not a View, run every time. The instance is created
 * once in a static initializer, and getInstance reports a failed creation.
 */
package aspect.advice;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

import aspect.annotation.SkipThrottle;

public class OnClickAspect {

    private static final String TAG = OnClickAspect.class.getSimpleName();

    //单击间隔时间
    public static final int DELAY_TIME = 200;

    //===========================单实例===================================//

    public static OnClickAspect instance = null;
    public static Throwable initError = null;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static void createInstance() {

        instance = new OnClickAspect();
    }

    public static OnClickAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.syvofen.tenet.aspectjx.aspect.OnClickAspect", initError);
        }
        return instance;
    }
    //==================================================================//

    public void aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        // Set just before each proceed, so the catch block can tell a handler failure from a
        // throttle failure and never runs the handler a second time.
        boolean proceeded = false;
        try {
            //通过反射获取到方法上面带有注解的方法
            Signature signature = joinPoint.getSignature();
            boolean isAnnotationPresent = false;
            if (signature instanceof MethodSignature) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                //方法上面是否包含注解
                isAnnotationPresent = method != null && method.isAnnotationPresent(SkipThrottle.class);
            }
            if (isAnnotationPresent) {
                //有 则不拦截
                proceeded = true;
                joinPoint.proceed();
                return;
            }

            View view = findView(joinPoint.getArgs());
            if (view == null) {
                proceeded = true;
                joinPoint.proceed();
                return;
            }

            // The first click on a View has no stored time, so it stores the current time and runs
            // at once.
            Long oldTime = (Long) view.getTag(-7);
            if (oldTime == null) {
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                joinPoint.proceed();
                return;
            }

            // Example: last accepted at 1000 ms, a click at 1150 ms gives 150 < 200, so it is
            // dropped and 1000 stays stored; a click at 1200 ms runs and stores 1200.
            if (isIntervalElapsed(oldTime)) {
                view.setTag(-7, System.currentTimeMillis());
                proceeded = true;
                joinPoint.proceed();
            }

        } catch (Throwable throwable) {
            // A failure thrown by the handler itself is passed on; any other failure is printed,
            // and the handler is then run through proceed.
            if (proceeded) {
                throw throwable;
            }
            throwable.printStackTrace();
            joinPoint.proceed();
        }

    }

    public static String getTag() {
        return TAG;
    }

    // Click throttling logs nothing unless debugging is on; no build turns it on.
    public static boolean isEnableDebug() {
        return false;
    }

    //判断间隔时间是否已过
    public boolean isIntervalElapsed(long oldTime) {
        return (System.currentTimeMillis() - oldTime) >= DELAY_TIME;
    }

    //找出view
    public View findView(Object[] obj) {
        // Only the first argument is checked; a null or empty argument array yields null.
        if (obj != null && obj.length > 0) {
            Object view = obj[0];
            if (view instanceof View) {
                return (View) view;
            }
        }
        return null;
    }

}
