/*
 * An empty () -> Unit lambda that previews pass as a do-nothing callback.
 */
package cn.telleto.android.digitize.module.compose

val PreviewErrorStateCallback = {}
