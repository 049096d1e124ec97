/*
 * Click handler for the help icon shown next to the no-permission status. Each click goes through
 * OnClickAspect's around advice, and when that advice proceeds, AuthTipClickClosure runs
 * showAuthTip, which shows a toast about getting door authorization. The join-point descriptor is
 * built once in the static initializer and reused for every click.
 */
package app.door;

import android.view.View;

import aspect.advice.OnClickAspect;
import app.dialog.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AuthTipClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart factory = null;

    public final OpenDoorDialog openDoorDialog;

    public AuthTipClickListener(OpenDoorDialog openDoorDialog) {
        this.openDoorDialog = openDoorDialog;
    }

    public static void initJoinPoints() {
        final Factory src = new Factory("OpenDoorDialog.java", AuthTipClickListener.class);
        factory = src.makeSJP("method-execution", src.makeMethodSig("1", "onClick", "com.meltevel.door.OpenDoorDialog$5", "android.view.View", "v", "", "void"),244);
    }

    @Override
    public void onClick(View v) {
        try {
            // Pairs the shared descriptor with this listener and the clicked view, so the advice
            // sees the click as an onClick execution.
            JoinPoint joinPoint = Factory.makeJP(factory, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new AuthTipClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The advice may throw checked throwables; rethrow passes them out of onClick
            // unwrapped and never returns. Its return type only lets the call be written as a
            // throw.
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * 权限提示
     */
    public static final void showAuthTip(AuthTipClickListener authTipClickListener , View v, JoinPoint joinPoint) {
        ToastUtil.showToastText("一键开门功能需要您提前在物业" +
                "\n管理处授权到指定的单元楼栋方" +
                "\n可实现一键开门");
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
