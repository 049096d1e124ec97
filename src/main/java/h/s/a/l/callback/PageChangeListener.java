/*
 * Callback that reports the current page together with the total page count.
 */
package h.s.a.l.callback;

public interface PageChangeListener {
    void onPageChanged(int page, int maxPages);
}
