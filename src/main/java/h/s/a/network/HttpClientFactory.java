package h.s.a.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * http客户端工厂。
 * **/
public class HttpClientFactory {

    /**
     * The API gateway; the system property "tenet.baseUrl" (set by the launcher and the tests to the
     * stand-in server, e.g. http://127.0.0.1:PORT) takes its place.
     */
    public static String baseUrl = System.getProperty("tenet.baseUrl", "https://gateway.example");

    /**
     * Builds a new client on every call. No instance is cached or shared here.
     */
    public static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
