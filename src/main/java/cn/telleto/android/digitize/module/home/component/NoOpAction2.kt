/*
 * Second callback that does nothing, also for no-argument action slots.
 */
package cn.telleto.android.digitize.module.home.component

internal class NoOpAction2 : () -> Unit { override fun invoke() {} }
