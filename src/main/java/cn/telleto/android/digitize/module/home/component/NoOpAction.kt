/*
 * Callback that does nothing, for slots that require a no-argument action.
 */
package cn.telleto.android.digitize.module.home.component

internal class NoOpAction : () -> Unit { override fun invoke() {} }
