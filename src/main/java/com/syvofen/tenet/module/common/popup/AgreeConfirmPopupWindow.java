package com.syvofen.tenet.module.common.popup;

import android.content.Context;
import android.view.animation.Animation;

import com.syvofen.tenet.R;

import p.c.d.a;
import p.c.d.c_2;

import razerdp.basepopup.BasePopupWindow;

public class AgreeConfirmPopupWindow extends BasePopupWindow {
    public AgreeConfirmPopupWindow(Context context) {
        super(context);
        // The layout is set in the constructor, so the content exists before the popup is first
        // shown.
        setContentView(R.layout.common_popup_agree_confirm);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return c_2.a().b(
                new a()
                        .j(0)
                        .l(1))
                .c();
    }
}
