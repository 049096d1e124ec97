/*
 * Shows the about page: app name, version, an optional customer service phone line and a QR code
 * of the share download URL. Two rows open the user agreement and the personal information page in
 * a titled web view. Views are bound by annotation into the public fields. initView fills the text
 * and the title bar, initEvent draws the QR code and the version, and onViewClicked routes the two
 * agreement rows.
 */
package com.syvofen.tenet.module.mine.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.config.AppConfig;

import app.route.WebRouter;
import app.util.QrCodeUtil;
import app.widget.TitleBar2;
import app.util2.AppUtils;
import app.util2.StringUtils2;

import me.jessyan.autosize.utils.AutoSizeUtils;

@Route(path = "/Common/AboutUs")
public class AboutUsActivity extends BaseActivity {
    public static String TAG = AboutUsActivity.class.getName();
    @BindView(R.id.versionName)
    public TextView mVersionNameText;
    @BindView(R.id.ivQRCode)
    public ImageView ivQRCode;
    @BindView(R.id.customerService)
    public TextView mCustomerServiceText;
    @BindView(R.id.app_name_text)
    public TextView mAppNameText;
    public TitleBar2 mTitleBar;

    @Override
    public void initParams() {
        // Only the layout is set here; the bound view fields are read later, in initView and
        // initEvent.
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initView() {
        mTitleBar = new TitleBar2(this);
        mTitleBar.setLeftIcon(R.mipmap.back)
                .setTitle(R.string.mine_about_us)
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
        //客服电话
        if (!StringUtils2.isEmpty(AppConfig.CustomService.getCustomServiceTel())) {
            // The phone row is shown only when a number is configured; otherwise it is removed
            // from the layout so that no empty label takes up space.
            mCustomerServiceText.setText(String.format("客服电话：%s", AppConfig.CustomService.getCustomServiceTel()));
            mCustomerServiceText.setVisibility(View.VISIBLE);
        } else {
            mCustomerServiceText.setVisibility(View.GONE);
        }
        //应用名称
        mAppNameText.setText(AppConfig.AppName);
    }

    @Override
    public void initEvent() {
        //生成分享链接对应的二维码
        int QRCodeSize = AutoSizeUtils.dp2px(getContext(), 180f);
        // The bitmap is square, 180 dp converted to pixels for this screen, so the QR code keeps
        // the same physical size at every density.
        Bitmap bitmap = QrCodeUtil.createQrBitmap(AppConfig.ShareLoadUrl, QRCodeSize, QRCodeSize);
        ivQRCode.setImageBitmap(bitmap);
        //显示App版本号
        mVersionNameText.setText(String.format("版本 %s", AppUtils.getVersionName()));
    }

    @OnClick({R.id.llUserAgree, R.id.llPrivacyAgree})
    public void onViewClicked(View view) {
        // Only the two ids named in the OnClick annotation reach this method, and any other id
        // falls through with no action.
        switch (view.getId()) {
            //用户规范
            case R.id.llUserAgree:
                WebRouter.openTitledUrl(getString(R.string.mine_user_agree), AppConfig.AgreeUrl);
                break;
            //个人信息收集
            case R.id.llPrivacyAgree:
                WebRouter.openTitledUrl(getString(R.string.mine_user_personal), AppConfig.UserPersonalUrl);
                break;
        }
    }
}
