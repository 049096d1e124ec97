/* Stand-in for the parkingwang vehicle keyboard (com.parkingwang.keyboard.view.KeyboardView): the
 * plate keyboard. Its keys follow the cell being typed: provinces for the first, letters for the
 * second, letters and digits after that (plus the special suffixes on the last cell), and a delete key. */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class KeyboardView extends LinearLayout {

    public interface OnKeyboardChangedListener {
        void onTextKey(String text);

        void onDeleteKey();
    }

    static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    static final String DIGITS = "0123456789";
    static final String SUFFIXES = "港澳学警挂领";
    public static final String KEY_DELETE = "⌫";
    private static final int KEYS_PER_ROW = 10;

    private final List<OnKeyboardChangedListener> mListeners = new ArrayList<>();
    private boolean mShowBubble = true;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFD8DBDF);
        update(0, 7);
    }

    /**
     * The flag is only stored and read back, because this stub shows no pop-up over a pressed key;
     * in the parkingwang keyboard it turns that key bubble on or off.
     */
    public void setShowBubble(boolean showBubble) {
        mShowBubble = showBubble;
    }

    public boolean isShowBubble() {
        return mShowBubble;
    }

    public void addKeyboardChangedListener(OnKeyboardChangedListener listener) {
        mListeners.add(listener);
    }

    /** Shows the keys for the cell at the index of a plate of the given length. */
    public void update(int fieldIndex, int plateLength) {
        List<String> keys = new ArrayList<>();
        String source;
        if (fieldIndex == 0) {
            source = PROVINCES;
        } else if (fieldIndex == 1) {
            source = LETTERS;
        } else if (fieldIndex == plateLength - 1) {
            source = DIGITS + LETTERS + SUFFIXES;
        } else {
            source = DIGITS + LETTERS;
        }
        for (int i = 0; i < source.length(); i++) keys.add(String.valueOf(source.charAt(i)));
        keys.add(KEY_DELETE);
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String key = keys.get(i);
            Button button = new Button(getContext());
            button.setText(key);
            button.setTextColor(Color.BLACK);
            button.setAllCaps(false);
            button.setTag(key);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (OnKeyboardChangedListener listener : new ArrayList<>(mListeners)) {
                        if (KEY_DELETE.equals(key)) {
                            listener.onDeleteKey();
                        } else {
                            listener.onTextKey(key);
                        }
                    }
                }
            });
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Fill the last row so its keys keep the same width as the others.
        int rest = (KEYS_PER_ROW - keys.size() % KEYS_PER_ROW) % KEYS_PER_ROW;
        for (int i = 0; i < rest && row != null; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, 1, 1f));
        }
    }
}
