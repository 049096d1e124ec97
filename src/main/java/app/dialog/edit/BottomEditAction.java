/*
 * Around-advice closure whose run passes the stored CancelClickListener, the clicked View and the
 * JoinPoint (state slots 0, 1 and 2) to CancelClickListener.onClickBody so the click logic still
 * runs, then returns null.
 */
package app.dialog.edit;

import android.view.View;

import com.meltevel.community.common.dialog.edit.CancelClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * <pre>
 *     desc  : 底部输入弹窗点击事件的代理，执行原点击逻辑
 * </pre>
 */
public class BottomEditAction extends AroundClosure {
    public BottomEditAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CancelClickListener.onClickBody((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
