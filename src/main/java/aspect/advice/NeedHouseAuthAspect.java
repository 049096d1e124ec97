/*
 * Holds the single NeedHouseAuthAspect instance, built once in a static initializer; if that fails
 * the error is kept in initError and getInstance throws NoAspectBoundException with it as the
 * cause.
 */
package aspect.advice;

import org.aspectj.lang.NoAspectBoundException;

/**
 * 需登录和选择房屋的切面处理类
 *
 */
public class NeedHouseAuthAspect {

    public static NeedHouseAuthAspect instance = null;
    public static Throwable initError = null;

    static {
        try {
            createInstance();
        } catch (Throwable e) {
            initError = e;
        }
    }

    public static void createInstance() {

        instance = new NeedHouseAuthAspect();
    }

    public static NeedHouseAuthAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.syvofen.tenet.aspectjx.aspect.NeedHouseAuthAspect", initError);
        }
        return instance;
    }
}
