/*
 * Sends form data and file parts to a server method and reports the outcome through an
 * HttpCallback on the Android main thread. uploadItem and prepareAndUpload first number each part
 * and swap missing files for empty placeholder files in the cache directory. They send images that
 * need a watermark through PhotoWatermarker, and only after that does uploadFiles build the
 * multipart parts and send the request. uploadSingleFile skips this preparation, and both send
 * paths run the reply through isSuccessResponse before calling onSuccess.
 */
package h.s.a.network;

import android.content.Context;

import com.deliyun.community.http.bean.ResponseResult;
import com.syvofen.tenet.config.AppConfig;
import com.meltevel.community.common.util.Utils;

import app.core.response.ResponseParser;
import app.http.BaseUrlRequests;
import app.client.core.http.callback.HttpCallback;
import h.s.a.m.b.MultipartUtils;
import app.util2.FileUtils;
import app.util2.PhotoWatermarker;
import app.util2.StringUtils2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UploadManager {
    public static UploadManager instance;

    /**
     * Creates the single instance lazily. The second null check inside the lock stops two threads
     * that both passed the first check from each constructing one.
     */
    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * The boolean from isSuccessResponse is discarded, so onSuccess runs for any reply. The call
     * matters only for what ResponseParser.handleAuthFailure does with the status code.
     */
    private void handleSuccess(HttpCallback callback, String s) throws Throwable {
        isSuccessResponse(s);
        if (callback != null) {
            callback.onSuccess(s);
        }
    }

    private void handleUploadSuccess(HttpCallback callback, String s) throws Throwable {
        isSuccessResponse(s);
        if (callback != null) {
            callback.onSuccess(s);
        }
    }

    /**
     * 是否正常数据·
     **/
    public final boolean isSuccessResponse(String s) {
        // A new Gson parses each reply, and a null result or any exception while parsing or
        // checking yields false.
        try {
            com.google.gson.Gson mapper = new com.google.gson.Gson();
            ResponseResult result = mapper.fromJson(s, ResponseResult.class);
            if (result != null) {
                return ResponseParser.handleAuthFailure(result.getStatusCode());
            }
        } catch (Exception e) {
        }
        return false;
    }

    public final File createPlaceholderFile(Context context, MultipartUtils multipartUtils) {
        try {
            File file = null;
            // Image is checked before audio, and each kind uses a fixed name. Every missing image
            // therefore shares one empty.png, and any other kind returns null.
            if (multipartUtils.isImage()) {
                file = new File(context.getCacheDir(), "empty.png");
                FileUtils.createFile(file);
                return file;
            } else if (multipartUtils.isAudio()) {
                file = new File(context.getCacheDir(), "empty.wav");
                FileUtils.createFile(file);
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 请求指定 URL。
     * **/
    public void uploadSingleFile(String url, String file, HttpCallback callback) {
        // The file string is the JSON sent as the request's data. No file part is attached here.
        BaseUrlRequests.create(url)
                .setCacheValidTime(file)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> handleSuccess(callback, s),
                        s -> {
                            if (callback != null) {
                                callback.onError(new Exception(s));
                            }
                        });
    }

    /**
     * 上传文件和数据到指定 URL。自动处理图片添加水印或创建占位符文件。
     **/
    public void uploadItem(String url, String item, MultipartUtils multipartUtils, HttpCallback callback) {
        // A mutable ArrayList is used because prepareAndUpload may write parts back into the list
        // with set.
        List<MultipartUtils> list = new ArrayList<>();
        list.add(multipartUtils);
        prepareAndUpload(url, item, list, callback);
    }

    public void prepareAndUpload(String url, String item, List<MultipartUtils> files, HttpCallback callback) {
        // A null or empty list skips preparation, and uploadFiles then sends the data with no file
        // parts.
        if (files == null || files.isEmpty()) {
            uploadFiles(url, item, files, callback);
            return;
        }

        //1. 准备文件，和需要打水印的图片
        {
            final List<MultipartUtils> pending = new ArrayList<>();
            // Parts are numbered 1, 2, 3 in list order, counting parts that are skipped later.
            int index = 1;
            for (MultipartUtils multipartUtils : files) {
                multipartUtils.setIndex(index++);
                // 如果文件不存在，创建一个占位符文件
                File file = new File(multipartUtils.getPath());
                boolean empty = false;
                // An empty path and a file that is not on disk both count as missing. empty then
                // stops a placeholder image from being watermarked.
                if (StringUtils2.isEmpty(multipartUtils.getPath()) || !file.exists()) {
                    file = createPlaceholderFile(Utils.getApp(), multipartUtils);
                    empty = true;
                }
                // A part that is neither image nor audio and has no real file gets no path.
                if (null == file) {
                    // The skipped part stays in files, so uploadFiles still builds a part from its
                    // unchanged path.
                    continue;
                }
                //如果是图片，添加水印
                if (multipartUtils.isImage()) {
                    // Images that need a watermark keep their original path for now. Other images,
                    // placeholders and non-images take the resolved absolute path.
                    if (multipartUtils.needsWatermark() && !empty) {
                        pending.add(multipartUtils);
                    } else {
                        multipartUtils.setPath(file.getAbsolutePath());
                    }
                } else {
                    multipartUtils.setPath(file.getAbsolutePath());
                }
            }

            if (pending.size() > 0) {//处理水印
                final ArrayList<File> fileList = new ArrayList<>();
                for (MultipartUtils multipartUtils : pending) {
                    fileList.add(new File(multipartUtils.getPath()));
                }
                //需要处理水印
                new PhotoWatermarker(Utils.getApp(), AppConfig.getAppLogo(), new PhotoWatermarker.WatermarkCallback() {
                    @Override
                    public void onSuccess(ArrayList<File> images) {
                        // Results are matched to pending by position, so the watermarker must
                        // return them in fileList order. More results than pending entries would
                        // throw IndexOutOfBoundsException.
                        for (int i = 0; i < images.size(); i++) {
                            pending.get(i).setPath(images.get(i).getAbsolutePath());
                        }
                        // pending holds the same objects as files, so the setPath calls above
                        // already change the parts that are uploaded.
                        for (MultipartUtils multipartUtils : pending) {
                            int indexOf = files.indexOf(multipartUtils.getKey());
                            if (indexOf != -1) {
                                files.set(indexOf, multipartUtils);
                            }
                        }
                        // Forwarded only after the path of every pending part has been set.
                        forwardUpload(UploadManager.this, url, item, files, callback);

                    }

                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.onError(new Exception("处理失败"));
                        }
                    }
                }).processImages(fileList);
            } else {
                // With nothing to watermark, the upload starts at once with the resolved paths.
                uploadFiles(url, item, files, callback);
            }
        }
    }

    public static void forwardUpload(UploadManager uploadManager, String url, String item, List<MultipartUtils> files, HttpCallback callback) {
        uploadManager.uploadFiles(url, item, files, callback);
    }

    public final void uploadFiles(String url, String item, List<MultipartUtils> files, HttpCallback callback) {
        // 构建 Multipart 部分
        List<rxhttp.wrapper.entity.UpFile> parts = new ArrayList<>();

        if(null!=files) {
            for (MultipartUtils multipartUtils : files) {
                if (multipartUtils == null) {
                    continue;
                }
                // Each part takes its form name and path from the entry and its file name from the
                // last path segment, so /cache/empty.png is sent as empty.png.
                rxhttp.wrapper.entity.UpFile part = new rxhttp.wrapper.entity.UpFile(multipartUtils.getFormName(), multipartUtils.getPath());
                File file = new File(multipartUtils.getPath());
                part.setFilename(file.getName());
                parts.add(part);
            }
        }

        BaseUrlRequests.create(url)
                .setCacheValidTime(item)
                .addParts(parts)
                .asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> handleUploadSuccess(callback, s),
                        s -> {
                            if (callback != null) {
                                callback.onError(new Exception(s));
                            }
                        });
    }
}
