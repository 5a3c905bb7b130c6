/*
 * Singleton no-op for the card's favorite callback; it ignores all three arguments.
 */
package cn.telleto.android.digitize.module.home.component

/** DictionaryCard 收藏回调的默认值：空实现 */
private object DictionaryCardFavoriteCallback : (Long?, Long?, Boolean) -> Unit {
    override fun invoke(exampleUwid: Long?, parentUwid: Long?, favorited: Boolean) = Unit
}
