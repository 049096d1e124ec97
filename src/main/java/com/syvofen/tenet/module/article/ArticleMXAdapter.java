/*
 * Shows a list of ArticleItemDataBean entries as rows of name and count, inflated from
 * item_article_mx and held by reference from the caller.
 */
package com.syvofen.tenet.module.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ArticleItemDataBean;

import java.util.List;

public class ArticleMXAdapter extends RecyclerView.Adapter<ArticleMXAdapter.ArticleMXHolder> implements View.OnClickListener  {
    public final String TAG = "ArticleMXAdapter";
    public List<ArticleItemDataBean> items;

    public Context context;

    public OnItemClickListener itemClickListener = null;

    public interface OnItemClickListener {

    }

    public ArticleMXAdapter(Context context, List<ArticleItemDataBean> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public ArticleMXHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        View localView = LayoutInflater.from(context).inflate(R.layout.item_article_mx, viewGroup, false);

        return new ArticleMXHolder(localView);
    }

    @Override
    public void onBindViewHolder(ArticleMXHolder viewHolder, int position) {
        // Rows are filled only when the list is non-empty; items must still be non-null, because
        // getItemCount reads its size.
        if (items!=null && items.size()>0){
            viewHolder.nameView.setText(items.get(position).getName());
            // Joining the count with "" makes it a String, so the CharSequence setText is called
            // rather than the overload that takes an int string resource id.
            viewHolder.countView.setText(""+items.get(position).getCount());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {

        if ((itemClickListener != null)) {
            view.getId();
        }
    }

    public class ArticleMXHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView countView;

        /**
         * Finds the two text views once per holder so each bind only sets their text.
         */
        public ArticleMXHolder(View view){
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            countView = view.findViewById(R.id.tv_count);


        }

    }
}
