/*
 * Click handler for an event banner's apply button: given a non-empty link, it marks the event as
 * read and then opens the link as a shareable web page.
 */
package com.syvofen.tenet.view.banner.viewholder;

import android.view.View;

import com.syvofen.tenet.bean.house.HouseEvent;
import com.syvofen.tenet.em.common.SetToReadEm;

import app.route.WebRouter;
import app.util2.StringUtils2;

public class ApplyButtonClickListener implements View.OnClickListener {
    public final EventBannerViewHolder holder;
    public final int position;
    public final HouseEvent event;

    public ApplyButtonClickListener(EventBannerViewHolder holder, int position, HouseEvent event) {
        this.holder = holder;
        this.position = position;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        if (holder.itemView != null && position != -1){
            // An empty link returns before anything is marked read, so events without a link stay
            // unread.
            if (StringUtils2.isEmpty(event.getLink()))
                return;
            WebRouter.markAsRead(SetToReadEm.PropertyEvent, event.getId());
            // Reached only with a non-empty link, so the third argument evaluates to true.
            WebRouter.openUrlWithShare(event.getTitle(),event.getLink(),!StringUtils2.isEmpty(event.getLink()),event.getLink());
        }
    }
}
