/*
 * Dialog showing a grid of province strings from PlateData. create builds the dialog, fills the
 * grid through PlateAdapter and registers the builder itself as the click listener. A click posts
 * the chosen province and then dismisses the dialog. create must run before any click, since
 * onItemClick uses the dialog field that create sets.
 */
package app.plate;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.PlateInfo;

import java.util.ArrayList;

import app.storage.PlateData;
import org.greenrobot.eventbus.EventBus;

public class PlateDialog extends Dialog {
    public PlateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class PlateDialogBuilder implements AdapterView.OnItemClickListener {
        public Context context;
        public PlateDialog dialog;

        public PlateDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new dialog and overwrites the dialog field, so a click dismisses the
         * dialog created most recently.
         */
        public PlateDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new PlateDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.layout_dialog_province, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            GridView plateChoice = layout.findViewById(R.id.dialog_plate_choice);
            plateChoice.setAdapter(new PlateAdapter(getPlates(), context));
            plateChoice.setOnItemClickListener(this);
            dialog.setContentView(layout);
            return dialog;
        }

        public final ArrayList<String> getPlates() {
            ArrayList<String> plates = new ArrayList<>();
            // Copies the array in order, so grid position equals array index, which onItemClick
            // relies on when it reads provinces[position].
            for (int i = 0; i < PlateData.provinces.length; i ++) {
                plates.add(PlateData.provinces[i]);
            }
            return plates;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // Posts to EventBus a PlateInfo with the chosen province and 0, then closes the dialog.
            EventBus.getDefault().post(new PlateInfo(PlateData.provinces[position], 0));
            // Closes the dialog stored by the last create call.
            dialog.dismiss();
        }
    }
}
