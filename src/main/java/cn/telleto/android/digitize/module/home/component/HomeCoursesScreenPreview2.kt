package cn.telleto.android.digitize.module.home.component

/**
 * Preview 用的空回调
 */
internal val previewNoOp: () -> Unit = {}
