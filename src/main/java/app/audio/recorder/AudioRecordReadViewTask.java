/*
 * An AspectJ around-closure whose run method unpacks the captured state array and calls
 * ResourceClickListener.handleClick with the listener, view and join point it holds, then returns
 * null.
 */
package app.audio.recorder;

import android.view.View;

import com.meltevel.community.common.weiget.audiorecord.ResourceClickListener;

public class AudioRecordReadViewTask extends org.aspectj.runtime.internal.AroundClosure {
    public AudioRecordReadViewTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] closureState = this.state;
        // The state array must hold the listener, the view and the join point at slots 0, 1 and 2;
        // the run argument is not read.
        ResourceClickListener.handleClick((ResourceClickListener) closureState[0], (View) closureState[1], (org.aspectj.lang.JoinPoint) closureState[2]);
        return null;
    }
}
