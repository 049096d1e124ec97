/*
 * Describes one file part of an upload: its type, form field name and path, plus a mutable index
 * and a watermark flag. The factories turn a null path or a null file into an empty path.
 * buildPart, create and createPart all end in the same constructor.
 */
package h.s.a.m.b;

import java.io.File;

/**
 * One file part of a legacy upload: the form field name, the file path, and whether
 * it is an image (type 1) or an audio clip (type 2).
 */
public class MultipartUtils {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;

    /**
     * Compared with TYPE_IMAGE and TYPE_AUDIO; any other value makes both isImage and isAudio
     * false.
     */
    private final int type;
    private final String formName;
    /**
     * Only path and index can change after construction, through their setters.
     */
    private String path;
    private int index;
    private boolean watermark;

    public MultipartUtils(int type, String formName, String path) {
        this.type = type;
        this.formName = formName;
        this.path = path;
    }

    /**
     * A part for the file at path; a null or empty path is sent as an empty placeholder.
     */
    public static MultipartUtils createPart(int type, String formName, String path) {
        return new MultipartUtils(type, formName, path == null ? "" : path);
    }

    public static MultipartUtils create(int type, String formName, File file) {
        // A null file becomes an empty path and a file gives its absolute path; create(TYPE_AUDIO,
        // "voice", null) has the path "".
        return createPart(type, formName, file != null ? file.getAbsolutePath() : "");
    }

    public static MultipartUtils buildPart(int type, String formName, File file) {
        return create(type, formName, file);
    }

    public boolean isImage() {
        return type == TYPE_IMAGE;
    }

    public boolean isAudio() {
        return type == TYPE_AUDIO;
    }

    /**
     * Whether the image gets the app's watermark before upload; no caller asks for one.
     */
    public boolean needsWatermark() {
        return watermark;
    }

    public String getFormName() {
        return formName;
    }

    /**
     * Returns the same value as getFormName.
     */
    public String getKey() {
        return formName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
