/*
 * Dialog that shows a list of cities in a RecyclerView and reports the tapped city to a
 * CityChoiceListener. The constructor inflates the layout and calls setCities, which builds the
 * layout manager, divider and adapter. updateCities then reuses that adapter. Outside taps close
 * the dialog.
 */
package car.control;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syvofen.tenet.view.RecycleViewDivider;
import com.meltevel.door.R;

import app.common.city.City;

import java.util.ArrayList;
import java.util.List;

public class CityChoiceDialog extends Dialog {
    public View mContentView;
    public RecyclerView recyclerView;
    public CityAdapter adapter;
    public List<City> cities;
    public CityChoiceListener listener;
    public Context context;

    public CityChoiceDialog(Context context, List<City> cities, CityChoiceListener listener) {
        super(context, R.style.DialogTheme);
        this.setCanceledOnTouchOutside(true);
        this.context = context;
        this.listener = listener;
        // Inflated with a null parent because the view becomes the dialog's content view on the
        // next lines.
        mContentView = this.getLayoutInflater().inflate(com.syvofen.tenet.R.layout.dialog_city_choice, null);
        recyclerView = mContentView.findViewById(com.syvofen.tenet.R.id.city_dialog_recyclerView);
        setContentView(mContentView);
        setCities(cities);
    }

    public interface CityChoiceListener {
        void onCityChosen(City city);
    }

    public final void setCities(List<City> cities) {
        // A new list is used so that later clear and addAll calls in updateCities do not change
        // the caller's list; a null argument would make addAll throw.
        this.cities = new ArrayList<>();
        this.cities.clear();
        this.cities.addAll(cities);
        RecycleViewDivider divider = new RecycleViewDivider(context, 0, com.meltevel.web.R.drawable.divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(divider);
        adapter = new CityAdapter(this.cities, context);
        recyclerView.setAdapter(adapter);
        // The position is looked up in this.cities, the same list the adapter shows, so the chosen
        // City matches the tapped row.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onCityChosen(this.cities.get(position));
            }
        });
    }

    /**
     * Requires setCities to have run, as the constructor ensures; a null list is ignored and the
     * old entries stay.
     */
    public void updateCities(List<City> cities) {
        if (cities == null) {
            return;
        }
        this.cities.clear();
        this.cities.addAll(cities);
        // The list the adapter holds was changed in place, so a full refresh redraws all rows.
        adapter.notifyDataSetChanged();
    }

    public class CityAdapter extends BaseQuickAdapter<City, com.chad.library.adapter.base.BaseViewHolder> {

        public CityAdapter(List<City> data, Context context) {
            super(com.syvofen.tenet.R.layout.item_list_dialog_city, data);
        }

        @Override
        public void convert(BaseViewHolder helper, City item) {
            // Each row shows only the city's name.
            helper.setText(com.syvofen.tenet.R.id.city_name, item.getName());
        }
    }

}
