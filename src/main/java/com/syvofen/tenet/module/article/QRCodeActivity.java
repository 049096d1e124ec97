/*
 * Shows a full-screen QR code for the string passed in the route parameter sQRCode and closes on
 * the first tap. initParams sets the layout; initEvent then finds the image view in that layout
 * and draws a 280 dp square bitmap from qrCode into it.
 */
package com.syvofen.tenet.module.article;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;

import app.util.QrCodeUtil;
import app.util2.DensityUtils;

/**
 * Description:   二维码展示
 */
@Route(path = "/Article/QRCode")
public class QRCodeActivity extends BaseActivity {

    @Override
    public void initView() {

    }
    public ImageView qrCodeView;
    @Autowired(name = "sQRCode")
    public String qrCode="";

    @Override
    public void initEvent() {
        qrCodeView=findViewById(R.id.iv_qr_code);
        int size= DensityUtils.dp2px(280.0F);
        Bitmap bitmap = QrCodeUtil.createQrBitmapWithCharset(qrCode,size,size);//创建二维码位图
        qrCodeView.setImageBitmap(bitmap);
    }

    @Override
    public void initParams() {
        this.setContentView(R.layout.activity_qrcode);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i=event.getAction();
        if (i == MotionEvent.ACTION_UP){
            finish();
        }
        // Returning true consumes ACTION_DOWN, which Android requires before it delivers the
        // ACTION_UP of the same gesture to this method.
        return true;
    }
}
