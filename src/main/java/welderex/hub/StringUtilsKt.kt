/*
 * String helpers for file names, text cleanup, JSON and app assets. The name helpers split a path
 * at its last slash and its last dot, and hashedFileName joins the MD5 of the base name to the
 * extension. Text cleanup chains cleanText, removeDiacritics and a letter filter. Most helpers
 * catch exceptions and fall back to the input, an empty value or null; listAssetFiles declares
 * IOException instead.
 */
package welderex.hub

import android.content.Context
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseApplication
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.text.Normalizer
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun String.hashedFileName(): String {
    return try {
        // For "a/b/photo.jpg" this gives md5("photo") + ".jpg". With no dot, both substrings fail,
        // so the result is the MD5 of the whole string with no extension.
        extractBaseName().md5() + try {
            substring(lastIndexOf("."))
        } catch (e: Exception) {
            ""
        }
    } catch (e: Exception) {
        this
    }
}

fun String.removePathPrefix(): String {
    return try {
        // With no slash, lastIndexOf gives -1, so the whole string is kept.
        this.substring(lastIndexOf("/") + 1)
    } catch (e: Exception) {
        this
    }
}

fun String.extractBaseName(): String {
    return try {
        // For "dir/file.tar.gz" this gives "file.tar". With no dot, the end index is -1, substring
        // throws, and the input is returned.
        this.substring(lastIndexOf("/") + 1, lastIndexOf("."))
    } catch (e: Exception) {
        this
    }
}


fun String.removeDiacritics(): String {
    // NFD splits an accented letter into its base letter plus combining marks, and the pattern
    // then deletes those marks, so "é" becomes "e".
    val normalized: String = Normalizer.normalize(this, Normalizer.Form.NFD)
    val pattern: Pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+")
    return pattern.matcher(normalized).replaceAll("")
}


fun String.normalizeText(keepSpaces: Boolean): String {
    val clean = if (keepSpaces) {
        // 保留空格的版本：
        // ' (U+0027): 英文单引号/撇号
        // ’ (U+2019): 右单引号/印刷体撇号
        "[^A-Za-z'’ ]+"
    } else {
        // 不保留空格的版本：
        // 只保留英文字母 A-Z、a-z 和撇号
        "[^A-Za-z'’]+"
    }.toRegex()

    // Diacritics are stripped before filtering so accented letters survive as plain ones. For
    // example, "Café, don't!" with keepSpaces gives "cafe don't".
    return cleanText().removeDiacritics().replace(clean, "").lowercase()
}


//是否为json数据
fun String.isJsonString(): Boolean {
    if (this.isBlank()) return false
    return try {
        // Only the first non-space character is checked; the text is not parsed.
        this.trim().startsWith("{") || this.trim().startsWith("[")
    } catch (e: JSONException) {
        false
    }
}

fun CharSequence.insertSoftHyphens(): CharSequence {
    if (length <= 6) return this

    val result = StringBuilder()
    this.forEachIndexed { index, char ->
        result.append(char)
        val position = index + 1 // 位置从 1 开始计数

        // 每 6 个字符插入软连字符，但不在最后一个字符后插入
        if (position % 6 == 0 && index < length - 1) {
            result.append('\u00AD') // Unicode 软连字符
        }
    }

    return result.toString()
}


/**
 * English search key as the vector index expects it: trimmed, full-width letters, digits and
 * signs (U+FF01..U+FF5E) turned into their ASCII forms, curly apostrophes into straight ones.
 */
fun String.checkOvEngJXFChange(): String {
    val sb = StringBuilder(length)
    for (c in cleanText()) {
        sb.append(
            when (c) {
                in '\uFF01'..'\uFF5E' -> c - 0xFEE0
                '\u3000' -> ' '
                '\u2019', '\u2018' -> '\''
                else -> c
            }
        )
    }
    return sb.toString()
}

fun String.cleanText(): String {
    // Trims, then turns every U+00A0 into a plain space.
    return trim()
        .replace("\u00A0", " ") // 替换不间断空格为普通空格
}

//将 List 转换为 JSON 字符串

fun List<String>.toJsonString(): String {
    return try {
        AppResourceBuilder.getInstance()
        // Any failure gives an empty string rather than "[]".
        Gson().toJson(this)
    } catch (e: Exception) {
        ""
    }
}

//将 JSON 字符串转换为 List<String>
fun String.toStringList(): List<String> {
    return try {
        if (this.isNotEmpty()) {
            JSONArray(this).let { array ->
                List(array.length()) { index ->
                    array.optString(index)
                }
            }
        } else {
            emptyList()
        }
    } catch (e: Exception) {
        emptyList()
    }
}

//将字符串转换为 JSON 对象
fun String.toJsonObject(): JSONObject? {
    return try {
        JSONObject(this)
    } catch (e: Exception) {
        null
    }
}


//计算字符串的 MD5 哈希值
fun String.md5(): String {
    return try {
        // If the API returns null or throws, the input comes back unhashed.
        WelderexAppStringApi.getMD5String(this) ?: this
    } catch (e: Exception) {
        this
    }
}

fun String.isHttpUrl(): Boolean {
    return this.startsWith("https://") || this.startsWith("http://")
}

fun String.fileExists(): Boolean = WelderexAppFileApi.isFileExist(this)

@Throws(IOException::class)
fun listAssetFiles(path: String): ArrayList<String> {
    val context: Context = AppBaseApplication.getInstance()
    val filePaths = ArrayList<String>()
    val files = context.assets.list(path) ?: return filePaths
    for (file in files) {
        val subPath = if (path.isEmpty()) file else "$path/$file"
        val subFiles = context.assets.list(subPath)
        // An entry with children is treated as a folder and walked recursively. An entry that
        // lists nothing, including an empty folder, is added as a path.
        if (subFiles != null && subFiles.isNotEmpty()) {
            filePaths.addAll(listAssetFiles(subPath))
        } else {
            filePaths.add(subPath)
        }
    }
    return filePaths
}

fun String.openAsset(): InputStream? {
    return try {
        // The caller must close the returned stream.
        AppBaseApplication.getInstance().assets.open(this)
    } catch (e: Exception) {
        null
    }
}

fun String.readAssetBytes(): ByteArrayInputStream? {
    return try {
        // Reads the whole asset into memory; use closes the asset stream, and any failure gives
        // null.
        AppBaseApplication.getInstance().assets.open(this).use { inputStream ->
            ByteArrayInputStream(inputStream.readBytes())
        }
    } catch (e: Exception) {
        null
    }
}
