/*
 * A suspending step that hides the fragment's loading indicator and returns what hideLoading
 * returns.
 */
package cn.telleto.android.digitize.module.dict.ui

internal class LoadingHider(private val fragment: WordPageFragment) {
    suspend fun run() = fragment.hideLoading()
}
