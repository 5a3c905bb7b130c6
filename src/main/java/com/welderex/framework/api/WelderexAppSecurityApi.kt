/*
 * Encrypts and decrypts strings with AES, taking the key bytes from secretKey in
 * ConstantsHolder.CHARSET and carrying the ciphertext as Base64 without padding or line breaks.
 * Both methods return null on empty input or any exception, which is logged; a key whose encoded
 * length is not 16, 24 or 32 bytes makes cipher init throw and so also gives null.
 */
package com.welderex.framework.api

import android.util.Base64
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ConstantsHolder
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class WelderexAppSecurityApi {
    companion object {

        fun aesDecrypt(base64Data: String?, secretKey: String?): String?{
            if(base64Data == null || base64Data.isEmpty() || secretKey == null || secretKey.isEmpty()){
                return null
            }

            return try {
                // These flags must match the ones aesEncrypt uses, so its output can be decoded
                // here.
                val encrypted = Base64.decode(base64Data, Base64.NO_PADDING or Base64.NO_WRAP)

                // 创建密码器
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")

                // 解密需要 SecretKey
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(secretKey.toByteArray(ConstantsHolder.CHARSET), "AES"))

                // 解密
                val decrypted = cipher.doFinal(encrypted)

                String(decrypted, ConstantsHolder.CHARSET)
            }catch(e: Exception){
                WelderexLogApi.exception(ConstantsHolder.TAG, e)
                null
            }
        }

        fun aesEncrypt(data: String?, secretKey: String?): String?{
            if(data == null || data.isEmpty() || secretKey == null || secretKey.isEmpty()){
                return null
            }
            return try {
                // 创建密码器
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(secretKey.toByteArray(ConstantsHolder.CHARSET), "AES"))

                val encrypted = cipher.doFinal(data.toByteArray(ConstantsHolder.CHARSET))
                // Base64 without padding or wrapping gives a single line that aesDecrypt reads
                // with the same flags.
                Base64.encodeToString(encrypted,Base64.NO_PADDING or Base64.NO_WRAP)
            }catch(e: Exception){
                WelderexLogApi.exception(ConstantsHolder.TAG, e)
                null
            }
        }

    }

}
