/*
 * Encrypts a string with single DES in ECB mode with PKCS5 padding and returns the ciphertext as a
 * Base64 string, or null if any step throws.
 */
package app.util;

import android.util.Base64;

import app.util.Logger;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesEncryptor {
    public DesEncryptor() {
    }

    /**
     * 加密（使用des加密，然后再结果进行base64加密，以处理中文问题）
     * @param message 需要加密的内容
     * @return 加密结果的base64
     */
    public static String desEncrypt(String message, String keyString) {
        try {
            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();
            // 取密钥的前8位
            byte rawKeyData[] = keyString.substring(0,8).getBytes();
            // 从原始密匙数据创建DESKeySpec对象
            DESKeySpec dks = new DESKeySpec(rawKeyData);
            // 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(dks);

            // Cipher对象实际完成加密操作
            //使用DES/ECB/PKCS5Padding加密方式
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, sr);
            // 正式执行加密操作
            byte[] encryptResults=cipher.doFinal(message.getBytes("UTF-8"));

            return new String(base64Encode(encryptResults));
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        return null;
    }

    public static byte[] base64Encode(byte[] s) {
        return Base64.encode(s,  2);
    }

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};


}
