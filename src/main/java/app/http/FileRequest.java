package app.http;

import app.core.request.FileUploadRequest;

import java.io.File;

/**
 * The casts to FileUploadRequest hold because the only constructor takes one.
 */
public class FileRequest extends ParamRequest {

    public FileRequest(FileUploadRequest param) {
        super(param);
    }

    public FileRequest setCacheKey(String key) {
        ((FileUploadRequest) param).enableImage(key);
        return this;
    }

    public FileRequest setCacheDirectory(String dir) {
        ((FileUploadRequest) param).enableAudio(dir);
        return this;
    }

    /**
     * Files under this key are an array of images; with none, an empty.png placeholder is sent.
     */
    public FileRequest markArray(String key) {
        return setCacheKey(key);
    }

    /**
     * The file under this key is a single voice clip; with none, an empty.wav placeholder is sent.
     */
    public FileRequest markSingle(String key) {
        return setCacheDirectory(key);
    }

    public FileRequest setCacheValidTime(String rawJson) {
        ((FileUploadRequest) param).setRawJson(rawJson);
        return this;
    }


    /**
     * The condition is passed through, so addFileIf may skip the file.
     */
    public FileRequest addFile(String key, File file, boolean condition) {
        ((FileUploadRequest) param).addFileIf(key, file, condition);
        return this;
    }

    public FileRequest addFileIf(String key, File file, boolean condition) {
        return addFile(key, file, condition);
    }
}
