/*
 * Encrypts a string with AES and returns the result as Base64 with no line breaks. Any failure
 * yields an empty string instead of an exception.
 */
package app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * 编码
     *
     * @param bstr
     * @return String
     */
    public static String encodeBase64(byte[] bstr) {
        try {
            // NO_WRAP keeps the output on one line.
            return Base64.encodeToString(bstr, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encryptAes(String key, String content) {
        try {
            if (key != null && key.length() > 0 && content != null && content.length() > 0) {
                // The key's bytes are taken in the platform default charset and must be 16, 24 or
                // 32 bytes long; otherwise init fails and "" is returned.
                SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
                // PKCS5 padding rounds up to the next 16-byte block: 5 UTF-8 bytes become 16, and
                // 16 become 32.
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                byte[] byteContent = content.getBytes("UTF-8");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                byte[] result = cipher.doFinal(byteContent);
                return encodeBase64(result);
            }
            // A null or empty key or content returns "".
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
