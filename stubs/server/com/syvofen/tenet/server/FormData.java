// Part of the stand-in for the app's HTTP backend: reads the POST body the app sends, either
// application/x-www-form-urlencoded (data=...) or multipart/form-data (data field + file parts).
package com.syvofen.tenet.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class FormData {

    private FormData() {
    }

    static ApiRequest read(HttpExchange exchange) throws IOException {
        ApiRequest request = new ApiRequest();
        byte[] body = StandInServer.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            readMultipart(request, body, boundary(type));
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && StandInServer.urlDecode(pair.substring(0, eq)).equals("data")) {
                    request.rawData = StandInServer.urlDecode(pair.substring(eq + 1));
                }
            }
        }
        return request;
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                String b = piece.substring("boundary=".length());
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw new IllegalArgumentException("multipart without boundary");
    }

    /** Parts are separated by "--boundary"; each has headers, a blank line, then its bytes. */
    private static void readMultipart(ApiRequest request, byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char, so indexes in the text are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = text.indexOf("\r\n\r\n", start);
            String headers = text.substring(start, headerEnd);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                request.addFile(name, new ApiRequest.Upload(filename, content));
            } else if ("data".equals(name)) {
                request.rawData = new String(content, StandardCharsets.UTF_8);
            }
            pos = next + 2;
        }
    }

    private static String attribute(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        return new String(headers.substring(from, headers.indexOf('"', from)).getBytes(StandardCharsets.ISO_8859_1),
                StandardCharsets.UTF_8);
    }
}
