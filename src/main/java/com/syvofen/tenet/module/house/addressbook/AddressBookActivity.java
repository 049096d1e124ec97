/*
 * Shows the phone's contacts in a searchable list and returns the one tapped to the caller.
 * initParams sets the layout. initView builds the adapter over members, the title bar, the live
 * text filter and the tap handler. initEvent reads every phone row from the contacts provider into
 * members and refreshes the adapter. A tap strips spaces from the chosen member's mobile and hands
 * that member back under the extra key "addressBook" with result code 1002.
 */
package com.syvofen.tenet.module.house.addressbook;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.view.RecycleViewDivider;

import app.address.book.AddressBookAdapter;
import app.widget.TitleBar2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/House/AddressBook")
public class AddressBookActivity extends BaseActivity {
    public TitleBar2 titleBar;

    @BindView(R.id.address_book_re)
    public RecyclerView re;
    @BindView(R.id.filter_edit)
    public EditText filter_edit;

    public AddressBookAdapter adapter;
    public RecycleViewDivider divider;
    /**
     * Starts empty and is handed to the adapter in initView; initEvent appends to this same list
     * and then calls notifyDataSetChanged, so the adapter must already exist by then.
     */
    public List<HouseMember> members = new ArrayList<>();

    @Override
    public void initParams() {
        setContentView(R.layout.activity_address_book);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        adapter = new AddressBookAdapter();
        adapter.setData(members, this);
        divider = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_1dp);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        re.setLayoutManager(manager);
        re.setAdapter(adapter);
        re.addItemDecoration(divider);

        titleBar.setLeftIcon(R.mipmap.back).setTitleText("通讯录").setLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).build();

        filter_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters on the whole current text after every change, including when the
                // field becomes empty.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter.setItemClickListener(new AddressBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // position indexes adapter.filteredMembers, the list shown after filtering, not
                // members; the spaces are removed on that member object itself before it is put
                // into the result.
                adapter.filteredMembers.get(position).setMobile(adapter.filteredMembers.get(position).getMobile().replace(" ", ""));
                intent.putExtra("addressBook", adapter.filteredMembers.get(position));
                setResult(1002, intent);
                finish();
            }
        });
    }

    @Override
    public void initEvent() {
        try {
            // 获取手机联系人
            Uri PHONES_CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // 通过URI获得ContentResolver,查询Table
            ContentResolver resolver = getContentResolver();
            // No selection is given, so every phone-number row is read, and a contact with two
            // numbers becomes two members. Rows are ordered by sort_key, but only the number and
            // display name columns are used below.
            Cursor cursor = resolver.query(PHONES_CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, "sort_key", ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, "sort_key");
            while (cursor.moveToNext()) {
                HouseMember temp = new HouseMember();
                temp.setMobile(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                temp.setRealName(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                temp.setUrl("photo_uri");
                members.add(temp);
            }
            cursor.close();
        } catch (Exception e) {
            // Any failure lands here, such as a null cursor or a SecurityException when contacts
            // permission is missing; members keeps whatever rows were added before it.
            e.printStackTrace();
        }
        // Runs whether or not the query succeeded.
        adapter.notifyDataSetChanged();
    }
}
