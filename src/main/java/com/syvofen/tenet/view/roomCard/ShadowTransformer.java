/*
 * Scales ViewPager cards so the centred card appears enlarged and the effect follows the user's
 * drag. The constructor registers the object as a page-change listener, so the pager calls
 * onPageScrolled as it moves. setEnlarged turns the effect on or off and animates the current card
 * between 1.0 and 1.1. onPageScrolled keeps the previous offset in lastOffset so that the next
 * call can tell which way the drag is going.
 */
package com.syvofen.tenet.view.roomCard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.pager.PageProvider;

public class ShadowTransformer implements ViewPager.OnPageChangeListener,ViewPager.PageTransformer {

    public ViewPager pager;
    public PageProvider adapter;
    public boolean enlarged;
    public float lastOffset;

    /**
     * Registering here means scroll callbacks start as soon as the object is built, using the
     * adapter supplied here to look up card views.
     */
    public ShadowTransformer(ViewPager viewPager, PageProvider adapter){
        this.pager = viewPager;
        this.pager.addOnPageChangeListener( this );
        this.adapter = adapter;
    }

    /**
     * Animates only on a real change of state, so passing the current value again leaves the
     * card's scale alone.
     */
    public void setEnlarged(boolean enlarged) {
        if ( this.enlarged && !enlarged ){
            View currentView = adapter.getView( pager.getCurrentItem() );
            if ( currentView != null ){
                currentView.animate().scaleY( 1f );
                currentView.animate().scaleX( 1f );
            }
        } else if ( !this.enlarged && enlarged ){
            View currentView = adapter.getView( pager.getCurrentItem() );
            if ( currentView != null ){
                currentView.animate().scaleY( 1.1f );
                currentView.animate().scaleX( 1.1f );
            }
        }
        this.enlarged = enlarged;
    }

    @Override
    public void transformPage(View page, float position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        adapter.getPageWidth();
        int realCurrentPosition;
        int nextPosition;
        float realOffset;
        // a shrinking offset means the user is scrolling back towards the previous page
        boolean goingLeft = lastOffset > positionOffset;

        // Example: position 2 with offset 0.3 after a previous 0.5 is a leftward drag, so the card
        // being left is 3, the incoming card is 2, and realOffset is 0.7.
        if ( goingLeft ){
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
            realOffset = positionOffset;
        }

        // At the last page position + 1 equals getCount(), so the call stops without scaling.
        if ( (nextPosition > adapter.getCount() - 1) || ( realCurrentPosition > adapter.getCount() - 1 ))
            return;

        View currentCard = adapter.getView( realCurrentPosition );

        // the card being left shrinks back while the incoming card grows
        if ( currentCard != null ){
            if ( enlarged ) {
                // With realOffset 0.25 the outgoing card gets 1.075 and the incoming card 1.025,
                // so the two scales always add up to 2.1, each between 1.0 and 1.1.
                float scale = (float) ((1 - realOffset) * 0.1 + 1f);
                currentCard.setScaleX(scale);
                currentCard.setScaleY(scale);
            }
        }

        View nextCard = adapter.getView( nextPosition );

        if ( nextCard != null ){
            if ( enlarged ) {
                float scale = (float) (realOffset * 0.1 + 1f);
                nextCard.setScaleX(scale);
                nextCard.setScaleY(scale);
            }
        }

        // Stores the raw offset, not realOffset, because the next call compares it with the
        // pager's raw value.
        lastOffset = positionOffset;

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

}
