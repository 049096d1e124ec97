/* Stand-in for Skeleton (com.ethanhua.skeleton.ViewSkeletonScreen): swaps the target view for the
 * skeleton layout at the same place in its parent (same layout params) while shown, and puts the
 * target view back on hide. The shimmer settings (colour, duration, angle) are kept but not animated. */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Swaps the target view for the inflated skeleton layout at the same index and with the same
 * layout params, and puts the target back on hide. The Skeleton library, when shimmer is on, wraps
 * the skeleton layout in a ShimmerLayout and animates it. This stub never reads the shimmer flag,
 * colour, duration or angle, so no shimmer is ever drawn.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View mActualView;
    private final int mSkeletonResID;
    private final int mShimmerColor;
    private final boolean mShimmer;
    private final int mShimmerDuration;
    private final int mShimmerAngle;
    private View mSkeletonView;

    private ViewSkeletonScreen(Builder builder) {
        mActualView = builder.mView;
        mSkeletonResID = builder.mSkeletonLayoutResID;
        mShimmer = builder.mShimmer;
        mShimmerDuration = builder.mShimmerDuration;
        mShimmerAngle = builder.mShimmerAngle;
        mShimmerColor = builder.mShimmerColor;
    }

    @Override
    public void show() {
        ViewGroup parent = mActualView.getParent() instanceof ViewGroup ? (ViewGroup) mActualView.getParent() : null;
        if (parent == null) return;
        if (mSkeletonView == null) {
            mSkeletonView = LayoutInflater.from(mActualView.getContext()).inflate(mSkeletonResID, parent, false);
        }
        if (mSkeletonView.getParent() == parent) return;
        int index = parent.indexOfChild(mActualView);
        ViewGroup.LayoutParams lp = mActualView.getLayoutParams();
        parent.removeView(mActualView);
        if (mSkeletonView.getParent() instanceof ViewGroup) ((ViewGroup) mSkeletonView.getParent()).removeView(mSkeletonView);
        parent.addView(mSkeletonView, index, lp);
    }

    @Override
    public void hide() {
        if (mSkeletonView == null || !(mSkeletonView.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) mSkeletonView.getParent();
        int index = parent.indexOfChild(mSkeletonView);
        ViewGroup.LayoutParams lp = mSkeletonView.getLayoutParams();
        parent.removeView(mSkeletonView);
        parent.addView(mActualView, index, lp);
    }

    public static class Builder {
        private final View mView;
        private int mSkeletonLayoutResID;
        private boolean mShimmer = true;
        private int mShimmerColor;
        private int mShimmerDuration = 1000;
        private int mShimmerAngle = 20;

        public Builder(View view) {
            this.mView = view;
            this.mShimmerColor = 0x80F0F0F0;
        }

        public Builder load(int skeletonLayoutResID) {
            this.mSkeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        /** The shimmer colour, a colour resource. */
        public Builder color(int shimmerColor) {
            this.mShimmerColor = ContextCompat.getColor(mView.getContext(), shimmerColor);
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.mShimmer = shimmer;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            this.mShimmerDuration = shimmerDuration;
            return this;
        }

        public Builder angle(int shimmerAngle) {
            this.mShimmerAngle = shimmerAngle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen skeletonScreen = new ViewSkeletonScreen(this);
            skeletonScreen.show();
            return skeletonScreen;
        }
    }
}
