/*
 * Callback that reads ActivityHost.status when invoked and discards the value.
 */
package com.welderex.tts.api

internal object WelderexAppTtsApiOnTtsEngineStart : () -> Unit {
    override fun invoke() {
        val value = ActivityHost.status
    }
}
