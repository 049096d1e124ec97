/*
 * Sorts SortModel rows so that a "#" row always follows a lettered one; otherwise the sort letters
 * compare as strings.
 */
package app.common.core.widget;

import com.syvofen.tenet.db.bean.SortModel;

import java.util.Comparator;

/**
 * Orders city rows by their sort letter, A to Z, with the "#" group last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 != other2) {
            // Example: "#" against "B" gives 1, so "#" sorts after "B". Two "#" rows fall through
            // and compare equal.
            return other1 ? 1 : -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
