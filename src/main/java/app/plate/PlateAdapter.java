/*
 * Backs a list or grid with strings, giving one TextView row per entry. New rows are inflated once
 * and their ViewHolder is stored in the view tag, so recycled rows skip findViewById.
 */
package app.plate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvofen.tenet.R;

import java.util.ArrayList;

public class PlateAdapter extends BaseAdapter{
    public Context context;
    public ArrayList<String> plates;

    public LayoutInflater inflater;

    public PlateAdapter(ArrayList<String> plateList, Context context) {
        this.context = context;
        this.plates = plateList;
        // The inflater is created once here and reused for every new row.
        if (context != null) inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports 0, so the view asks for no rows.
        return (null == plates || plates.isEmpty()) ? 0 : plates.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of indexing when the list is null or empty.
        return (null == plates || plates.isEmpty()) ? null : plates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // No recycled row exists yet, so this one is inflated and tagged with a new holder.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_plate_choice, parent, false);
            holder = new ViewHolder();
            holder.plateText = convertView.findViewById(R.id.item_plate_choice_plate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text is set on both paths, so a recycled row never keeps the previous entry's text.
        holder.plateText.setText(plates.get(position));
        return convertView;
    }

    public class ViewHolder {
        public TextView plateText;
    }
}
