/*
 * Callback that lets a list ask whether a position may be selected and report selected positions.
 */
package app.list.callback;

public interface ItemCallback {
    boolean shouldSelect(int position, int currentSelectedCount);
    void onItemSelected(int position);

}
