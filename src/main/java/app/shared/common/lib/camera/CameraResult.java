/*
 * Carries a photo's file uri, path, pixel size and byte count across an Intent as a Parcelable.
 * Parcelling writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order; CREATOR links the two for the framework. The public fields and setters are
 * filled one by one by the code that produces the result.
 */
package app.shared.common.lib.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo taken by CameraActivity, handed back in the "result" extra: the file's uri and path,
 * the picture's size in pixels and its byte count.
 */
public class CameraResult implements Parcelable {

    public String uri;
    public String path;
    public int width;
    public int height;
    public long byteCount;

    public CameraResult() {
    }

    /**
     * Reads uri, path, width, height and byteCount in the order writeToParcel writes them;
     * changing one order without the other shifts every later field.
     */
    protected CameraResult(Parcel in) {
        uri = in.readString();
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        byteCount = in.readLong();
    }

    /**
     * The static CREATOR is the field the Parcelable contract looks up to rebuild instances and
     * arrays.
     */
    public static final Creator<CameraResult> CREATOR = new Creator<CameraResult>() {
        @Override
        public CameraResult createFromParcel(Parcel in) {
            return new CameraResult(in);
        }

        @Override
        public CameraResult[] newArray(int size) {
            return new CameraResult[size];
        }
    };

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The photo is a plain file, so its real path is its path.
     */
    public String getRealPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns the byte count, not a pixel area.
     */
    public long getSize() {
        return byteCount;
    }

    public void setByteCount(long byteCount) {
        this.byteCount = byteCount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(byteCount);
    }
}
