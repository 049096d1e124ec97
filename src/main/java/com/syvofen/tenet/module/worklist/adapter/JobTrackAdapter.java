/*
 * Shows a job's process steps as a track, one item_jobdetail row per ProcessBean, with node name,
 * content, note, a photo count and the first photo's thumbnail. Each bound row gets a fresh
 * PhotoClickListener for its image. That listener reads the step's picture list back through
 * getProcesses and calls openPhotoPreview to open the photo preview screen with every picture of
 * that step. The connecting line under a row is hidden for the last step, so the track ends at the
 * final node.
 */
package com.syvofen.tenet.module.worklist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ProcessBean;

import java.util.ArrayList;
import java.util.List;

public class JobTrackAdapter extends RecyclerView.Adapter<JobTrackAdapter.JobTrackViewHolder> implements View.OnClickListener{
    public final String TAG = "JobTrackAdapter";

    public Context context;
    public List<ProcessBean> processes;
    public TrackItemListener trackListener = null;

    public JobTrackAdapter(Context context, List<ProcessBean> processes){
        this.context = context;
        this.processes = processes;
    }

    /**
     * PhotoClickListener uses this static accessor to read the list at click time rather than at
     * bind time.
     */
    public static List<ProcessBean> getProcesses(JobTrackAdapter adapter) {
        return adapter.processes;
    }

    @Override
    public void onBindViewHolder(JobTrackViewHolder viewHolder, final int i) {
        if (processes != null && processes.size() > 0){
            // A new listener is set on each bind, so a recycled image view carries the position of
            // the step it currently shows.
            viewHolder.imageView.setOnClickListener(new PhotoClickListener(this, i));

            // Node name and content are cleared when empty or the literal text "null".
            if (!TextUtils.isEmpty(processes.get(i).getNodeName()) && !processes.get(i).getNodeName().equals("null")){
                viewHolder.nodeNameView.setText(processes.get(i).getNodeName());
            }else {
                viewHolder.nodeNameView.setText("");
            }
            if (!TextUtils.isEmpty(processes.get(i).getContent()) && !processes.get(i).getContent().equals("null")){
                viewHolder.contentView.setText(processes.get(i).getContent());
            }else {
                viewHolder.contentView.setText("");
            }
            viewHolder.tipsView.setText(processes.get(i).getNote());
            if (processes.get(i).getPicList() != null && processes.get(i).getPicList().size() > 0){
                viewHolder.imagesLayout.setVisibility(View.VISIBLE);
                // With three pictures the label becomes 共3张,点击可查看. Only the first picture is
                // loaded as the thumbnail, with R.mipmap.camera shown while it loads.
                viewHolder.countView.setText("共" + processes.get(i).getPicList().size() + "张,点击可查看");

                Glide.with(context).load(processes.get(i).getPicList().get(0))
                        .placeholder(R.mipmap.camera).into(viewHolder.imageView);
            }else {
                // Visibility is set in both branches, so a recycled row does not keep the previous
                // step's image block state.
                viewHolder.imagesLayout.setVisibility(View.GONE);
            }
            // In a list of four steps only index 3 hides its line, and the else branch restores
            // the line on rows recycled from the last position.
            if (i == processes.size() - 1){
                viewHolder.lineView.setVisibility(View.GONE);
            }else {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public JobTrackViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_jobdetail, viewGroup, false);
        return new JobTrackViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return processes.size();
    }

    //跳转界面查看
    public void openPhotoPreview(int position, ArrayList<String> path) {
        // Routes through ARouter to /Common/PhotoPreview, passing the picture list under the key
        // "url" and the start index under "position". The adapter's context is used to start the
        // navigation.
        ARouter.getInstance().build("/Common/PhotoPreview")
                .withSerializable("url", path)
                .withInt("position", position)
                .navigation(context);
    }

    @Override
    public void onClick(View view) {
        if (trackListener != null){
            switch (view.getId()) {
                case R.id.nodeName_tv://  节点名称

                    break;

            }
        }
    }


    public class JobTrackViewHolder extends RecyclerView.ViewHolder {
        public TextView nodeNameView;
        public TextView contentView;
        public TextView tipsView;
        public TextView countView;
        public ImageView imageView;
        public LinearLayout imagesLayout;
        public View lineView;

        public JobTrackViewHolder(View view) {
            super(view);

            nodeNameView = (TextView) view.findViewById(R.id.nodeName_tv);
            contentView = (TextView) view.findViewById(R.id.content_tv);
            tipsView = (TextView) view.findViewById(R.id.tips_tv);
            imageView = (ImageView) view.findViewById(R.id.img_iv);
            imagesLayout = (LinearLayout) view.findViewById(R.id.ll_images);
            countView = (TextView) view.findViewById(R.id.count_tv);
            lineView = (View) view.findViewById(R.id.view_line);
        }
    }

    public interface TrackItemListener {
    }
}
