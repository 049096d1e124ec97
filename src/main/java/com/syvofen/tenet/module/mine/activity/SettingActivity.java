/*
 * Settings screen whose rows open other screens or web pages, clear caches, or log the user out.
 * initParams sets the layout, initView builds the title bar, and initEvent shows or hides the
 * version-help row. SettingActivity_ViewBinding fills versionHelpContainer and sends each row's
 * click to onViewClicked, so initEvent has to run after that binding has filled the field. Logout
 * takes two steps: logout only shows a confirmation dialog, and nothing is cleared until its OK
 * button is pressed.
 */
package com.syvofen.tenet.module.mine.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.App;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.em.common.CommonWebEm;

import app.util.CacheCleaner;
import app.route.WebRouter;
import app.dialog.DialogFactory;
import app.util2.ActivityUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import app.widget.TitleBar2;

@Route(path = "/Common/Setting")
public class SettingActivity extends BaseActivity {

    /**
     * Set by the binding class. It is VISIBLE only when AppConfig.isDeliyunK800Channel() returns
     * true, and GONE otherwise, so the row then takes no layout space.
     */
    @BindView(R.id.versionHelpContainer)
    public View versionHelpContainer;
    public TitleBar2 titleBar;

    @Override
    public void initEvent() {
        this.versionHelpContainer.setVisibility(AppConfig.isDeliyunK800Channel() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initParams() {
        setContentView(R.layout.activity_set);
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        (this.titleBar = new TitleBar2(this)).setLeftIcon(R.mipmap.back).setTitle(R.string.mine_set).setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
            // The back icon closes only this screen.
            @Override public void onClick(View view) {
                finish();
            }
        }).build();
    }

    /**
     * Each id here must also have a listener in SettingActivity_ViewBinding that forwards to this
     * method, so adding a row means changing both this list and the switch below.
     */
    @OnClick({R.id.tool, R.id.modifyTel, R.id.versionHelp, R.id.help, R.id.clearCache, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Common/Tool").navigation(getActivityInstance());
                break;
            case R.id.modifyTel:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Account/ModifyMobile").navigation(getActivityInstance());
                break;
            // Help and version help differ only in which CommonWebEm entry they use. The entry's
            // title resource is resolved to text here, then passed to WebRouter with the entry's
            // URL.
            case R.id.help: {
                CommonWebEm em = CommonWebEm.Help;
                WebRouter.openTitledUrl(getString(em.titleResId), em.url);
            }
            break;
            case R.id.versionHelp: {
                CommonWebEm em = CommonWebEm.VersionHelp;
                WebRouter.openTitledUrl(getString(em.titleResId), em.url);
            }
            break;
            case R.id.clearCache:
                // This clears the on-disk app cache and then the DAO session's cached entities. The
                // success toast is shown without checking either result.
                CacheCleaner.clearAppCache(activity);
                App.getInstance().getCallback().clear();
                showToast("清理成功");
                break;
            case R.id.logout:
                // This only asks for confirmation; the session is cleared in the dialog's OK
                // handler.
                logout();
                break;
        }
    }

    /**
     * Builds a confirm/cancel dialog titled with AppConfig.AppName. Only the OK button gets a
     * listener here.
     */
    public final void logout() {
        DialogFactory.showConfirmDialog(getAppCompatActivity(), AppConfig.AppName, getString(R.string.text_exit),
                getString(R.string.text_confirm), getString(R.string.text_cancel))
                .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override public boolean onClick(MessageDialog confirmDialog, View v) {
                        // The order matters: close the dialog, clear the session, finish every
                        // activity except this one, and open login from this still-live activity.
                        // Finishing this one last leaves the login screen alone on the stack.
                        confirmDialog.dismiss();
                        App.getInstance().logout(SettingActivity.this, true);
                        ActivityUtils.finishOtherActivities(SettingActivity.class);
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/Account/Login").navigation(getActivityInstance());
                        finish();
                        return false;
                    }
                });
    }
}
