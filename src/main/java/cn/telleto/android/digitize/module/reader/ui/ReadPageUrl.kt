package cn.telleto.android.digitize.module.reader.ui

/**
 * The reading page address with its "ewds" flag added, set to 1 as the page's other flags
 * (wvrtl, wwema, coswbr) are.
 */
fun String.appendEwdsQueryParam(): String = if (contains("?")) "$this&ewds=1" else "$this?ewds=1"
