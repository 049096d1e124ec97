/*
 * Click handler that hides the given HeadTip by setting it to GONE, so it no longer takes up
 * layout space.
 */
package com.meltevel.community.common.weiget.tip;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    private final HeadTip headTip;

    public CloseClickListener(HeadTip headTip) {
        this.headTip = headTip;
    }

    @Override
    public void onClick(View view) {
        headTip.setVisibility(View.GONE);
    }
}
