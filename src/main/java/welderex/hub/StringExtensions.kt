// The app's missing top-level functions (replace, instr, fileNameFromUrl, tagOf, isFileExists): Small text helpers called as plain functions or extensions.
package welderex.hub

import java.io.File

/** [text] with every [oldValue] replaced by [newValue]; null text gives "". */
fun replace(text: String?, oldValue: String, newValue: String): String = text?.replace(oldValue, newValue) ?: ""

/** Whether the text contains [other]. */
fun String.instr(other: String, ignoreCase: Boolean = false): Boolean = contains(other, ignoreCase)

/** The last path segment of a URL, without query or fragment: ".../dict/abc.zip?x=1" gives "abc.zip". */
fun String.fileNameFromUrl(): String = substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/')

/** A log tag for [owner]: its class's simple name (a companion object gives its outer class's). */
fun tagOf(owner: Any): String {
    val type = owner as? Class<*> ?: owner.javaClass
    return if (type.simpleName == "Companion" && type.enclosingClass != null) type.enclosingClass.simpleName else type.simpleName
}

/** Whether a file exists at [path]. */
fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
