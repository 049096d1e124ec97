/*
 * Abstract RecyclerView adapter that inflates one layout for every row and leaves filling it to
 * bindItem. When an item click listener is set, each bound row gets a ViewHolderClickListener and
 * a long-click listener. Clicks pass through OnClickAspect.aroundClick via a closure before they
 * reach the item listener. The static getters expose the listeners to the click classes.
 */
package com.syvofen.tenet.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import aspect.advice.OnClickAspect;
import lib.app.main.closure.ItemViewClickClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {
    /**
     * Held by reference, so callers that change the list must notify the adapter; a null list
     * makes getItemCount throw.
     */
    public List<T> data;
    public Context context;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    public int layoutRes;
    public LayoutInflater inflater;

    public BaseAdapter(Context context, List<T> data, int layoutRes) {
        this.context = context;
        this.data = data;
        this.layoutRes = layoutRes;
        inflater = LayoutInflater.from(context);
    }

    public static OnItemClickListener getItemClickListener(BaseAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static OnItemLongClickListener getItemLongClickListener(BaseAdapter adapter) {
        return adapter.itemLongClickListener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder baseHolder = new BaseHolder(inflater.inflate(layoutRes, parent, false));
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(final BaseHolder holder, int position) {
        bindItem(holder, data.get(position), position);

        // Both row listeners are attached only when an item click listener exists, so a long-click
        // listener alone receives nothing. Rows bound before setOnItemClickListener get listeners
        // only once they are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new ViewHolderClickListener(this, holder));

            // long click
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        // The position is read at press time, so it follows moves that were made
                        // without rebinding.
                        itemLongClickListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                    }

                    // Returning false leaves the long press unconsumed, so the framework can still
                    // deliver a click when the finger lifts.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Binds the item data to the holder.
     * @param holder,
     * @param item that belongs to the holder,
     * @param position indicates the item position.
     */
    public abstract void bindItem(BaseHolder holder, T item, int position);

    /******** CLICK ******/

    public class OnItemViewClickListener implements View.OnClickListener {

        /**
         * Fixed at construction, unlike ViewHolderClickListener, which reads the holder's position
         * at click time.
         */
        public int position;

        public OnItemViewClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
                OnClickAspect aspect = OnClickAspect.getInstance();
                Object[] args = {this, v, jp};
                // The click runs inside OnClickAspect's around advice, which receives this
                // listener, the view and the join point through the closure.
                aspect.aroundClick(new ItemViewClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // sneakyThrow lets any Throwable from the advice propagate unchanged without
                // onClick declaring it.
                throw sneakyThrow(throwable);
            }
        }

        public static final void dispatchItemViewClick(BaseAdapter.OnItemViewClickListener itemViewClickListener, View v, JoinPoint jp) {
            // Does nothing when no item listener is set.
            if (BaseAdapter.getItemClickListener(itemViewClickListener.outer()) != null) {
                BaseAdapter.getItemClickListener(itemViewClickListener.outer()).onItemClick(v, itemViewClickListener.position);
            }
        }

        public static JoinPoint.StaticPart joinPoint = null;

        /** Aspect 操作 */
        public static void initJoinPoints() {
            // Builds the join point description once, from the static initializer, for reuse on
            // every click.
            Factory factory = new Factory("BaseAdapter.java", BaseAdapter.OnItemViewClickListener.class);
            joinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.syvofen.tenet.base.BaseAdapter$OnItemViewClickListener",
                            "android.view.View", "v", "", "void"), 75);
        }

        static {
            initJoinPoints();
        }

        private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
            throw (E) thrown;
        }

        private BaseAdapter outer() {
            return BaseAdapter.this;
        }
    }

    /** Interfaces */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}
