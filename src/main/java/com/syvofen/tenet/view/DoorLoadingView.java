/*
 * Inflates a loading layout into this view and keeps references to its title, animated GIF, image,
 * tip and info texts, nested CountDownView, help icon and againText. Only the tip and info texts
 * have setters; callers reach the other views through the public fields.
 */
package com.syvofen.tenet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvofen.tenet.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * 开门提醒加载动画view
 */
public class DoorLoadingView extends RelativeLayout {
    public TextView title;
    public GifImageView gifView;
    public ImageView loadingImg;
    public TextView loadingTip;
    public TextView loadingInfo;
    public CountDownView countDown;
    public ImageView helpView;
    public TextView againText;

    public DoorLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // With a root given and no attach flag, inflate attaches the layout to this view and
        // returns this view, so the lookups below search the inflated children.
        View view = inflater.inflate(R.layout.view_open_door_loading, this);

        title = (TextView) view.findViewById(R.id.title);
        gifView = (GifImageView) view.findViewById(R.id.gif_view);
        loadingImg = (ImageView) view.findViewById(R.id.loading_img);
        loadingTip = (TextView) view.findViewById(R.id.loading_tip);
        loadingInfo = (TextView) view.findViewById(R.id.loading_info);
        // The nested countdown is a CountDownView, so its timer is cancelled when it detaches
        // along with this view.
        countDown = (CountDownView) view.findViewById(R.id.count_down);
        helpView = (ImageView) view.findViewById(R.id.help);
        againText = (TextView) view.findViewById(R.id.again);
    }

    public void setLoadingTip(String tip){
        this.loadingTip.setText(tip);
    }

    public void setLoadingInfo(String info){
        this.loadingInfo.setText(info);
    }

}
