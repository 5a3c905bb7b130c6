/*
 * Default sound-click handler that ignores the lang it receives.
 */
package cn.telleto.android.digitize.module.listen.components

object WordItemNoOpString : (String) -> Unit {
    override fun invoke(it: String) {}
}
