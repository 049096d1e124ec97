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

import h.k.a.a.k_2;
import h.k.a.c.d_2;

import java.util.List;

/**
 * Dialog titled "分享" with a "取消" button and one tile per ShareItem. create calls r1 right after
 * construction.
 */
public class ShareDialog extends k_2 {
    public List<ShareItem> items;
    public TableLayout shareBox;
    public h.k.a.e.e_2 style;

    public ShareItemListener listener;

    public ShareDialog(List<ShareItem> items, ShareItemListener listener) {
        super();
        this.items = items;
        this.listener = listener;
    }

    public static ShareDialog create(List<ShareItem> items, ShareItemListener listener) {
        ShareDialog dialog = new ShareDialog(items, listener);
        dialog.r1();
        return dialog;
    }

    /**
     * super.r1 runs first, then the title, the cancel text and the item view are set. style is set
     * to L only while it is still unset.
     */
    @Override
    public void r1() {
        super.r1();

        if (style == null) {
            this.style = L;
        }
        o1("分享");
        j1("取消");
        l1(new ShareBindView());
    }


    public class ShareBindView extends d_2<k_2> {

        public ShareBindView() {
            super(R.layout.dialog_share);
        }

        @Override
        public void e(k_2 dialog, View v) {
            // When items is null the box is left as it is. Otherwise it is emptied first, so
            // binding again never duplicates tiles.
            shareBox = v.findViewById(R.id.box_item);
            if (items != null) {
                shareBox.removeAllViews();
                shareBox.setUseContentHeight(true);
                for (int i = 0; i < items.size(); i++) {
                    ShareItem item = items.get(i);
                    // Each tile inflates its own view, and the index passed on is the item's
                    // position in items.
                    View view = LayoutInflater.from(ShareDialog.this.m()).inflate(R.layout.view_share_dialog, null);
                    ItemImageView imgIcon = view.findViewById(R.id.img_icon);
                    TextView txtLabel = view.findViewById(R.id.txt_label);
                    imgIcon.setImageBitmap(item.getIcon());
                    txtLabel.setText(item.getLabel());
                    txtLabel.setTextColor(ShareDialog.this.m().getResources().getColor(R.color.black));
                    ShareDialog.this.N(txtLabel, style);
                    view.setOnClickListener(new ShareItemClickListener(ShareDialog.this, i, item));
                    // Presses the icon on touch down and releases it on up or cancel. Returning
                    // false leaves the event unconsumed, so the click listener still fires.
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
         * Built once when the class loads; the signature strings and numbers must stay as given.
         */
        public static n.a.a.a.a_2 clickStaticPart = null;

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
            n.a.b.b.b_2 factory = new n.a.b.b.b_2("ShareDialog.java", ShareItemClickListener.class);
            clickStaticPart = factory.g("method-execution",
                    factory.f("1", "onClick", "com.meltevel.community.common.dialog.ShareDialog$ShareBindView$1",
                            "android.view.View", "v", "", "void"), 76);
        }

        /**
         * Does the actual click work. With no listener, or a listener returning false, dialog.e1()
         * is called; true skips it.
         */
        public static final void handleClick(ShareItemClickListener clickListener, View v, n.a.a.a joinPoint) {
            ShareDialog dialog = clickListener.dialog;
            if (dialog.listener != null) {
                if (!dialog.listener.onItemClick(dialog, clickListener.index, clickListener.item)) {
                    dialog.e1();
                }
            } else
                dialog.e1();

        }

        @Override
        public void onClick(View v) {
            try {
                n.a.a.a joinPoint = n.a.b.b.b_2.c(clickStaticPart, this, this, v);
                h.s.a.b.b.b_2 aspect = h.s.a.b.b.b_2.d();
                Object[] args = {this, v, joinPoint};
                aspect.c(new ClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Lets checked throwables from the aspect leave onClick unwrapped, although onClick
         * declares none.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static class ShareItem {
        public Bitmap icon;
        public String label;

        /**
         * The icon is decoded once, at construction, from the given resource id.
         */
        public ShareItem(Context context, int iconResId, String label) {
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
            return "Item{" +
                    "text='" + label + '\'' +
                    '}';
        }
    }

    public interface ShareItemListener {
        /**
         * Return true to keep handleClick from calling e1 on the dialog.
         */
        boolean onItemClick(ShareDialog dialog, int index, ShareItem item);
    }

}
