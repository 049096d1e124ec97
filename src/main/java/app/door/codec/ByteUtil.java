/*
 * Static helpers that turn byte arrays into log text, either as upper-case hex or as UTF-8; the
 * format methods repeat the to methods.
 */
package app.door.codec;

import java.nio.charset.StandardCharsets;

/**
 * Renders BLE frames for the log.
 */
public final class ByteUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtil() {
    }

    /**
     * Two upper-case hex digits per byte, no separator; "" for null.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // Two characters per byte, e.g. three bytes give six hex digits.
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Example: byte 0xA5 is -91 in Java. >> 4 sign-extends it to -6 and & 0x0F keeps 10,
            // which gives 'A'; the low nibble gives '5', making "A5".
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * The bytes read as UTF-8 text; "" for null.
     */
    public static String toResultString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Same as toHexString.
     */
    public static String formatBytes(byte[] bytes) {
        return toHexString(bytes);
    }

    /**
     * Same as toResultString.
     */
    public static String formatResult(byte[] bytes) {
        return toResultString(bytes);
    }
}
