/*
 * Shows the property contacts in a single, unpaged list and lets the user call one of them after a
 * confirmation dialog. initView2 builds the title bar, the refresh layout, the loading wrapper and
 * the adapter, then creates the presenter with this activity as its HouseContactView and starts
 * the first load. Results come back through the view methods implemented here: the loading wrapper
 * switches between loading, content and error states, and showContacts replaces the adapter's
 * rows. Tapping the error view runs loadData again. The presenter is released in onDestroy.
 */
package com.syvofen.tenet.module.property.activity.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.house.HouseContact;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.PropertyContactListActivityBinding;
import com.syvofen.tenet.load.ErrorCallback;
import com.syvofen.tenet.load.LoadingCallback;
import com.syvofen.tenet.module.property.adapter.contact.ContactListAdapter;
import com.meltevel.community.common.loading.callback.Callback;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import app.dialog.DialogFactory;
import app.house.contact.presenter.HouseContactPresenterImpl;
import app.house.contact.view.HouseContactPresenter;
import app.house.contact.view.HouseContactView;
import app.loading.LoadingManager;
import app.loading.layout.LoadingWrapper;
import app.util2.IntentUtils;
import app.util2.StringUtils2;
import app.widget.TitleBar2;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：联系物业
 */
@Route(path = "/Property/ContactList")
public class ContactListActivity extends BaseActivity2<PropertyContactListActivityBinding> implements HouseContactView {

    public TitleBar2 titleBar;
    /**
     * Created in initView2, so the loading, hide and error callbacks below rely on initView2
     * having run first.
     */
    public LoadingWrapper loadService;
    public ContactListAdapter contactAdapter;
    /**
     * Stays null until the end of initView2, which is why onDestroy checks it.
     */
    public HouseContactPresenter presenter;

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        // Switching to the success state makes the wrapped refresh layout, and with it the list,
        // visible again.
        this.loadService.showSuccess();
    }

    /**
     * 加载
     */
    @Override
    public void showLoading() {
        this.loadService.showCallback(LoadingCallback.class);
    }

    /**
     * 联系记录
     *
     * @param contacts 联系
     */
    @Override
    public void showContacts(List<HouseContact> contacts) {
        // A null result is treated as an empty list, so the adapter is cleared and the empty
        // layout shows instead of old rows remaining.
        if (contacts == null) {
            contacts = new ArrayList<>();
        }
        contactAdapter.setNewData(contacts);
        // The empty view is set after the data on every load, so an empty result shows
        // data_empty_view rather than a blank screen.
        contactAdapter.setEmptyView(R.layout.data_empty_view);
    }

    /**
     * 显示联系记录时出错
     *
     * @param msg 异常
     */
    @Override
    public void showError(String msg) {
        showToast2(msg);
        // The error state covers the list; tapping it triggers the reload listener registered in
        // initView2, which calls loadData.
        this.loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        (this.titleBar = new TitleBar2(this)).setLeftIcon(R.mipmap.back).setTitle("联系物业").setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).build();
        // Uses the scroll-style refresh setup; this screen never pages, so load-more is switched
        // off further down.
        RefreshConfig.initOfScroll(this, this.binding.refreshLayout);
        // The listener is the only retry path after showError, since pull-to-refresh is not wired
        // to a reload here.
        this.loadService = LoadingManager.getInstance().bindWithListener(this.binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData();
            }
        });

        // 初始化列表
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getAppCompatActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_1dp));
        // Removing the item animator makes setNewData redraw rows without change animations.
        this.binding.recyclerView.setItemAnimator(null);
        this.contactAdapter = new ContactListAdapter(new ArrayList<>());
        this.contactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final HouseContact contact = (HouseContact) adapter.getItem(position);
                // Only the call icon is handled; clicks on any other child view of a row do
                // nothing.
                if (view.getId() == R.id.call_image) {
                    // A contact without a phone number gets a toast and no dialog.
                    if (StringUtils2.isEmpty(contact.getTel())) {
                        showToast2("暂无电话信息");
                        return;
                    }
                    // The message reads as the name followed by the number in full-width
                    // parentheses, for example "Office（123456）".
                    MessageDialog confirmDialog = DialogFactory.showConfirmDialog(ContactListActivity.this.getAppCompatActivity(), "联系物业", contact.getName() + "（" + contact.getTel() + "）", "呼叫", "取消");
                    confirmDialog.setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View view) {
                            ContactListActivity.this.startActivity(IntentUtils.getDialIntent(contact.getTel()));
                            // In DialogX, returning false lets the dialog close after the dial
                            // screen has been started.
                            return false;
                        }
                    });
                }
            }
        });
        // Binding before any data arrives lets showContacts call setEmptyView with a layout id,
        // which BRVAH inflates against the bound RecyclerView.
        this.contactAdapter.bindToRecyclerView(this.binding.recyclerView);
        // The contact list comes in one request, so pull-up loading is disabled for good.
        this.binding.refreshLayout.setEnableLoadMore(false);
        this.binding.refreshLayout.setEnableAutoLoadMore(false);

        // Created last, after the adapter and loading wrapper exist, because loadData immediately
        // asks it for contacts.
        this.presenter = new HouseContactPresenterImpl(this);
        this.loadData();
    }

    @Override
    public Context getContextInstance() {
        return this;
    }

    /**
     * Shared by the first load and the error-view reload; each call refreshes the whole list.
     */
    public final void loadData() {
        this.presenter.refreshContacts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy arriving before initView2 has created the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
