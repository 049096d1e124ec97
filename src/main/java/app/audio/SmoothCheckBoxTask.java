/*
 * An AspectJ around-closure whose run method unpacks the captured state array and calls
 * SmoothCheckBoxAnimator_aroundBody1 with the animator, view and join point it holds, then returns
 * null.
 */
package app.audio;

import android.view.View;

import com.meltevel.community.common.weiget.SmoothCheckBox.SmoothCheckBoxAnimator;

public class SmoothCheckBoxTask extends org.aspectj.runtime.internal.AroundClosure {
    public SmoothCheckBoxTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] closureState = this.state;
        // The state array must hold the animator, the view and the join point at slots 0, 1 and 2;
        // the run argument is not read.
        SmoothCheckBoxAnimator.SmoothCheckBoxAnimator_aroundBody1((SmoothCheckBoxAnimator) closureState[0], (View) closureState[1], (org.aspectj.lang.JoinPoint) closureState[2]);
        return null;
    }
}
