/*
 * Adapts DialogX's OnBindView so that subclasses can put their binding in either onBind or
 * bindView.
 */
package lib.dialog.bind;

import android.view.View;

import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * Binds a DialogX custom dialog's layout, inflated from the resource given to the constructor.
 * Override onBind, or bindView, which onBind hands on to.
 */
public abstract class BaseDialogBinder<D> extends OnBindView<D> {

    public BaseDialogBinder(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBind(D dialog, View view) {
        // A subclass that overrides onBind without calling super skips bindView entirely.
        bindView(dialog, view);
    }

    /**
     * Called from onBind with the dialog and its inflated layout.
     */
    public void bindView(D dialog, View view) {
    }
}
