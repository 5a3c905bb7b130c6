/*
 * Turns strings into AES ciphertext encoded as unpadded, unwrapped Base64, and back again. The
 * UTF-8 bytes of the key string are used directly as the key. Null content or key, and any
 * failure, give null.
 */
package welderex.hub;

import android.util.Base64;

import com.welderex.log.api.WelderexLogApi;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipherUtil {
    public static final int NO_FLAGS = 0;

    public static String aesDecrypt(String content, String key) {
        if (content == null || key == null){
            return null;
        }
        try {
            // The key's UTF-8 byte length must be an AES key size such as 16, 24 or 32. Any other
            // length makes init throw, which the catch turns into null.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(TextCharsets.UTF8), "AES/CBC/PKCS5PADDING");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // These flags must match the ones aesEncrypt writes with, the same unpadded, unwrapped
            // form.
            byte[] cipherText = Base64.decode(content, Base64.NO_PADDING | Base64.NO_WRAP);
            byte[] plainText = cipher.doFinal(cipherText);
            return new String(plainText, TextCharsets.UTF8);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("l33", e);
            // Failures also log the full input text.
            WelderexLogApi.INSTANCE.error("l33", "aesDecrypt error content=" + content);
            return null;
        }
    }

    public static String aesEncrypt(String content, String key) {
        if (content == null || key == null){
            return null;
        }
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(TextCharsets.UTF8), "AES/CBC/PKCS5PADDING");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] plainText = content.getBytes(TextCharsets.UTF8);
            byte[] cipherText = cipher.doFinal(plainText);
            return Base64.encodeToString(cipherText, Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception("l33", e);
            return null;
        }
    }
}
