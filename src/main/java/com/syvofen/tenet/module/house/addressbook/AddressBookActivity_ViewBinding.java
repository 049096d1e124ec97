/*
 * Attaches the activity's list and filter field from the inflated layout and detaches them on
 * unbind. Each lookup fails at once if the id is missing or the view has another type. unbind
 * clears target first, so a second call throws IllegalStateException.
 */
package com.syvofen.tenet.module.house.addressbook;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvofen.tenet.R;

public class AddressBookActivity_ViewBinding implements Unbinder {
    public AddressBookActivity target;

    @UiThread
    public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
        this.target = target;

        target.re = Utils.findRequiredViewAsType(source, R.id.address_book_re, "field 're'", RecyclerView.class);
        target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.re = null;
        target.filter_edit = null;
    }
}
