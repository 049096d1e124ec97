// Stand-in for com.meltevel.security.MsnKit (the vendor's closed request-security library, not
// served): encodes the request's "data" field and makes its "sign" header. The stand-in server
// (stubs/server, StandInServer) reads the same encoding:
//   method02(json) = Base64 (standard alphabet, padded, no line breaks) of the UTF-8 bytes; reversible.
//   method01(text) = lower-case hex SHA-256 of the UTF-8 bytes of the sign string.
// This is a plain reversible encoding, not a cipher.
package com.meltevel.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public final class MsnKit {

    private MsnKit() {
    }

    /**
     * Signature of the sign string "tp=..&ver=..&times=..&reqid=..&token=..&data=..".
     */
    public static String method01(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encodes the JSON data sent as the "data" form field.
     */
    public static String method02(String data) {
        return Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8));
    }
}
