/*
 * Describes pages as a count, a view for each index and one page width shared by all pages.
 */
package app.pager;

import android.view.View;

public interface PageProvider {
    int getCount();
    View getView(int index);
    float getPageWidth();
}
