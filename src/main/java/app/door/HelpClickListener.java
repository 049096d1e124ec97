/*
 * Click handler for the help icon that showLoadingLayout shows for the no-permission status. Each
 * click is routed through OnClickAspect's around advice, and when the advice proceeds,
 * HelpClickClosure runs showHelpTip, which shows the door-authorization toast. The static
 * initializer builds the join-point descriptor once for all clicks.
 */
package app.door;

import android.view.View;

import aspect.advice.OnClickAspect;
import app.dialog.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HelpClickListener implements View.OnClickListener {
    public final OpenDoorDialog openDoorDialog;

    public HelpClickListener(OpenDoorDialog openDoorDialog) {
        this.openDoorDialog = openDoorDialog;
    }

    public static JoinPoint.StaticPart factory = null;

    public static void initJoinPoints() {
        final Factory src = new Factory("OpenDoorDialog.java", HelpClickListener.class);
        factory = src.makeSJP("method-execution", src.makeMethodSig("1", "onClick", "com.meltevel.door.OpenDoorDialog$9", "android.view.View", "v", "", "void"),350);
    }

    @Override
    public void onClick(View v) {
        try {
            // Binds the shared descriptor to this listener and the clicked view for the advice.
            JoinPoint joinPoint = Factory.makeJP(factory, this, this, v);
            OnClickAspect aspect = OnClickAspect.getInstance();
            aspect.aroundClick(new HelpClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice leave onClick unwrapped through rethrow, which
            // never returns.
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * 权限提示
     */
    public static final void showHelpTip(HelpClickListener helpClickListener , View v, JoinPoint joinPoint) {
        ToastUtil.showToastText("一键开门功能需要您提前在物业" +
                "\n管理处授权到指定的单元楼栋方" +
                "\n可实现一键开门");
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
