/*
 * Popup window showing the agree-confirm layout, set as its content in the constructor. Its show
 * animation fades the content from fully transparent to fully opaque; dismissal is not overridden
 * here and stays with the base popup.
 */
package com.syvofen.tenet.module.common.popup;

import android.content.Context;
import android.view.animation.Animation;

import com.syvofen.tenet.R;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

import razerdp.basepopup.BasePopupWindow;

public class AgreeConfirmPopupWindow extends BasePopupWindow {
    public AgreeConfirmPopupWindow(Context context) {
        super(context);
        setContentView(R.layout.common_popup_agree_confirm);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withAlpha(
                new AlphaConfig()
                        .from(0f)
                        .to(1f))
                .toShow();
    }
}
