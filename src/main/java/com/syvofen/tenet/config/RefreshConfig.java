/*
 * Applies one of three preset setups to a SmartRefreshLayout. The list preset turns on
 * pull-to-refresh with a header that shows the last-updated time, and adds load-more and a footer
 * only when asked. The main-page preset allows refresh only, hides the time and allows over-scroll
 * drag. The scroll preset turns refresh and loading off and uses pure scroll mode with over-scroll
 * drag. Each method only sets properties on the layout it is given.
 */
package com.syvofen.tenet.config;

import android.content.Context;

import com.syvofen.tenet.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class RefreshConfig {

    /**
     * 列表
     */
    public static void initOfList(Context context, SmartRefreshLayout smartRefreshLayout, boolean isLoadMoreEnable) {
        // A rate of 0.5 makes the content follow the finger at half the distance dragged.
        smartRefreshLayout.setDragRate(0.5f);

        // The rebound animation lasts 300 ms.
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setEnableRefresh(true);

        smartRefreshLayout.setEnableLoadMore(isLoadMoreEnable);
        // Auto load-more is tied to the same flag, so it can never fire while load-more is off.
        smartRefreshLayout.setEnableAutoLoadMore(isLoadMoreEnable);

        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(true);
        header.setArrowResource(com.syvofen.tenet.base.R.mipmap.ic_refresh_arrow);
        smartRefreshLayout.setRefreshHeader(header);

        // A footer is only attached when load-more is on; otherwise this method leaves the footer
        // as it is.
        if (isLoadMoreEnable) {
            smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        }
    }

    /**
     * 主页
     */
    public static void initOfMain(Context context, SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setDragRate(0.5f);
        smartRefreshLayout.setReboundDuration(300);
        smartRefreshLayout.setEnableRefresh(true);

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableOverScrollDrag(true);

        ClassicsHeader header = new ClassicsHeader(context);
        // Unlike the list preset, the header shows no last-updated time here.
        header.setEnableLastTime(false);
        header.setArrowResource(com.syvofen.tenet.base.R.mipmap.ic_refresh_arrow);
        smartRefreshLayout.setRefreshHeader(header);
    }

    /**
     * 滚动模式(非下拉刷新)
     */
    public static void initOfScroll(Context context, SmartRefreshLayout smartRefreshLayout) {
        // Scroll mode must not start a refresh, so both refresh and loading are switched off.
        smartRefreshLayout.setEnableRefresh(false);

        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Pure scroll mode keeps only the elastic over-scroll, without refresh or loading
        // behaviour.
        smartRefreshLayout.setEnablePureScrollMode(true);

        smartRefreshLayout.setEnableOverScrollDrag(true);
    }
}
