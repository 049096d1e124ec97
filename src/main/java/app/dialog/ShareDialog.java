/*
 * Shows a share sheet: a DialogX message dialog whose custom view lays out one inflated tile per
 * ShareItem in a TableLayout. Each tile gets a ShareItemClickListener holding the dialog, the
 * tile's index and its item. A click builds an AspectJ join point, wraps it with the listener and
 * view in a ClickClosure, and hands that to OnClickAspect.aroundClick. When the closure runs,
 * handleClick asks the ShareItemListener and closes the dialog unless it returns true. A touch
 * listener on each tile presses and releases the icon without consuming the event.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.meltevel.community.R;
import com.meltevel.community.common.dialog.util.view.TableLayout;
import com.meltevel.community.common.dialog.view.ItemImageView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.List;

import aspect.advice.OnClickAspect;

/**
 * Dialog titled "分享" with a "取消" button and one tile per ShareItem. create calls show right after
 * construction.
 */
public class ShareDialog extends MessageDialog {
    /**
     * May be null, in which case onBind adds no tiles; the list is held by reference and read at
     * bind time.
     */
    public List<ShareItem> items;
    /**
     * Assigned from R.id.box_item on each bind and null until the custom view is bound.
     */
    public TableLayout shareBox;
    /**
     * Text style passed to useTextInfo for every label; setting it before show keeps the
     * messageTextInfo default from being used.
     */
    public com.kongzue.dialogx.util.TextInfo style;

    /**
     * Read through the dialog at click time, so replacing it after show affects later clicks.
     */
    public ShareItemListener listener;

    public ShareDialog(List<ShareItem> items, ShareItemListener listener) {
        super();
        this.items = items;
        this.listener = listener;
    }

    public static ShareDialog create(List<ShareItem> items, ShareItemListener listener) {
        ShareDialog dialog = new ShareDialog(items, listener);
        dialog.show();
        return dialog;
    }

    /**
     * super.show runs first, then the title, the cancel text and the item view are set. style is set
     * to messageTextInfo only while it is still unset.
     */
    @Override
    public MessageDialog show() {
        super.show();

        if (style == null) {
            this.style = messageTextInfo;
        }
        setTitle("分享");
        setCancelButton("取消");
        setCustomView(new ShareBindView());
        return this;
    }


    public class ShareBindView extends OnBindView<MessageDialog> {

        public ShareBindView() {
            super(R.layout.dialog_share);
        }

        @Override
        public void onBind(MessageDialog dialog, View v) {
            shareBox = v.findViewById(R.id.box_item);
            if (items != null) {
                // Cleared first so that binding again does not add a second set of tiles.
                shareBox.removeAllViews();
                shareBox.setUseContentHeight(true);
                for (int i = 0; i < items.size(); i++) {
                    ShareItem item = items.get(i);
                    // Each tile is inflated with no parent and added to shareBox at the end of the
                    // loop.
                    View view = LayoutInflater.from(ShareDialog.this.getOwnActivity()).inflate(R.layout.view_share_dialog, null);
                    ItemImageView imgIcon = view.findViewById(R.id.img_icon);
                    TextView txtLabel = view.findViewById(R.id.txt_label);
                    imgIcon.setImageBitmap(item.getIcon());
                    txtLabel.setText(item.getLabel());
                    txtLabel.setTextColor(ShareDialog.this.getOwnActivity().getResources().getColor(R.color.black));
                    ShareDialog.this.useTextInfo(txtLabel, style);
                    // The index i given here is the position later passed to onItemClick.
                    view.setOnClickListener(new ShareItemClickListener(ShareDialog.this, i, item));
                    view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    imgIcon.press();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    imgIcon.release();
                                    break;
                                case MotionEvent.ACTION_CANCEL:
                                    imgIcon.release();
                                    break;
                            }
                            // Returning false leaves the event unconsumed, so the click listener
                            // still fires after the press effect.
                            return false;
                        }
                    });
                    shareBox.addView(view);
                }
            }
        }

    }

    /**
     * 分享项点击，经切面织入后执行
     */
    public static class ShareItemClickListener implements View.OnClickListener {

        /**
         * Built once by the static initializer and shared by every listener; each click makes a
         * fresh JoinPoint from it.
         */
        public static org.aspectj.lang.JoinPoint.StaticPart clickStaticPart = null;

        public final ShareDialog dialog;
        public final int index;
        public final ShareItem item;

        static {
            initStaticPart();
        }

        public ShareItemClickListener(ShareDialog dialog, int i, ShareItem item) {
            super();
            this.dialog = dialog;
            this.index = i;
            this.item = item;
        }

        public static void initStaticPart() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ShareDialog.java", ShareItemClickListener.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.meltevel.community.common.dialog.ShareDialog$ShareBindView$1",
                            "android.view.View", "v", "", "void"), 76);
        }

        /**
         * Does the actual click work. With no listener, or a listener returning false, dialog.dismiss()
         * is called; true skips it.
         */
        public static final void handleClick(ShareItemClickListener clickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
            ShareDialog dialog = clickListener.dialog;
            if (dialog.listener != null) {
                if (!dialog.listener.onItemClick(dialog, clickListener.index, clickListener.item)) {
                    dialog.dismiss();
                }
            } else
                dialog.dismiss();

        }

        @Override
        public void onClick(View v) {
            try {
                // The listener is both the this and the target of the join point, and v is its one
                // argument. args holds listener, view and join point in the order ClickClosure.run
                // casts them.
                org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(clickStaticPart, this, this, v);
                OnClickAspect aspect = OnClickAspect.getInstance();
                Object[] args = {this, v, joinPoint};
                // handleClick runs only if aroundClick runs the closure; any Throwable raised
                // along the way is rethrown as it is.
                aspect.aroundClick(new ClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class ShareItem {
        public Bitmap icon;
        public String label;

        public ShareItem(Context context, int iconResId, String label) {
            // The bitmap is decoded once here; BitmapFactory.decodeResource returns null when the
            // resource can't be decoded, and getIcon then returns null.
            this.icon = BitmapFactory.decodeResource(context.getResources(), iconResId);
            this.label = label;
        }

        public Bitmap getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        @Override
        public String toString() {
            // Prints only the label; for example, label Copy gives Item{text='Copy'}.
            return "Item{" +
                    "text='" + label + '\'' +
                    '}';
        }
    }

    public interface ShareItemListener {
        /**
         * Return true to keep handleClick from calling dismiss on the dialog.
         */
        boolean onItemClick(ShareDialog dialog, int index, ShareItem item);
    }

}
