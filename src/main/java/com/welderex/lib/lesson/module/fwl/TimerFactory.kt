/*
 * A singleton factory that creates a new java.util.Timer on every invoke.
 */
package com.welderex.lib.lesson.module.fwl

import java.util.Timer

internal object TimerFactory : kotlin.jvm.functions.Function0<Timer> {
    override fun invoke(): Timer = Timer()
}
