/*
 * Shows household members in a RecyclerView list and lets a search string narrow them down.
 * setData supplies the full list, which also becomes the displayed list. The Filter from getFilter
 * builds a subset into filteredMembers, and binding and the item count read only that list. Clicks
 * reach the registered OnItemClickListener through ItemClickListener, which reports the row's
 * position within the filtered list.
 */
package app.address.book;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.house.HouseMember;

import java.util.ArrayList;
import java.util.List;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.ViewHolder> implements Filterable {

    public Context context;
    public AddressBookAdapter.OnItemClickListener itemClickListener;
    /**
     * members is the full list the filter searches, and filteredMembers is what the rows show;
     * after setData both point to the same list object.
     */
    public List<HouseMember> members = new ArrayList<>();
    public List<HouseMember> filteredMembers = new ArrayList<>();

    @Override
    public AddressBookAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the row gets its layout params, but without attaching it,
        // because RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address_book,
                parent, false));
    }

    /**
     * Call this before rows are created, since onCreateViewHolder inflates through this context.
     * No notify call is made here.
     */
    public void setData(List<HouseMember> members, Context context) {
        this.members = members;
        this.filteredMembers = members;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final AddressBookAdapter.ViewHolder holder, int position) {
        holder.nameText.setText(filteredMembers.get(position).getRealName());
        holder.phoneText.setText(filteredMembers.get(position).getMobile());
        // A click handler is set only if a listener was registered when the row was bound; rows
        // bound earlier get none until they are rebound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return filteredMembers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView phoneText;

        public ViewHolder(View view) {
            super(view);

            nameText = (TextView) view.findViewById(R.id.name_tv);
            phoneText = (TextView) view.findViewById(R.id.phone_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(AddressBookAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<HouseMember> result;
                // An empty query restores the full list instead of running the match loop.
                if (charString.isEmpty()) {
                    result = members;
                } else {
                    // Matching is a case-sensitive substring test: query "138" keeps a member
                    // whose mobile is "13800000000".
                    List<HouseMember> filteredList = new ArrayList<>();
                    for (HouseMember row : members) {
                        // here we are looking for name or phone number match
                        if (row.getRealName().contains(charString) || row.getMobile().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread after performFiltering finishes in the
                // background, so the list swap and the redraw happen together here.
                filteredMembers = (ArrayList<HouseMember>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
