/*
 * Renders one article per row from a list shared with its caller. onBindViewHolder fills the text
 * fields, colors the state by curCheckResult, formats the handling time and shows or hides the QR
 * and verify buttons by flag. Each row's three buttons carry their position as a tag and share the
 * adapter's onClick. That method maps the button id to a ViewName and passes it, with the
 * position, to the registered listener.
 */
package com.syvofen.tenet.module.article;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.Article;
import com.syvofen.tenet.view.TextViewBorder;

import app.util.TimeTextUtil;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ArticleListViewHolder> implements View.OnClickListener{
    public final String TAG = "ArticleListAdapter";
    /**
     * Held by reference, not copied; getItemCount reads its size, so it must not be null.
     */
    public List<Article> articles;

    public Context context;

    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored until then.
     */
    public OnItemClickListener itemClickListener = null;

    /**
     * One constant for each action button; onClick turns a button id into one of these.
     */
    public enum ViewName {
        releas_article,
        verify_article,
        check_detail
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public ArticleListAdapter(Context context, List<Article> articles){
        this.context = context;
        this.articles = articles;
    }

    @Override
    public ArticleListViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        View localView = LayoutInflater.from(context).inflate(R.layout.item_article_detail, viewGroup, false);

        return new ArticleListViewHolder(localView);
    }

    @Override
    public void onBindViewHolder(ArticleListViewHolder viewHolder, int position) {
        if (articles!=null && articles.size()>0){
            // Recycled holders are bound again for new positions, so the tags are rewritten on
            // every bind to keep onClick's position current.
            viewHolder.qrButton.setTag(position);
            viewHolder.verifyButton.setTag(position);
            viewHolder.detailButton.setTag(position);
            // Name fields are set only when non-empty and not the literal "null". Otherwise the
            // field is cleared.
            if (!TextUtils.isEmpty(articles.get(position).regName)&&!articles.get(position).regName.equals("null")){
                viewHolder.applyName.setText(articles.get(position).regName);
            } else {
                viewHolder.applyName.setText("");
            }
            // The type label is made visible on every bind, with a border color set from a
            // resource.
            viewHolder.typeView.setVisibility(View.VISIBLE);
            viewHolder.typeView.setText(articles.get(position).ptypeStr);
            viewHolder.typeView.setBorderColor(context.getResources().getColor(R.color.yellow2));
            viewHolder.stateView.setText(articles.get(position).checkResultStr);
            // The text color follows curCheckResult: 0 normal, 1 green, 2 red. Any other value
            // gets the normal color. Both curNode branches use this same mapping.
            viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.state_normal));
            if (articles.get(position).curNode==3){ //根据curCheckResult判断颜色
                if (articles.get(position).curCheckResult==0){
                    viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.state_normal));
                }
                else if (articles.get(position).curCheckResult==1){
                    viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.state_green));
                }
                else if (articles.get(position).curCheckResult==2){
                    viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.state_red));
                }
            }else{
                if (articles.get(position).curCheckResult==0){
                    viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.state_normal));
                }
                else if (articles.get(position).curCheckResult==1){
                    viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.state_green));
                }
                else if (articles.get(position).curCheckResult==2){
                    viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.state_red));
                }
            }
            if (!TextUtils.isEmpty(articles.get(position).unitName)&&!articles.get(position).unitName.equals("null")){
                viewHolder.punitName.setText(articles.get(position).unitName);
            } else {
                viewHolder.punitName.setText("");
            }
            if (!TextUtils.isEmpty(articles.get(position).burName)&&!articles.get(position).burName.equals("null")){
                viewHolder.burName.setText(articles.get(position).burName);
            } else {
                viewHolder.burName.setText("");
            }
            // A handlingDate of 0 means no date, and the time text is cleared.
            if (articles.get(position).handlingDate!=0L){
                // The long timestamp is passed to the formatter as its decimal string.
                viewHolder.applyTime.setText(TimeTextUtil.formatRelativeTimeString(String.valueOf(articles.get(position).handlingDate)));
            } else {
                viewHolder.applyTime.setText("");
            }
            // Only a value of 1 shows a button; any other value sets GONE, which frees the
            // button's space. The detail button has no flag and keeps its layout visibility.
            if (articles.get(position).showQRBtn==1){ //显示码
                viewHolder.qrButton.setVisibility(View.VISIBLE);
            }
            else{
                viewHolder.qrButton.setVisibility(View.GONE);
            }
            if (articles.get(position).showCheckBtn==1){ //显示核对
                viewHolder.verifyButton.setVisibility(View.VISIBLE);
            }
            else{
                viewHolder.verifyButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onClick(View view) {

        // The tag is the position stored in onBindViewHolder and is unboxed to int. Ids other than
        // the three buttons fall through without a callback.
        int key = (int) view.getTag();
        if ((itemClickListener != null)) {
            switch (view.getId()){
                case R.id.check_detail:
                    itemClickListener.onItemClick(view, ViewName.check_detail, key);
                    break;
                case R.id.releas_article:
                    itemClickListener.onItemClick(view, ViewName.releas_article, key);
                    break;
                case R.id.verify_article:
                    itemClickListener.onItemClick(view, ViewName.verify_article, key);
                    break;

            }
        }
    }

    /**
     * Finds each row view once per holder and registers the adapter as the click listener of all
     * three buttons, so every row uses the same handler.
     */
    public class ArticleListViewHolder extends RecyclerView.ViewHolder{

        public TextView applyName;
        public TextViewBorder typeView;
        public TextView stateView;
        public TextView punitName;
        public TextView burName;
        public TextView applyTime;
        public TextView qrButton;
        public TextView verifyButton;
        public TextView detailButton;
        public ArticleListViewHolder(View view){
            super(view);
            applyName = view.findViewById(R.id.apply_name);
            stateView = view.findViewById(R.id.releas_state);
            punitName = view.findViewById(R.id.current_punit);
            burName = view.findViewById(R.id.bur_name);
            applyTime = view.findViewById(R.id.apply_time);
            typeView = view.findViewById(R.id.type_tv);
            qrButton = view.findViewById(R.id.releas_article);
            qrButton.setOnClickListener(ArticleListAdapter.this);
            verifyButton = view.findViewById(R.id.verify_article);
            verifyButton.setOnClickListener(ArticleListAdapter.this);
            detailButton = view.findViewById(R.id.check_detail);
            detailButton.setOnClickListener(ArticleListAdapter.this);
        }

    }
}
