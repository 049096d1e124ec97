/*
 * Unpacks the listener, view and join point stored in its state and forwards them to
 * ConfirmClickListener.handleConfirmClick from the arrears module when the click advice proceeds,
 * returning null.
 */
package app.door;

import android.view.View;

import com.syvofen.tenet.module.arrears.ConfirmClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
    public ConfirmClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ConfirmClickListener.handleConfirmClick((ConfirmClickListener) this.state[0],(View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
