/*
 * Supplies ActivityHost's simple class name as a string when it is invoked.
 */
package com.welderex.tts.api

internal object WelderexAppTtsApiTag : () -> String {
    override fun invoke(): String = ActivityHost::class.java.simpleName
}
