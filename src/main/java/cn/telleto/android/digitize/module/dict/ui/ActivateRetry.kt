/*
 * A no-argument callback that reloads the fragment's word data each time it is invoked.
 */
package cn.telleto.android.digitize.module.dict.ui

internal class ActivateRetry(private val fragment: WordPageFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadWordData()
    }
}
