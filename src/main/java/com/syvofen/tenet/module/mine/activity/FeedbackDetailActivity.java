/*
 * Shows one feedback record handed over by the router: its category, creation time, text, an
 * optional voice clip, image attachments and any reply. initView2 sets up the refresh layout and
 * title bar. It then closes the screen when no record arrived, or calls bindDetail to fill the
 * views. bindDetail passes any attachment URLs to showAttachments, which builds a four-column
 * image grid. Tapping a grid cell opens a full-screen preview through openImagePreview.
 */
package com.syvofen.tenet.module.mine.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.syvofen.tenet.R;
import com.syvofen.tenet.base.BaseActivity2;
import com.syvofen.tenet.bean.feedback.FeedbackRecord;
import com.syvofen.tenet.config.RefreshConfig;
import com.syvofen.tenet.databinding.FeedbackActivityDetailBinding;
import com.meltevel.community.common.weiget.pictureselector.FullyGridLayoutManager;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImagePreviewAdapter;

import app.widget.TitleBar2;
import app.util2.StringUtils2;
import common.tools.base.lib.media.picture.PictureStyleHelper;
import common.tools.base.lib.media.picture.PictureImageEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈详情
 */
@Route(path = "/Common/FeedbackDetail")
public class FeedbackDetailActivity extends BaseActivity2<FeedbackActivityDetailBinding> {
    /**
     * Filled by the router injector from the "data" extra. It is null when the launcher passed no
     * record.
     */
    @Autowired(name = "data")
    public FeedbackRecord feedbackRecord;

    public TitleBar2 titleBar;

    /**
     * Opens the external preview at the tapped position over the adapter's full list, so the user
     * can swipe through every attachment. An empty list opens nothing.
     */
    private void openImagePreview(GridImagePreviewAdapter adapter, View v, int position) {
        List<LocalMedia> medias = adapter.getData();
        if (medias.size() > 0) {
            PictureSelector.create(getActivityInstance()).themeStyle(R.style.picture_blue_style)
                    .setPictureStyle(PictureStyleHelper.getPictureStyle(getActivityInstance()))
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(true)
                    .imageEngine(PictureImageEngine.createEngine())
                    .openExternalPreview(position, medias);
        }
    }

    @Override
    public void initView2(Bundle savedInstanceState) {
        RefreshConfig.initOfScroll(getContext(), binding.refreshLayout);

        titleBar = new TitleBar2(this);
        titleBar.setLeftIcon(R.mipmap.back)
                .setTitle("反馈详情")
                .setOnLeftClickListener(new TitleBar2.OnLeftClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build();

        // bindDetail reads feedbackRecord with no null guard, so this check must run first.
        if (feedbackRecord == null) {
            finish();
        } else {
            bindDetail();
        }
    }

    public final void bindDetail(){
        // Maps busiType to a label. 0 gives the product-defect label and 1 the property-service
        // label. Any other value, such as 2 or -1, falls through to the complaints-and-suggestions
        // label.
        if (feedbackRecord.getBusiType() == 0) {
            binding.typeText.setText("产品缺陷反馈");
        } else if (feedbackRecord.getBusiType() == 1) {
            binding.typeText.setText("物业服务反馈");
        } else {
            binding.typeText.setText("投诉建议");
        }

        binding.createTimeText.setText(feedbackRecord.getCreateDateStr());
        binding.contentText.setText(feedbackRecord.getContent());

        // The audio player is shown and given the URL only when voiceUrl is not empty. Otherwise
        // it is removed from the layout.
        if (!StringUtils2.isEmpty(feedbackRecord.getVoiceUrl())) {
            binding.audioRecordReadView.setVisibility(View.VISIBLE);
            binding.audioRecordReadView.setAudioPath(feedbackRecord.getVoiceUrl());
        } else {
            binding.audioRecordReadView.setVisibility(View.GONE);
        }

        // A null or empty attachment list hides the whole image block and never builds the grid.
        if (feedbackRecord.getAttachs() != null && feedbackRecord.getAttachs().size() > 0) {
            binding.imageLayout.setVisibility(View.VISIBLE);
            showAttachments(feedbackRecord.getAttachs());
        } else {
            binding.imageLayout.setVisibility(View.GONE);
        }

        if (feedbackRecord.isReply()){
            binding.replyContainerLayout.setVisibility(View.VISIBLE);
            binding.replyTimeText.setText(feedbackRecord.getReplyDateStr());
            binding.replyContentText.setText(feedbackRecord.getReplyMsg());
        } else {
            binding.replyContainerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each URL is wrapped in a LocalMedia with only its path set, because the adapter and the
     * preview both take LocalMedia lists. The layout manager uses 4 columns.
     */
    public final void showAttachments(List<String> urls) {
        FullyGridLayoutManager imageManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        binding.imageRecycler.setLayoutManager(imageManager);
        // The first argument must match the layout manager's span count of 4 so the spacing lines
        // up with the columns. The 8 dp gap is converted to pixels for this screen.
        binding.imageRecycler.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        GridImagePreviewAdapter adapter = new GridImagePreviewAdapter(this);
        List<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(url);
            medias.add(localMedia);
        }

        adapter.setList(medias);
        binding.imageRecycler.setAdapter(adapter);
        // The lambda captures this same adapter, so the preview gets exactly the list shown in the
        // grid.
        adapter.setOnItemClickListener((v, position) -> openImagePreview(adapter, v, position));
    }
}
