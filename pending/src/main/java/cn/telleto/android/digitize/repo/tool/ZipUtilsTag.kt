package cn.telleto.android.digitize.repo.tool

import welderex.hub.ZipUtils

/** ZipUtils 的 TAG 延遲初始化：回傳類別簡名。 */
private object ZipUtilsTag : () -> String { override operator fun invoke(): String = ZipUtils::class.java.simpleName }
