/*
 * Holds an internal no-argument lambda whose empty body makes each call a no-op.
 */
package cn.telleto.android.digitize.module.dict.ui

internal val CheckAudioAuthThen: () -> Unit = label@{
}
