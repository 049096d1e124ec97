/*
 * Holds the data for one menu entry: its text, a click listener, icon and color resource ids and a
 * text color, each with a getter and a setter. The create factory fills only the text and the
 * listener, so the three int fields stay 0 until their setters are called, and whatever builds the
 * menu reads them through the getters.
 */
package app.ui.menu;

import android.view.View;

public class MenuItem2 {
    public String text;
    public int textColor;
    public int iconRes;
    public int colorRes;
    public View.OnClickListener listener;

    /**
     * Only the text and the listener are set here; the icon, color resource and text color stay 0.
     */
    public static MenuItem2 create(String text, View.OnClickListener listener) {
        MenuItem2 item = new MenuItem2();
        item.setText(text);
        item.setListener(listener);
        return item;
    }


    public int getIconRes() {
        return iconRes;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public String getText() {
        return text;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
