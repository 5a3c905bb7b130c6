package cn.telleto.android.digitize.repo.web.js

/**
 * WordPageJsInterface 的日志标签
 */
internal val WordPageJsInterfaceTag = { "WordPageJsInterface" }
