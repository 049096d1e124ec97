/*
 * Shows three service menu images sized to fit the screen width. Tapping any of them only shows a
 * toast asking the user to contact property management to enable the service.
 */
package com.syvofen.tenet.module.property.activity.service;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;

import app.util2.DensityUtils;
import app.util2.ScreenUtils2;
import app.util2.BitmapUtils;
import app.widget.TitleBar2;

@Route(path = "/Property/Service")
public class PropertyServiceActivity extends BaseActivity {

    @BindView(R.id.key)
    ImageView mKeyImage;
    @BindView(R.id.fitment)
    ImageView mFitmentImage;
    @BindView(R.id.guard)
    ImageView mGuardImage;


    private TitleBar2 titleBar;

    String tag = PropertyServiceActivity.class.getSimpleName();

    @Override
    public void initParams() {
        setContentView(R.layout.activity_prop_service);
    }

    @Override
    public void initView() {
        titleBar = new TitleBar2(this);
        titleBar.setLeftImage(R.mipmap.back).setTitle("物业服务").setOnLeftClickListener((TitleBar2.OnLeftClickListener) v -> finish()).build();


        // All three menu images share the key image's aspect ratio, scaled to the screen width minus margins
        int width = ScreenUtils2.getScreenWidth() - (DensityUtils.dp2px(16) * 2);
        // Only the key image is measured; pair[0] and pair[1] go to resizeByWidth as the source
        // size for all three views.
        int[] pair = BitmapUtils.getImageSize(this, R.mipmap.ic_menu_service_key_normal);
        BitmapUtils.resizeByWidth(mKeyImage, width, pair[0], pair[1]);
        BitmapUtils.resizeByWidth(mFitmentImage, width, pair[0], pair[1]);
        BitmapUtils.resizeByWidth(mGuardImage, width, pair[0], pair[1]);


    }

    @Override
    public void initEvent() {

    }


    /**
     * The three images share one handler and one message; any other id falls to the default branch
     * and does nothing.
     */
    @OnClick({R.id.key, R.id.fitment, R.id.guard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guard:
            case R.id.fitment:
            case R.id.key:
                showToast4("请联系物业开通");
                break;
            default:
                break;
        }
    }
}
