// Stand-in for RxHttp's rxhttp.wrapper.entity.UpFile (not on Maven Central): a file part to upload.
package rxhttp.wrapper.entity;

import java.io.File;

public class UpFile {

    private final String key;
    private final File file;
    private String filename;

    public UpFile(String key, String path) {
        this(key, new File(path));
    }

    public UpFile(String key, File file) {
        this.key = key;
        this.file = file;
        this.filename = file.getName();
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
