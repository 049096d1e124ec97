/*
 * Adds the headers and signature for API calls. signRequest collects tp, ver, a timestamp in
 * seconds, a fresh request id and the current token (empty when TokenManager has none) into the
 * request headers. It then passes those headers with the data string to buildSign, and finally
 * adds channel and appIden from the static fields that AppContext fills. encryptData passes
 * non-empty payloads through MsnKit.method02. The static directory fields are written by
 * AppContext and are not read here.
 */
package app.core;

import android.text.TextUtils;

import com.meltevel.security.MsnKit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.cache.token.TokenInfo;
import app.cache.token.TokenManager;

import okhttp3.Headers;

import rxhttp.wrapper.param.FormParam;

public class RequestSigner {
    public static RequestSigner instance;

    public static String appId = "";
    public static String channel = "";

    public static String rootDir = "";
    public static String primaryDir = "";
    public static String secondaryDir = "";

    /**
     * Creates one shared instance on first use, checking again inside the class lock so that two
     * racing threads build only one.
     */
    public static RequestSigner getInstance() {
        if (instance == null) {
            synchronized (RequestSigner.class) {
                if (instance == null) {
                    instance = new RequestSigner();
                }
            }
        }
        return instance;
    }

    public void signRequest(FormParam request, final String data) {
        TokenInfo tokenInfo = TokenManager.getInstance().getTokenInfo();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("tp", "1");
        headerMap.put("ver", "3.0");
        // Seconds since the epoch: for example, 1700000000123 ms becomes "1700000000".
        headerMap.put("times", String.valueOf(System.currentTimeMillis() / 1000));
        headerMap.put("reqid", newRequestId());
        if (tokenInfo == null || TextUtils.isEmpty(tokenInfo.getToken())) {
            headerMap.put("token", "");
        } else {
            headerMap.put("token", tokenInfo.getToken());
        }
        request.addAllHeader(headerMap);
        // buildSign reads the fields placed in headerMap back from request.getHeaders(), so it has to come
        // after o(headerMap).
        request.addHeader("sign", buildSign(request.getHeaders(), data));
        request.addHeader("channel", channel);
        request.addHeader("appIden", appId);
    }

    public final String newRequestId() {
        // A random UUID with its four hyphens removed, leaving 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    public String encryptData(final String data) {
        // Null or empty data is returned unchanged, so an empty payload is signed and sent as it
        // is.
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        return MsnKit.method02(data);
    }

    /**
     * Signs a fixed field order, e.g. "tp=1&ver=3.0&times=1700000000&reqid=<32
     * hex>&token=&data=<data>". A null data appends "null".
     */
    public final String buildSign(Headers headers, final String data) {
        StringBuffer signKeyBuilder = new StringBuffer();
        signKeyBuilder.append("tp=").append(headers.get("tp"));
        signKeyBuilder.append("&ver=").append(headers.get("ver"));
        signKeyBuilder.append("&times=").append(headers.get("times"));
        signKeyBuilder.append("&reqid=").append(headers.get("reqid"));
        String token = headers.get("token");
        // A missing token header, which comes back as null, is signed as an empty value rather
        // than as the text "null".
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        signKeyBuilder.append("&token=").append(token);
        signKeyBuilder.append("&data=").append(data);
        return MsnKit.method01(signKeyBuilder.toString());
    }
}
