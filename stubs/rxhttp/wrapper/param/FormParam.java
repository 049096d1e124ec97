// Stand-in for RxHttp's rxhttp.wrapper.param.FormParam (not on Maven Central): form fields and file
// parts, sent form-urlencoded, or multipart/form-data when there are parts.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.utils.BuildUtil;

public class FormParam extends AbstractParam<FormParam> {

    private List<KeyValuePair> bodyParam;
    private List<MultipartBody.Part> parts;

    public FormParam(String url, Method method) {
        super(url, method);
    }

    public FormParam add(String key, Object value) {
        if (bodyParam == null) bodyParam = new ArrayList<>();
        bodyParam.add(new KeyValuePair(key, value));
        return this;
    }

    public FormParam addFile(String key, File file) {
        return addFile(new UpFile(key, file));
    }

    public FormParam addFile(UpFile upFile) {
        RequestBody body = RequestBody.create(upFile.getFile(), BuildUtil.getMediaType(upFile.getFilename()));
        return addPart(MultipartBody.Part.createFormData(upFile.getKey(), upFile.getFilename(), body));
    }

    /**
     * Each element may be a File, a path String or an UpFile; nulls are skipped.
     */
    public FormParam addFiles(String key, List<?> files) {
        if (files == null) return this;
        for (Object f : files) {
            if (f instanceof File) {
                addFile(key, (File) f);
            } else if (f instanceof String) {
                addFile(key, new File((String) f));
            } else if (f instanceof UpFile) {
                addFile((UpFile) f);
            }
        }
        return this;
    }

    public FormParam addFiles(List<? extends UpFile> upFiles) {
        if (upFiles == null) return this;
        for (UpFile upFile : upFiles) {
            addFile(upFile);
        }
        return this;
    }

    public FormParam addPart(MultipartBody.Part part) {
        if (parts == null) parts = new ArrayList<>();
        parts.add(part);
        return this;
    }

    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    public List<MultipartBody.Part> getParts() {
        return parts;
    }

    public FormParam removeAllBody() {
        if (bodyParam != null) bodyParam.clear();
        return this;
    }

    @Override
    public RequestBody getRequestBody() {
        boolean multipart = parts != null && !parts.isEmpty();
        if (!multipart) {
            FormBody.Builder form = new FormBody.Builder();
            if (bodyParam != null) {
                for (KeyValuePair pair : bodyParam) {
                    form.add(pair.getKey(), String.valueOf(pair.getValue()));
                }
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (bodyParam != null) {
            for (KeyValuePair pair : bodyParam) {
                multi.addFormDataPart(pair.getKey(), String.valueOf(pair.getValue()));
            }
        }
        if (parts != null) {
            for (MultipartBody.Part part : parts) {
                multi.addPart(part);
            }
        }
        return multi.build();
    }
}
