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
}
