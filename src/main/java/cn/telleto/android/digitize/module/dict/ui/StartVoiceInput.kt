/*
 * Holds a lambda visible only in this file; its empty body does nothing when called.
 */
package cn.telleto.android.digitize.module.dict.ui

private val StartVoiceInput: () -> Unit = label@{

    }
