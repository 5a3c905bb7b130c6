package com.welderex.framework.api

import android.os.Build
import android.text.Html
import android.text.Spanned
import java.security.MessageDigest

/**
 * String helpers of the framework: safe decoding, MD5 keys, letter checks and HTML text.
 */
class WelderexAppStringApi {
    companion object {

        /** Decodes UTF-8 bytes (dropping a leading byte-order mark); an empty string for null. */
        @JvmStatic
        fun getSafeString(bytes: ByteArray?): String {
            if (bytes == null || bytes.isEmpty()) return ""
            val start = if (bytes.size >= 3 && bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() && bytes[2] == 0xBF.toByte()) 3 else 0
            return String(bytes, start, bytes.size - start, Charsets.UTF_8)
        }

        /** Lower-case hex MD5 of the UTF-8 text; an empty string for null. */
        @JvmStatic
        fun getMD5String(text: String?): String {
            if (text == null) return ""
            val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            return digest.joinToString("") { "%02x".format(it) }
        }

        @JvmStatic
        fun isEnglishLetter(ch: Char): Boolean = ch in 'a'..'z' || ch in 'A'..'Z'

        /** True when the text is not empty and every character is an English letter. */
        @JvmStatic
        fun isEnglishLetter(text: String?): Boolean = !text.isNullOrEmpty() && text.all { isEnglishLetter(it) }

        /**
         * True when the text is English: letters plus, unless [strict], spaces and the punctuation
         * English words and phrases carry (' - . , ! ? and digits).
         */
        @JvmStatic
        @JvmOverloads
        fun isEnglish(text: String?, strict: Boolean = true): Boolean {
            if (text.isNullOrBlank()) return false
            if (!text.any { isEnglishLetter(it) }) return false
            return text.all { ch ->
                isEnglishLetter(ch) || ch == ' ' || ch == '\'' || ch == '-' ||
                    (!strict && (ch.isDigit() || ch in ".,!?;:\"()&/"))
            }
        }

        /** True when the text is a (possibly signed) whole number. */
        @JvmStatic
        fun isNumber(text: String?): Boolean = !text.isNullOrEmpty() && Regex("^-?\\d+$").matches(text)

        /** Extension form of [text2Html] for a string. */
        @JvmName("text2HtmlOf")
        fun String?.text2Html(): Spanned = text2Html(this, null)

        @JvmStatic
        @JvmOverloads
        fun text2Html(text: String?, tagHandler: Html.TagHandler? = null): Spanned {
            val source = text ?: ""
            @Suppress("DEPRECATION")
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, null, tagHandler)
            } else {
                Html.fromHtml(source, null, tagHandler)
            }
        }
    }
}
