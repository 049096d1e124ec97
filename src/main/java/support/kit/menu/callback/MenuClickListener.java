/*
 * Gives the DialogX menu item callback a type in this package, with onClick restated under the
 * same signature.
 */
package support.kit.menu.callback;

import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

/**
 * Called with the dialog, the item text and its index when a DialogX menu item is tapped; return
 * true to keep the menu open.
 */
public interface MenuClickListener<D> extends OnMenuItemClickListener<D> {

    @Override
    boolean onClick(D dialog, CharSequence text, int index);
}
