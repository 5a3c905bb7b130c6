/*
 * A single shared no-argument callback whose invoke does nothing.
 */
package com.welderex.lib.lesson.module.fwl

internal object AuthLimitedNoop : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {}
}
