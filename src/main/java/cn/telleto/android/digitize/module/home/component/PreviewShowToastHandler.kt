package cn.telleto.android.digitize.module.home.component

/**
 * 预览辅助函数，用于显示Toast
 * 注意：预览模式下不使用 Toast，直接忽略
 */
val PreviewShowToastHandler: (String) -> Unit = { }
