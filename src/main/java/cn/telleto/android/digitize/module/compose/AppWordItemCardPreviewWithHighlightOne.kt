package cn.telleto.android.digitize.module.compose

import welderex.hub.AppListWordModel

/**
 * Returns no highlight index for any word.
 */
val AppWordItemCardPreviewWithHighlightOne: (AppListWordModel) -> Int? = { null }
