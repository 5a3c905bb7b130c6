/*
 * Back action that calls the pop callback if one was given and does nothing otherwise.
 */
package cn.telleto.android.digitize.module.dict.ui

class SearchResultBackHandler(
    private val onPopCallback: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        onPopCallback?.invoke()
    }
}
