/*
 * Gives ViewUtils.DebouncedClickListenerImpl a final top-level name without adding members.
 */
package app.util2;

public final class ViewHelper extends ViewUtils.DebouncedClickListenerImpl {
}
