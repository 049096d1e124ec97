/* Stand-in for BannerViewPager 3.1 (com.zhpan.bannerview.BannerViewPager): a banner built on
 * ViewPager2 that shows the adapter's pages (optionally looping), turns them on its own every
 * interval while its lifecycle is resumed, draws a page indicator, reports page clicks and page
 * changes with the real page position, and applies page margin / reveal width / round corners. */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicatorView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> mPageChangeCallbacks = new ArrayList<>();

    private BaseBannerAdapter<T, VH> mBannerPagerAdapter;
    private OnPageClickListener mOnPageClickListener;
    private boolean mAutoPlay = true;
    private boolean mCanLoop = true;
    private int mInterval = 3000;
    private int mScrollDuration = 800;
    private int mPageStyle = 0;
    private int mRoundCorner = 0;
    private int mCurrentPosition;
    private boolean isLooping;
    private boolean mResumed = true;

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBannerPagerAdapter != null && mBannerPagerAdapter.getListSize() > 1 && mAutoPlay) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mBannerPagerAdapter.getItemCount()) next = 0;
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, mInterval);
            } else {
                isLooping = false;
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorView = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(mIndicatorView, lp);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager2.OnPageChangeCallback c : mPageChangeCallbacks) {
                    c.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = realPosition(position);
                mIndicatorView.setCurrent(mCurrentPosition);
                for (ViewPager2.OnPageChangeCallback c : mPageChangeCallbacks) {
                    c.onPageSelected(mCurrentPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback c : mPageChangeCallbacks) {
                    c.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int realPosition(int position) {
        return mBannerPagerAdapter == null ? position : mBannerPagerAdapter.getRealPosition(position);
    }

    // ------------------------------------------------------------------ data

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mBannerPagerAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T, VH> getAdapter() {
        return mBannerPagerAdapter;
    }

    public void create() {
        create(new ArrayList<T>());
    }

    public void create(List<T> data) {
        if (mBannerPagerAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        mBannerPagerAdapter.setCanLoop(mCanLoop);
        mBannerPagerAdapter.setPageClickListener(mOnPageClickListener);
        mViewPager.setAdapter(mBannerPagerAdapter);
        refreshData(data);
    }

    public void refreshData(List<T> list) {
        if (mBannerPagerAdapter == null) return;
        stopLoop();
        mBannerPagerAdapter.setData(list);
        mBannerPagerAdapter.notifyDataSetChanged();
        int size = mBannerPagerAdapter.getListSize();
        mIndicatorView.setPageSize(size);
        mCurrentPosition = 0;
        mIndicatorView.setCurrent(0);
        mViewPager.setCurrentItem(startItem(0), false);
        startLoop();
    }

    private int startItem(int realPosition) {
        int size = mBannerPagerAdapter.getListSize();
        if (mBannerPagerAdapter.isCanLoop() && size > 1) {
            int middle = BaseBannerAdapter.MAX_VALUE / 2;
            return middle - middle % size + realPosition;
        }
        return realPosition;
    }

    public List<T> getData() {
        return mBannerPagerAdapter == null ? new ArrayList<T>() : mBannerPagerAdapter.getData();
    }

    public int getCurrentItem() {
        return mCurrentPosition;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mBannerPagerAdapter == null || mBannerPagerAdapter.getListSize() == 0) return;
        int current = mViewPager.getCurrentItem();
        int target = current - realPosition(current) + item;
        if (!mBannerPagerAdapter.isCanLoop() || mBannerPagerAdapter.getListSize() <= 1) target = item;
        mViewPager.setCurrentItem(target, smoothScroll);
    }

    // ------------------------------------------------------------------ auto play

    public void startLoop() {
        if (!isLooping && mAutoPlay && mResumed && mBannerPagerAdapter != null
                && mBannerPagerAdapter.getListSize() > 1) {
            mHandler.postDelayed(mRunnable, mInterval);
            isLooping = true;
        }
    }

    public void stopLoop() {
        if (isLooping) {
            mHandler.removeCallbacks(mRunnable);
            isLooping = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycleRegistry) {
        lifecycleRegistry.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    mResumed = true;
                    startLoop();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    mResumed = false;
                    stopLoop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    stopLoop();
                }
            }
        });
        return this;
    }

    // ------------------------------------------------------------------ options

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        if (!canLoop) setAutoPlay(false);
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /**
     * In this stub the duration is only stored and never reaches the pager, so page turns keep
     * ViewPager2's own smooth-scroll speed. BannerViewPager, by contrast, applies it to its page
     * scrolls.
     */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        if (mBannerPagerAdapter != null) mBannerPagerAdapter.setPageClickListener(onPageClickListener);
        return this;
    }

    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mPageChangeCallbacks.add(callback);
        return this;
    }

    public BannerViewPager<T, VH> setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mViewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        return setRevealWidth(revealWidth, revealWidth);
    }

    /** Lets the neighbouring pages show by the given widths on the left and right. */
    public BannerViewPager<T, VH> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        View child = mViewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setPadding(leftRevealWidth, 0, rightRevealWidth, 0);
            recyclerView.setClipToPadding(false);
        }
        return this;
    }

    /**
     * In this stub the style is only stored and never applied, so no page layout or transform
     * follows from it. BannerViewPager, by contrast, uses its page styles to show and scale
     * neighbouring pages.
     */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        mRoundCorner = radius;
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRoundCorner);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
        return this;
    }

    public BannerViewPager<T, VH> setRoundRect(int radius) {
        return setRoundCorner(radius);
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicatorView.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        mIndicatorView.style = style;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mIndicatorView.normalColor = normalColor;
        mIndicatorView.checkedColor = checkedColor;
        mIndicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        mIndicatorView.gap = gap;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int width) {
        return setIndicatorSliderWidth(width, width);
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mIndicatorView.normalWidth = normalWidth;
        mIndicatorView.checkedWidth = checkedWidth;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        mIndicatorView.sliderHeight = height;
        mIndicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        LayoutParams lp = (LayoutParams) mIndicatorView.getLayoutParams();
        lp.removeRule(CENTER_HORIZONTAL);
        lp.removeRule(ALIGN_PARENT_LEFT);
        lp.removeRule(ALIGN_PARENT_RIGHT);
        if (gravity == Gravity.START || gravity == Gravity.LEFT) {
            lp.addRule(ALIGN_PARENT_LEFT);
        } else if (gravity == Gravity.END || gravity == Gravity.RIGHT) {
            lp.addRule(ALIGN_PARENT_RIGHT);
        } else {
            lp.addRule(CENTER_HORIZONTAL);
        }
        mIndicatorView.setLayoutParams(lp);
        return this;
    }

    /** Dots (style 0) or rounded bars (any other style), the current page drawn in the checked colour. */
    private static final class IndicatorView extends View {
        int style = 0;
        int pageSize;
        int current;
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        int normalWidth;
        int checkedWidth;
        int sliderHeight;
        int gap;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        IndicatorView(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            normalWidth = checkedWidth = (int) (8 * density);
            gap = (int) (8 * density);
        }

        void setPageSize(int pageSize) {
            this.pageSize = pageSize;
            requestLayout();
            invalidate();
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        private int height() {
            if (sliderHeight > 0) return sliderHeight;
            return style == 0 ? Math.max(normalWidth, checkedWidth) : Math.max(normalWidth, checkedWidth) / 2;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = pageSize <= 1 ? 0 : (pageSize - 1) * (normalWidth + gap) + checkedWidth;
            setMeasuredDimension(width, pageSize <= 1 ? 0 : height());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (pageSize <= 1) return;
            float left = 0;
            int h = height();
            for (int i = 0; i < pageSize; i++) {
                int w = i == current ? checkedWidth : normalWidth;
                paint.setColor(i == current ? checkedColor : normalColor);
                rect.set(left, 0, left + w, h);
                canvas.drawRoundRect(rect, h / 2f, h / 2f, paint);
                left += w + gap;
            }
        }
    }
}
