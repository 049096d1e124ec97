package h.s.a.network;

import java.util.concurrent.TimeUnit;

import m.z;

/**
 * http客户端工厂。
 * **/
public class HttpClientFactory {

    public static String baseUrl = "https://gateway.example";

    /**
     * Builds a new client on every call. No instance is cached or shared here.
     */
    public static z createHttpClient() {
        return new z.a()
                .d(20, TimeUnit.SECONDS)
                .N(30, TimeUnit.SECONDS)
                .L(30, TimeUnit.SECONDS)
                .c();
    }
}
