/*
 * Shows the privacy-consent screen with a styled welcome line, an explanation with links to the
 * service agreement and privacy policy, and a list of all PermissionItem values. Accepting stores
 * the consent flag and returns RESULT_OK to the caller, refusing exits the app, and back presses
 * are ignored, so one of the two buttons must be used.
 */
package com.syvofen.tenet.module.privacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.config.AppConfig;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.PrivacyPolicyActivityBinding;
import com.syvofen.tenet.module.privacy.adapter.PrivacyPolicyPermissionAdapter;
import com.syvofen.tenet.permission.PermissionItem;
import com.blankj.utilcode.util.SpanUtils;
import com.meltevel.community.common.weiget.RecyclerViewDivider;

import app.route.WebRouter;
import app.util.MiscUtil;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import java.util.Arrays;
import java.util.List;

@Route(path = "/Main/PrivacyPolicy")
public class PrivacyPolicyActivity extends BaseActivity2<PrivacyPolicyActivityBinding> {

    public PrivacyPolicyPermissionAdapter permissionAdapter;

    @Override
    public boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabledFlag() {
        return false;
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        // Sets up the refresh layout only for scroll behaviour around the content.
        RefreshConfig.initOfScroll(getContext(), binding.refreshLayout);

        ViewUtils.applyClickEffect(binding.refuseText);
        ViewUtils.applyClickEffect(binding.acceptText);


        // 欢迎使用应用
        SpanUtils.with(binding.titleText)
                .append("欢迎使用\t")
                .append(AppUtils.getAppName())
                .setBold()
                .create();

        // 描述内容
        SpanUtils.with(binding.readmeText)
                .append("您的个人信息将受到严格的保密，")
                .append(AppUtils.getAppName())
                .append("不会将您的个人信息泄漏给他人，您也可以在系统设置中关闭授权，但可能影响部分功能使用。")
                .append("\n")
                .append("请在使用").append(AppUtils.getAppName()).append("前查看并同意")
                .append("《服务协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebRouter.openTitledUrl(getString(R.string.mine_user_agree), AppConfig.AgreeUrl);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Link text takes the base color without underline; the second span below
                        // repeats this styling for the privacy policy.
                        ds.setColor(getColorValue(R.color.base_color));
                        ds.setUnderlineText(false);
                    }
                })
                .append("及").append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        WebRouter.openTitledUrl(getString(R.string.mine_user_personal), AppConfig.UserPersonalUrl);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getColorValue(R.color.base_color));
                        ds.setUnderlineText(false);
                    }
                })
                .append("。")
                .create();

        // 使用细分权限
        binding.recyclerView.addItemDecoration(new RecyclerViewDivider(getActivityInstance(), LinearLayoutManager.VERTICAL, R.drawable.divider_transparent));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityInstance()));
        // With no item animator, list rows update without animation.
        binding.recyclerView.setItemAnimator(null);
        // One row for each enum constant, in declaration order.
        List<PermissionItem> items = Arrays.asList(PermissionItem.values());
        permissionAdapter = new PrivacyPolicyPermissionAdapter(items);
        permissionAdapter.bindToRecyclerView(binding.recyclerView);

        // 点击同意按钮
        binding.acceptText.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onSingleClick(View v) {
                // The "agreedPrivacyPolicy" flag is written before returning RESULT_OK, so the
                // caller can rely on consent being stored once it gets the result.
                MiscUtil.getSharedStorage().putBoolean("agreedPrivacyPolicy", true);
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });

        // 点击拒绝按钮
        binding.refuseText.setOnClickListener(new ViewUtils.DebouncedClickListenerImpl() {
            @Override
            public void onSingleClick(View v) {
                // Refusing exits the whole app rather than finishing only this screen, and stores
                // no flag.
                AppUtils.exitApp();
            }
        });
    }

    /**
     * Left empty so back cannot close the screen without a choice.
     */
    @Override
    public void onBackPressed() {
        // 禁用此功能
    }
}
