/*
 * String helpers: MD5 hashing to lowercase hex, two byte-to-hex encoders, and regex checks for
 * Chinese punctuation and for text made of letters plus optional spaces, digits and symbols.
 * Cleanup helpers strip HTML tags or all whitespace. Failures in hashing and in the punctuation
 * check are logged under the class's simple name and returned as null or false instead of being
 * thrown. Every regex is compiled anew on each call.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Matcher
import java.util.regex.Pattern

object StringUtils2 {
    /**
     * The simple class name is computed once, on first use, and serves as the log tag for both
     * objects.
     */
    val tagName by lazy { StringUtils2::class.java.simpleName }
    object TextUtils2 {
        val tag get() = StringUtils2.tagName

        /**
         * 字符串转md5
         */
        fun md5(string: String?): String? {
            // Null and empty input both give null, so an empty string is never hashed.
            if (string.isNullOrEmpty()) {
                return null
            }
            // Kotlin's toByteArray encodes with UTF-8, so the hash covers the UTF-8 bytes of the
            // string.
            return md5Digest(string.toByteArray())
        }

        /**
         * 字节数组转md5
         */
        fun md5Digest(pageInfo: ByteArray): String? {
            //取得信息摘要
            try {
                val digest = MessageDigest.getInstance("MD5")
                digest.update(pageInfo)
                //计算摘要
                val digestByte = digest.digest()
                // An MD5 digest is 16 bytes, so the result is 32 hex characters.
                return digestToHex(digestByte)
            } catch (e: NoSuchAlgorithmException) {
                WelderexLogApi.exception(tag, e)
            }

            return null
        }

        fun digestToHex(info: ByteArray): String {
            val sb = StringBuilder()
            for (b in info) {
                // Masking with 0xFF maps a negative byte into 0 to 255. For example, byte -1 gives
                // "ff", and byte 10 gives "a", which is padded to "0a" below.
                val hexString = Integer.toHexString(0xFF and b.toInt())
                if (hexString.length == 1) {
                    sb.append('0').append(hexString)
                } else {
                    sb.append(hexString)
                }
            }
            return sb.toString()
        }

        fun bytesToHex(bytes: ByteArray): String {
            val hexArray = "0123456789abcdef".toCharArray()
            val hexChars = CharArray(bytes.size * 2)
            for (j in bytes.indices) {
                val v = bytes[j].toInt() and 0xFF
                // The upper four bits pick the first character and the lower four the second. For
                // example, 0xAB gives 'a' from 10 and 'b' from 11; no padding step is needed.
                hexChars[j * 2] = hexArray[v.ushr(4)]
                hexChars[j * 2 + 1] = hexArray[v and 0x0F]
            }
            return String(hexChars)
        }

        /**
         * 验证字符是否为中文标点符号
         * @param isZhAppLang 为true时只匹配结尾类标点
         * @return true  是中文符号
         *
         */
        fun isChinesePunctuation(ch: Char?, isZhAppLang: Boolean): Boolean {
            // A null character counts as not punctuation.
            ch ?: return false

            // Both patterns are one character class repeated with *, and the input is a single
            // character, so the check is whether that character is in the set. The true branch
            // drops the opening marks, such as （ and “.
            val pattern = if (isZhAppLang) "^[）〉》」』﹃﹄〕…—～﹏、】，。？！：；”’]*\$"
            else "^[（）〈〉《》「」『』﹃﹄〔〕…—～﹏￥、【】，。？！：；“”‘’]*\$"
            try {
                val value = ch.toString()
                return Pattern.compile(pattern).matcher(value).matches()
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e)
            }
            return false
        }

        /**
         * 检测字符串是否只由允许的字符组成（字母始终允许）
         * @param allowSpace 是否允许空格
         * @param allowNumber 是否允许数字
         * @param allowSymbol 是否允许符号
         *
         * @return 均为允许字符返回true. 存在其他字符或为null返回false.
         */
        fun matchesAllowedChars(
            text: String?,
            allowSpace: Boolean,
            allowNumber: Boolean,
            allowSymbol: Boolean
        ): Boolean {
            // Null text is rejected.
            text ?: return false

            // The three flags pick one of eight patterns; letters are allowed in all of them.
            // Every pattern uses +, so an empty string never matches. For example, "ab 12" passes
            // only when both spaces and numbers are allowed.
            val target = if (allowNumber) {
                if (allowSpace) {
                    if (allowSymbol) {
                        "^[a-zA-Z\\d-/.!@#\$%^&*)(+={}\\[\\]\",'<>~·`?:;|… ]+$"
                    } else {
                        "^[\\da-zA-Z ]+$"
                    }
                } else {
                    if (allowSymbol) {
                        "^[a-zA-Z\\d-/.!@#\$%^&*)(+={}\\[\\]\",'<>~·`?:;|…]+$"
                    } else {
                        "^[\\da-zA-Z]+$"
                    }
                }
            } else {
                if (allowSpace) {
                    if (allowSymbol) {
                        "^[a-zA-Z-/.!@#\$%^&*)(+={}\\[\\]\",'<>~·`?:;|… ]+$"
                    } else {
                        "^[a-zA-Z ]+$"
                    }
                } else {
                    if (allowSymbol) {
                        "^[a-zA-Z-/.!@#\$%^&*)(+={}\\[\\]\",'<>~·`?:;|…]+$"
                    } else {
                        "^[a-zA-Z]+$"
                    }
                }
            }
            // matches() needs the whole text to fit the pattern, so a single disallowed character
            // anywhere gives false.
            return Pattern.compile(target).matcher(text).matches()

        }

        /**
         * Accepts letters, digits, spaces and the listed symbols; null or empty text gives false.
         */
        fun isValidText(text: String?): Boolean {
            return matchesAllowedChars(
                text,
                allowNumber = true,
                allowSpace = true,
                allowSymbol = true
            )
        }

        fun stripHtmlTags(html: String?): String? {
            var out = html
            // Null and empty input are returned unchanged and are not trimmed.
            if (html.isNullOrEmpty()) {
                return out
            }
            // 正则表达式匹配HTML标签的模式
            val regex = "<[^>]+>" // 匹配任何之间没有 > 的内容

            // 创建Pattern对象
            val pattern = Pattern.compile(regex)

            // 创建Matcher对象
            val matcher = pattern.matcher(html)

            // 替换所有的HTML标签
            out = matcher.replaceAll("")

            // 返回清理后的字符串，并去除开头和结尾的空白字符
            return out.trim()
        }

        fun removeWhitespace(str: String): String {
            // \s* also matches empty runs, but replacing those with "" changes nothing. Every
            // whitespace run is removed, so " a b " becomes "ab".
            val p: Pattern = Pattern.compile("\\s*")
            val m: Matcher = p.matcher(str)
            return m.replaceAll("")
        }
    }
}
