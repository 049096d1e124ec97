/*
 * Builds a multipart POST form whose plain fields are replaced at send time by a single encrypted
 * "data" field. When the body is requested, getRequestBody turns the form fields (or rawJson, if
 * set) into a JSON string, encrypts it through RequestSigner, clears the fields, adds the result
 * as "data" and signs the request with that same string. enableImage and enableAudio mark form
 * keys that must always carry a file part. If no part was added for such a key, an empty png or
 * wav file from the app cache directory is attached instead. addFile checks each file and picks
 * its media type from the extension.
 */
package app.core.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import app.core.AppContext;
import app.core.RequestSigner;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.FormParam;

import rxhttp.wrapper.param.Method;

public class FileUploadRequest extends FormParam {

    public boolean imageEnabled;
    public String imageKey;
    public boolean audioEnabled;
    public String audioKey;
    public String rawJson;

    public FileUploadRequest(String url) {
        super(url, Method.POST);
    }

    /**
     * Adds the file only when condition is true, and returns this either way so calls can be
     * chained.
     */
    public FileUploadRequest addFileIf(String key, File file, boolean condition) {
        if (condition) {
            addFile(key, file);
        }
        return this;
    }

    @Override
    public FormParam addFile(UpFile param) {
        // Both checks throw before any part is added, so a missing path or a directory fails the
        // whole call.
        File f = param.getFile();
        if (!f.exists()) {
            throw new IllegalArgumentException("File '" + f.getAbsolutePath() + "' does not exist");
        }

        if (!f.isFile()) {
            throw new IllegalArgumentException("File '" + f.getAbsolutePath() + "' is not a file");
        }

        MediaType mediaType;
        try {
            String ext = "";
            // dotIndex > 0 ignores a leading dot: ".wav" yields no extension, while "a.WAV" gives
            // "wav" after lowercasing.
            int dotIndex = param.getFilename().lastIndexOf('.');
            if (dotIndex > 0) {
                ext = param.getFilename().substring(dotIndex + 1).toLowerCase();
            }
            if ("jpg".equals(ext) || "jpeg".equals(ext)) {
                mediaType = MediaType.get("image/png");
            } else if ("wav".equals(ext)) {
                mediaType = MediaType.get("audio/wav");
            } else {
                mediaType = rxhttp.wrapper.utils.BuildUtil.getMediaType(param.getFilename());
            }
        } catch (Exception e) {
            mediaType = rxhttp.wrapper.utils.BuildUtil.getMediaType(param.getFilename());
        }

        RequestBody requestBody = RequestBody.create(mediaType, f);
        return addPart(MultipartBody.Part.createFormData(param.getKey(), param.getFilename(), requestBody));
    }

    public FileUploadRequest enableImage(String key) {
        this.imageEnabled = true;
        this.imageKey = key;
        return this;
    }


    public FileUploadRequest enableAudio(String key) {
        this.audioEnabled = true;
        this.audioKey = key;
        return this;
    }

    public final String buildJson() {
        // Without rawJson, each body key-value pair becomes a JSON property. A key that appears
        // again later overwrites the earlier value, and an empty form yields "{}".
        if (TextUtils.isEmpty(rawJson)) {
            JSONObject jsonObject = new JSONObject();
            List<rxhttp.wrapper.entity.KeyValuePair> keyList = getBodyParam();
            if (keyList != null && keyList.size() > 0) {
                for (rxhttp.wrapper.entity.KeyValuePair pair : keyList) {
                    jsonObject.put(pair.getKey(), pair.getValue());
                }
            }
            return jsonObject.toJSONString();
        } else {
            return rawJson;
        }
    }

    @Override
    public RequestBody getRequestBody() {
        String json = buildJson();
        // Encryption runs before removeAllBody, because buildJson reads the very fields that
        // removal clears.
        String enData = RequestSigner.getInstance().encryptData(json);
        removeAllBody(); //清除参数
        add("data", enData);
        // Signing uses the encrypted string, the same value sent as "data".
        RequestSigner.getInstance().signRequest(this, enData);
        // Add empty placeholder files for enabled keys that have no part yet
        if (imageEnabled || audioEnabled) {
            boolean needAddEmptyImage = imageEnabled;
            boolean needAddWavFile = audioEnabled;
            // A part counts as present when its Content-Disposition header contains the key
            // anywhere as a substring.
            if (getParts() != null && getParts().size() > 0) {
                boolean findImage = false;
                boolean findAudio = false;
                for (MultipartBody.Part part : getParts()) {
                    String disposition = part.headers().get("Content-Disposition");
                    if (disposition != null && !TextUtils.isEmpty(imageKey) && disposition.contains(imageKey)) {
                        findImage = true;
                    }
                    if (disposition != null && !TextUtils.isEmpty(audioKey) && disposition.contains(audioKey)) {
                        findAudio = true;
                    }
                }
                needAddEmptyImage = imageEnabled && !findImage;
                needAddWavFile = audioEnabled && !findAudio;
            }
            // Empty keys are skipped, since there is no form name to attach the placeholder under.
            if (needAddEmptyImage && !TextUtils.isEmpty(imageKey)) {
                addFile(imageKey, emptyPngFile());
            }
            if (needAddWavFile && !TextUtils.isEmpty(audioKey)) {
                addFile(audioKey, emptyWavFile());
            }
        }
        // The library builds the multipart body from the new "data" field and all parts, including
        // any placeholders just added.
        return super.getRequestBody();
    }

    @Override
    public HttpUrl getHttpUrl() {
        // Parses getUrl() directly with HttpUrl.get, which throws on a malformed URL.
        return HttpUrl.get(getUrl());
    }

    public File emptyPngFile() {
        String PNG_FILE_NAME = "empty.png";
        // Reuses one zero-length file per name in the cache directory. A failed create is only
        // logged, so the returned file may not exist, and addFile then throws.
        File f = new File(AppContext.getApplication().getCacheDir(), PNG_FILE_NAME);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public File emptyWavFile() {
        String WAV_FILE_NAME = "empty.wav";
        // Works the same way as emptyPngFile, under the name empty.wav.
        File f = new File(AppContext.getApplication().getCacheDir(), WAV_FILE_NAME);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    public FileUploadRequest setRawJson(String rawJson) {
        // A non-empty rawJson is encrypted in place of the form fields, which are still cleared at
        // send time.
        this.rawJson = rawJson;
        return this;
    }
}
