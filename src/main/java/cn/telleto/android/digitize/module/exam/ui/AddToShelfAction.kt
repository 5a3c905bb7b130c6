/*
 * A function object that simply calls the wrapped onAddToShelf callback when invoked.
 */
package cn.telleto.android.digitize.module.exam.ui

/**
 * 加入书架的点击，转发给 onAddToShelf
 */
class AddToShelfAction(
    private val onAddToShelf: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onAddToShelf.invoke()
    }
}
