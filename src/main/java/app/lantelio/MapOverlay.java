/*
 * Holds one map marker: its title and snippet text, anchor values, icon bitmap, a selection flag
 * and a selection listener. title, snippet and listener have getters but no setters, so they are
 * set through the public fields.
 */
package app.lantelio;

import android.graphics.Bitmap;

public class MapOverlay {
    public String title;
    public String snippet;
    public float anchorX;
    public float anchorY;
    public Bitmap icon;
    public boolean selected;
    public OnItemSelectListener listener;

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public OnItemSelectListener getListener() {
        return listener;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAnchorX(float anchorX) {
        this.anchorX = anchorX;
    }

    public void setAnchorY(float anchorY) {
        this.anchorY = anchorY;
    }

    /**
     * Only stores the flag; the listener is not notified.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int id, int type, String desc, String remark);
    }

}
