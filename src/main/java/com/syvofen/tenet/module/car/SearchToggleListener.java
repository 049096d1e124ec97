/*
 * Toggles the slide-in search panel on the car pool detail screen from the title bar's right
 * button. Opening rebuilds the panel each time: it removes the previous contents and adds a new
 * SearchCarPoolLayout whose confirm button is wired to SearchSubmitListener. When the panel is
 * already visible, the tap slides it out instead.
 */
package com.syvofen.tenet.module.car;

import android.view.View;

import app.util.AnimationUtil;
import app.widget.TitleBar2;
import com.syvofen.tenet.R;
import com.syvofen.tenet.module.car.layout.SearchCarPoolLayout;

public class SearchToggleListener
        implements TitleBar2.OnRightClickListener {


    public final CarPoolDetailActivity activity;


    public SearchToggleListener(CarPoolDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (activity.mSearchCarPoolLayout.getVisibility() != View.VISIBLE) {
            // Removing the old views first means the container holds only one panel, however many
            // times it is opened.
            activity.mSearchCarPoolLayout.removeAllViews();
            SearchCarPoolLayout layout = new SearchCarPoolLayout(activity);
            layout.getConfirm().setOnClickListener(new SearchSubmitListener(this, layout));
            activity.mSearchCarPoolLayout.addView(layout.getRootView());
            AnimationUtil.playAnimationRes(activity.mSearchCarPoolLayout, R.anim.slide_search_car_pool_in);
        } else {
            AnimationUtil.playHideAnimation(activity.mSearchCarPoolLayout, R.anim.slide_search_car_pool_out);
        }
    }
}
