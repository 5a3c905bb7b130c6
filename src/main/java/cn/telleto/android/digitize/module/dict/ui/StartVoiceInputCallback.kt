/*
 * A callback object taking no arguments whose invoke body is empty, so calling it does nothing.
 */
package cn.telleto.android.digitize.module.dict.ui

object StartVoiceInputCallback : () -> Unit {
    override fun invoke() {

    }
}
