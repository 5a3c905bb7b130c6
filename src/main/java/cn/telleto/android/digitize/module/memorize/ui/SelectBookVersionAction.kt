/*
 * No-argument callback that shows the fragment's book-version dialog in the fragment's child
 * fragment manager, passing this action's book id along.
 */
package cn.telleto.android.digitize.module.memorize.ui

/**
 * 背单词 底部选择 切换词典版本
 */
class SelectBookVersionAction(private val fragment: SchoolBookSelectFragment, private val bookId: String) : () -> Unit {
    override fun invoke() {
        fragment.bookVersionDialog.show(fragment.childFragmentManager, bookId)
    }
}
