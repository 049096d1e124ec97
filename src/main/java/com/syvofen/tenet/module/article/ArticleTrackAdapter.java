/*
 * Renders the check timeline of an article as a RecyclerView list, one row per ArticleCheckBean,
 * showing who handled the step, its outcome and its note. Clicks on the adapter go through
 * onClick, which builds a join point from the static part prepared once in the static initializer.
 * It hands that join point to throttleClick, which either calls dispatchClick now or drops the
 * click. The throttle state is not kept in the adapter; it is stored as a tag on the clicked view.
 */
package com.syvofen.tenet.module.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvofen.tenet.R;
import com.syvofen.tenet.bean.ArticleCheckBean;

import java.lang.reflect.Method;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;
import aspect.advice.OnClickAspect;
import aspect.annotation.SkipThrottle;

/**
 * 物业 时间轴
 */

public class ArticleTrackAdapter extends RecyclerView.Adapter<ArticleTrackAdapter.ArticleTrackViewHolder> implements View.OnClickListener {
    public final String TAG = "ArticleTrackAdapter";
    public Context context;
    /**
     * Optional callback; dispatchClick only acts while it is non-null.
     */
    public TrackListener listener = null;
    /**
     * The constructor stores the caller's list itself, so later changes to that list show up once
     * the adapter is notified.
     */
    public List<ArticleCheckBean> items;

    public ArticleTrackAdapter(Context context, List<ArticleCheckBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ArticleTrackViewHolder holder, int position) {
        // Nodes 1, 2 and 3 map to the householder, property and gate roles, and the role text
        // prefixes the status line.
        String role = "";
        if (items != null && items.size() > 0) {
            if (items.get(position).getNode() == 1) {
                role = "户主";
            } else if (items.get(position).getNode() == 2) {
                role = "物业 ";
            } else if (items.get(position).getNode() == 3) {
                role = "门岗";
            }
            // Gate rows (node 3) use inspection wording and all other nodes use approval wording;
            // for example node 3 with result 1 shows 门岗放行通过, while node 1 with result 2 shows
            // 户主审核不通过.
            if (items.get(position).getNode() == 3) {
                if (items.get(position).getResult() == 0) {
                    holder.nodeName.setText(role + "查验中,请耐心等待");
                } else if (items.get(position).getResult() == 1) {
                    holder.nodeName.setText(role + "放行通过");
                } else if (items.get(position).getResult() == 2) {
                    holder.nodeName.setText(role + "查验不通过");
                }
            } else {
                if (items.get(position).getResult() == 0) {
                    holder.nodeName.setText(role + "审核中,请耐心等待");
                } else if (items.get(position).getResult() == 1) {
                    holder.nodeName.setText(role + "审核通过");
                } else if (items.get(position).getResult() == 2) {
                    holder.nodeName.setText(role + "审核不通过");
                }
            }
            holder.content.setText(items.get(position).getNote());
            // Only the last row hides its divider, so the timeline line stops at the final entry;
            // the else branch is needed because recycled holders may arrive with the divider
            // already hidden.
            if (position == items.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ArticleTrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_articletrack, parent, false);
        return new ArticleTrackViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ArticleTrackViewHolder extends RecyclerView.ViewHolder {
        public TextView nodeName;
        public TextView content;
        public View divider;

        public ArticleTrackViewHolder(View itemView) {
            super(itemView);
            nodeName = itemView.findViewById(R.id.nodeName_tv);
            content = itemView.findViewById(R.id.content_tv);
            divider = itemView.findViewById(R.id.view_line);
        }
    }

    public interface TrackListener {
    }

    /**
     * Describes the execution of onClick(View); it is built once when the class loads and reused
     * for every click.
     */
    public static JoinPoint.StaticPart JOIN_POINT_ON_CLICK;
    static {
        initJoinPoint();
    }
    @Override
    public void onClick(View v) {
        /** aop  点击 */
        JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_ON_CLICK, this, this, v);
        // Each click gets a fresh join point carrying this adapter and the clicked view as its
        // argument, which throttleClick later reads back through getArgs.
        throttleClick(this, v, joinPoint, OnClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
    public static void initJoinPoint() {
        Factory aspectFactory = new Factory("ArticleTrackAdapter.java", ArticleTrackAdapter.class);
        JOIN_POINT_ON_CLICK = aspectFactory.makeSJP(
                "method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.syvofen.tenet.module.article.ArticleTrackAdapter", "android.view.View", "v", "", "void"), 108);
    }
    public static final void dispatchClick(ArticleTrackAdapter articleTrackAdapter, View view, JoinPoint joinPoint) {
        if (articleTrackAdapter.listener != null) {
            switch (view.getId()) {

            }
        }
    }
    // Runs the click only if the method skips throttling or enough time has passed since the view's last click
    public static final void throttleClick(ArticleTrackAdapter o,View v,JoinPoint joinPoint,OnClickAspect onClickAspect,ProceedingJoinPoint proceedingJoinPoint) {
        try {
            boolean aBoolean = false;
            // A method carrying SkipThrottle bypasses the interval check entirely; the flag stays
            // false when the signature is not a method signature or the method cannot be resolved.
            Signature rawSignature = proceedingJoinPoint.getSignature();
            if (rawSignature instanceof MethodSignature) {
                MethodSignature signature = (MethodSignature)rawSignature;
                Method method = signature.getMethod();
                if (method != null && method.isAnnotationPresent(SkipThrottle.class)) {
                    aBoolean = true;
                }
            }
            if (aBoolean) {
                OnClickAspect.getTag();
                dispatchClick(o, v, proceedingJoinPoint);
            } else {
                // The view to throttle is taken from the join point's arguments; without one there
                // is nothing to store a time on, so the click goes through.
                View targetView = onClickAspect.findView(proceedingJoinPoint.getArgs());
                if (null == targetView) {
                    OnClickAspect.getTag();
                    dispatchClick(o, v, proceedingJoinPoint);
                } else {
                    // The time of the last click that was let through is stored on the view itself
                    // under tag key -7; a missing tag means this view has never dispatched, so its
                    // first click passes and records its time.
                    Long lastClickTime = (Long) targetView.getTag(-7);
                    if (lastClickTime == null) {
                        OnClickAspect.getTag();
                        targetView.setTag(-7, System.currentTimeMillis());
                        dispatchClick(o, v, proceedingJoinPoint);
                    } else if (onClickAspect.isIntervalElapsed(lastClickTime)) {
                        OnClickAspect.getTag();
                        targetView.setTag(-7, System.currentTimeMillis());
                        dispatchClick(o, v, proceedingJoinPoint);
                    } else {
                        OnClickAspect.getTag();
                        String message = "throttle the click event, view id = " + targetView.getId();
                    }
                }
            }
        } catch (Throwable throwable) {
            // A failure anywhere in the checks still dispatches the click, so an error here does
            // not swallow the user's tap.
            throwable.printStackTrace();
            OnClickAspect.getTag();
            throwable.getMessage();
            dispatchClick(o, v, proceedingJoinPoint);
        }
    }
}
