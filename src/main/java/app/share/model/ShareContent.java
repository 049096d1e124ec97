/*
 * Describes what to share on one platform, and the type code picks which fields ShareHelper reads.
 * Type 1 sends title as text, type 2 sends text as an image path, and type 3 sends image data plus
 * url.
 */
package app.share.model;

import android.graphics.Bitmap;

public class ShareContent {

    public int type;
    public String title;
    public String url;
    public String text;
    public Bitmap image;

    public ShareContent() {
    }

    /**
     * Stores the text in title rather than in the text field, since title is where type 1 is read
     * from.
     */
    public static ShareContent ofText(String text) {
        ShareContent sc = new ShareContent();
        sc.setType(1);
        sc.setTitle(text);
        return sc;
    }

    public static ShareContent ofImage(String url, String title, Bitmap bitmap) {
        ShareContent sc = new ShareContent();
        sc.setType(3);
        sc.setUrl(url);
        sc.setTitle(title);
        sc.setImage(bitmap);
        return sc;
    }

    /**
     * Read as an image path for type 2. It has no setter, so only a direct field assignment fills
     * it.
     */
    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
