/*
 * Runs an AspectJ around-advice continuation: it unpacks the captured state array and passes its
 * three parts to the static dispatcher on OnItemViewClickListener, always returning null.
 */
package app.adapter;

import android.view.View;

import com.syvofen.tenet.base.BaseAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-closure that forwards the advised click to its original body
public class ItemBindTask extends AroundClosure {
    public ItemBindTask(Object[] stateObjs) {
        super(stateObjs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] objs = this.state;
        // The slots must be listener, clicked view, join point, in that order; any other layout
        // throws ClassCastException.
        BaseAdapter.OnItemViewClickListener.dispatchItemViewClick((BaseAdapter.OnItemViewClickListener) objs[0], (View) objs[1], (JoinPoint) objs[2]);
        return null;
    }
}
