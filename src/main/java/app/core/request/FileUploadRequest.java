package app.core.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import app.core.AppContext;
import app.core.RequestSigner;

import java.io.File;
import java.util.List;

import m.b0;
import m.v;
import m.x;
import m.y;

import q.f.e.e_2;
import q.f.g.c_2;

import rxhttp.wrapper.param.Method;

/**
 * Multipart POST whose form fields are collected into one JSON, encrypted and sent as the "data"
 * field, with the request signed over that encrypted value.
 */
public class FileUploadRequest extends c_2 {

    public boolean imageEnabled;
    public String imageKey;
    public boolean audioEnabled;
    public String audioKey;
    public String rawJson;

    public FileUploadRequest(String url) {
        super(url, Method.POST);
    }

    public FileUploadRequest addFileIf(String key, File file, boolean condition) {
        if (condition) {
            b(key, file);
        }
        return this;
    }

    /**
     * Rejects missing paths and directories before the part is built.
     */
    @Override
    public c_2 h(e_2 param) {
        File f = param.a();
        if (!f.exists()) {
            throw new IllegalArgumentException("File '" + f.getAbsolutePath() + "' does not exist");
        }

        if (!f.isFile()) {
            throw new IllegalArgumentException("File '" + f.getAbsolutePath() + "' is not a file");
        }

        x mediaType;
        try {
            String ext = "";
            int dotIndex = param.b().lastIndexOf('.');
            // dotIndex > 0, so a name like ".wav" has no extension, while "Photo.JPG" gives "jpg".
            if (dotIndex > 0) {
                ext = param.b().substring(dotIndex + 1).toLowerCase();
            }
            if ("jpg".equals(ext) || "jpeg".equals(ext)) {
                mediaType = x.g("image/png");
            } else if ("wav".equals(ext)) {
                mediaType = x.g("audio/wav");
            } else {
                mediaType = q.f.k.a.e(param.b());
            }
        } catch (Exception e) {
            mediaType = q.f.k.a.e(param.b());
        }

        b0 requestBody = b0.create(mediaType, f);
        return d(y.c_2.b(param.c(), param.b(), requestBody));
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

    /**
     * A non-empty rawJson takes precedence over the form fields. Otherwise each pair becomes a
     * key, with later duplicates overwriting earlier ones, and no pairs yield "{}".
     */
    public final String buildJson() {
        if (TextUtils.isEmpty(rawJson)) {
            JSONObject jsonObject = new JSONObject();
            List<q.f.e.a> keyList = x();
            if (keyList != null && keyList.size() > 0) {
                for (q.f.e.a pair : keyList) {
                    jsonObject.put(pair.a(), pair.b());
                }
            }
            return jsonObject.toJSONString();
        } else {
            return rawJson;
        }
    }

    @Override
    public b0 j() {
        // The JSON is built before A() runs, and the signature covers the encrypted value, not the
        // plain JSON.
        String json = buildJson();
        String enData = RequestSigner.getInstance().encryptData(json);
        A(); //清除参数
        u("data", enData);
        RequestSigner.getInstance().signRequest(this, enData);
        // Add empty placeholder files for enabled keys that have no part yet
        if (imageEnabled || audioEnabled) {
            boolean needAddEmptyImage = imageEnabled;
            boolean needAddWavFile = audioEnabled;
            if (y() != null && y().size() > 0) {
                boolean findImage = false;
                boolean findAudio = false;
                for (y.c_2 part : y()) {
                    String disposition = part.c().a("Content-Disposition");
                    // Substring match: key "img" also counts a part named "img2" as present.
                    if (disposition != null && !TextUtils.isEmpty(imageKey) && disposition.contains(imageKey)) {
                        findImage = true;
                    }
                    if (disposition != null && !TextUtils.isEmpty(audioKey) && disposition.contains(audioKey)) {
                        findAudio = true;
                    }
                }
                // With no parts at all, the defaults above leave every enabled key needing a
                // placeholder.
                needAddEmptyImage = imageEnabled && !findImage;
                needAddWavFile = audioEnabled && !findAudio;
            }
            if (needAddEmptyImage && !TextUtils.isEmpty(imageKey)) {
                b(imageKey, emptyPngFile());
            }
            if (needAddWavFile && !TextUtils.isEmpty(audioKey)) {
                b(audioKey, emptyWavFile());
            }
        }
        return super.j();
    }

    @Override
    public v m() {
        return v.h(g());
    }

    /**
     * A zero-length cache file, created once and reused. A creation failure is only printed, and
     * the File is still returned.
     */
    public File emptyPngFile() {
        String PNG_FILE_NAME = "empty.png";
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
        this.rawJson = rawJson;
        return this;
    }
}
