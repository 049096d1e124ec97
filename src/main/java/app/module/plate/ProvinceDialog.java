/*
 * Builds a dialog around an inflated grid of province abbreviations and writes the tapped one into
 * the TextView passed in. The adapter gets a list copied from PlateData.provinces, and the click
 * handler indexes that same array. Reordering the array therefore changes both the grid and the
 * text written.
 */
package app.module.plate;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.syvofen.tenet.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.plate.PlateAdapter;
import app.storage.PlateData;

/**
 * Province choice of PlateEditText: a grid of the plate province abbreviations; a tap writes the
 * chosen one into the province view and closes the dialog.
 */
public class ProvinceDialog extends Dialog implements AdapterView.OnItemClickListener {
    public TextView provinceView;

    public ProvinceDialog(Context context, TextView provinceView) {
        super(context, R.style.Dialog);
        this.provinceView = provinceView;
        // Inflated with a null root, so the layout's own root parameters are not applied until
        // setContentView attaches it.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_province, null);
        GridView plateChoice = layout.findViewById(R.id.dialog_plate_choice);
        // Grid positions equal indexes of PlateData.provinces, which onItemClick relies on.
        plateChoice.setAdapter(new PlateAdapter(new ArrayList<>(Arrays.asList(PlateData.provinces)), context));
        plateChoice.setOnItemClickListener(this);
        setContentView(layout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 writes the first abbreviation of PlateData.provinces; the grid and the array
        // must keep the same length and order.
        provinceView.setText(PlateData.provinces[position]);
        dismiss();
    }
}
