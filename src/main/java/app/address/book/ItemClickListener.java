/*
 * Forwards a row tap to the adapter's item click listener, passing the row view and the row's
 * position.
 */
package app.address.book;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final AddressBookAdapter adapter;
    public final AddressBookAdapter.ViewHolder holder;

    public ItemClickListener(AddressBookAdapter adapter, AddressBookAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // Repeated clicks are throttled by the click aspect woven around onClick.
    @Override
    public void onClick(View v) {
        // The position is read at click time, not bind time, so it matches the row's current place
        // in the filtered list.
        int pos = holder.getLayoutPosition();
        adapter.itemClickListener.onItemClick(holder.itemView, pos);
    }
}
