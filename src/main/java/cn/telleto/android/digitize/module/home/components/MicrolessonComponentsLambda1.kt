/*
 * Shows the page toolbar with a fixed title and empty back and search callbacks.
 */
package cn.telleto.android.digitize.module.home.components

import androidx.compose.runtime.Composable

@Composable
fun MicrolessonComponentsLambda1() {
    pageToolbar("视频微课列表", {}, {})
}
