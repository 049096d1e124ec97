/*
 * AspectJ around-closure that, when run, ignores its argument and passes its stored state to
 * DeleteClickListener.handleDeleteClick, then returns null. The state must hold the listener, the
 * view and the join point in that order.
 */
package app.ui.form;

import android.view.View;

import com.meltevel.community.common.weiget.form.DeleteClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FormRefreshTask extends AroundClosure {
    public FormRefreshTask(Object[] o) {
        super(o);
    }

    @Override
    public Object run(Object[] o) {
        Object[] state = this.state;
        DeleteClickListener.handleDeleteClick((DeleteClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
