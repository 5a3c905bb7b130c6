/*
 * Adapts the card's click to the item's onWordClick by calling it unchanged.
 */
package cn.telleto.android.digitize.module.listen.components

class WordItemWordClick(private val onWordClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onWordClick()
    }
}
