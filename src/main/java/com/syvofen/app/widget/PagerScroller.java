package com.syvofen.app.widget;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Moves an attached ViewPager2 to a page from code, without the page-change animation.
 */
public class PagerScroller {

    public ViewPager2 viewPager;

    public void attach(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Jumps to position, ending any drag or settle in progress, then drags by positionOffset page
     * widths and lets go, so the pager settles on a whole page (0 leaves the page exactly in place).
     * The drag can't be held: ViewPager2 refuses setCurrentItem, and so the tabs, while a fake drag
     * is open. Does nothing before attach.
     */
    public void scrollTo(int position, float positionOffset) {
        if (viewPager == null) {
            return;
        }
        if (viewPager.isFakeDragging()) {
            viewPager.endFakeDrag();
        }
        viewPager.setCurrentItem(position, false);
        if (positionOffset != 0F && viewPager.beginFakeDrag()) {
            // A drag to the left (negative pixels) moves toward the next page.
            viewPager.fakeDragBy(-positionOffset * viewPager.getWidth());
            viewPager.endFakeDrag();
        }
    }
}
