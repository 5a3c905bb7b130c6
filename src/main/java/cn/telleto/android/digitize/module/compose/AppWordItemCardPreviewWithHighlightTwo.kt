package cn.telleto.android.digitize.module.compose

import welderex.hub.AppListWordModel

/**
 * Ignores the given word.
 */
val AppWordItemCardPreviewWithHighlightTwo: (AppListWordModel) -> Unit = { }
