/*
 * Wraps a MutableState<Int> as an (Int) -> Unit callback that stores each value it receives.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.MutableState

class CustomLimitSetter(private val customLimit: MutableState<Int>) : (Int) -> Unit {
    override fun invoke(it: Int) {
        customLimit.value = it
    }
}
