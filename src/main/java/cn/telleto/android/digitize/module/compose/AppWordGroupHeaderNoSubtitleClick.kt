/*
 * A shared, stateless click handler that does nothing and returns Unit.
 */
package cn.telleto.android.digitize.module.compose

import kotlin.jvm.internal.Lambda

internal object AppWordGroupHeaderNoSubtitleClick : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = Unit
}
