/*
 * Shows a swipeable full-screen gallery of images opened through the "/Common/PhotoPreview" route.
 * Route extras fill urls, fileModel and position; initEvent then builds a PhotoPagerAdapter over
 * urls, links the circle indicator to the pager and jumps to the requested page. Each page is a
 * PhotoView that Glide loads from a local file path or from a URL string depending on fileModel.
 * Tapping any page finishes the activity.
 */
package com.syvofen.tenet.module.common.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity;
import com.syvofen.tenet.photoview.PhotoView;
import com.syvofen.tenet.photoview.PhotoViewAttacher;
import app.util.StatusBarHelper;
import com.syvofen.tenet.view.circleindicator.CircleIndicator;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * describe：查看大图
 */
@Route(path = "/Common/PhotoPreview")
public class PhotoPreviewActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.indicator)
    public CircleIndicator mIndicator;

    @Autowired(name = "url")
    public ArrayList<String> urls;

    @Autowired(name = "fileModel")
    public boolean fileModel = false;

    /**
     * Index of the first page to show; initEvent falls back to page 0 when it is out of range.
     */
    @Autowired(name = "position")
    public int position;

    @Override
    public void initParams() {
        setContentView(R.layout.activity_photo_preview);
    }

    @Override
    public void initEvent() {
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, urls);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        // The indicator's observer keeps its dots in step when the adapter reports a data change.
        adapter.registerDataSetObserver(mIndicator.getDataSetObserver());
        // Example: with 3 urls, position 2 opens the third page, while position 5 opens page 0;
        // with urls null neither branch runs and the pager keeps its default page.
        if (urls != null && urls.size() > position) {
            mViewPager.setCurrentItem(position);
        } else if (urls != null && urls.size() <= position) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void initView() {
        StatusBarHelper.setup(this);
    }

    public class PhotoPagerAdapter extends PagerAdapter {

        public Activity activity;
        public List<String> images;

        public PhotoPagerAdapter(Activity activity, List<String> images) {
            this.activity = activity;
            this.images = images;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images != null ? images.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Safe only for indices below getCount, which the pager guarantees; a null list never
            // reaches here because the count is then 0.
            String imgeUrl = images.get(position);
            PhotoView mPhotoView = new PhotoView(activity);
            if (fileModel) {
                Glide.with(activity)
                        .load(new File(imgeUrl))
                        .into(mPhotoView);
            } else {
                Glide.with(activity)
                        .load(imgeUrl)
                        .into(mPhotoView);
            }
            container.addView(mPhotoView);
            mPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    PhotoPagerAdapter.this.activity.finish();
                }
            });
            return mPhotoView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and recreate every page on
            // notifyDataSetChanged instead of reusing existing ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so identity comparison
            // matches each view to its page.
            return view == object;
        }
    }
}
