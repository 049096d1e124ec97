/*
 * Holds the click listener, the view and the join point, and when run passes them from its saved
 * state to ShareDialog.ShareItemClickListener.handleClick, then returns null.
 */
package app.dialog;

import android.view.View;

/**
 * 执行分享项点击的闭包
 */


public class ClickClosure extends org.aspectj.runtime.internal.AroundClosure {


    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareDialog.ShareItemClickListener.handleClick((ShareDialog.ShareItemClickListener) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
