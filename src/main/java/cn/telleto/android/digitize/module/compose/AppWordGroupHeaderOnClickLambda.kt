/*
 * Wraps another zero-argument callback and runs it on each invoke. It adds no behavior of its own
 * and returns whatever that callback returns.
 */
package cn.telleto.android.digitize.module.compose

import kotlin.jvm.internal.Lambda

internal class AppWordGroupHeaderOnClickLambda(private val onClick: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = onClick.invoke()
}
