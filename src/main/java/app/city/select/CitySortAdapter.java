/*
 * Backs an alphabetically grouped city list for a ListView and shows a letter header above the
 * first city of each group. A section is the char code of the first character of a row's sort
 * letters. getView compares getSectionForPosition with getPositionForSection to decide whether a
 * row opens its group. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package app.city.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.db.bean.SortModel;

import java.util.List;

public class CitySortAdapter extends BaseAdapter implements SectionIndexer {

    public List<SortModel> sortList = null;
    public Context context;

    public CitySortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        sortList = list;
    }

    /**
     * Replaces the list reference and redraws. Rows that share a letter must sit next to each
     * other, or one group gets several headers.
     */
    public void updateList(List<SortModel> list) {
        sortList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sortList.size();
    }

    @Override
    public Object getItem(int position) {
        return sortList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever updateList reorders the rows.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder viewHolder;

        final SortModel mContent = sortList.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_city_selecter, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.title);
            viewHolder.catalogView = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        int section = getSectionForPosition(position);
        // With sort letters A, A, B, row 1 has section 65, and the first row whose letter is 'A'
        // is row 0. So only rows 0 and 2 show a header.
        if (position == getPositionForSection(section)) {
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            viewHolder.catalogView.setText(mContent.getSortLetters());
        } else {
            viewHolder.catalogView.setVisibility(View.GONE);
        }

        // Rows sorted under "#" show their city name as the title too.
        if ("#".equals(mContent.getSortLetters())) {
            viewHolder.titleView.setText(mContent.getName());
        } else {
            viewHolder.titleView.setText(sortList.get(position).getName());
        }

        return view;

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top for the first row whose upper-cased first sort character equals
        // sectionIndex, and returns -1 when no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = sortList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw char code without upper-casing; 'B' becomes 66.
        return sortList.get(position).getSortLetters().charAt(0);
    }

    public final static class ViewHolder {
        public TextView catalogView;
        public TextView titleView;
    }

}
