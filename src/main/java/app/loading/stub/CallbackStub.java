/*
 * Around-advice closure that forwards a click to its original handler: run calls onClick on the
 * ReloadClickListener in state slot 0 with the View in slot 1, then returns null.
 */
package app.loading.stub;

import android.view.View;

import com.meltevel.community.common.loading.callback.ReloadClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * <pre>
 *     desc  : CallBack点击事件的代理
 * </pre>
 */
public class CallbackStub extends AroundClosure {
    public CallbackStub(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((ReloadClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
