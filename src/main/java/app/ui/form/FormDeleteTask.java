/*
 * AspectJ around-closure that, when run, ignores its argument and passes its stored state to
 * PlayClickListener.handlePlayClick, then returns null. The state must hold the listener, the view
 * and the join point in that order.
 */
package app.ui.form;

import android.view.View;

import com.meltevel.community.common.weiget.form.PlayClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FormDeleteTask extends AroundClosure {
    public FormDeleteTask(Object[] o) {
        super(o);
    }

    @Override
    public Object run(Object[] o) {
        Object[] state = this.state;
        PlayClickListener.handlePlayClick((PlayClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
