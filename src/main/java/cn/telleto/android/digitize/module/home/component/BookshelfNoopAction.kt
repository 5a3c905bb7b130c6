/*
 * Zero-argument callback that does nothing, usable as a placeholder action.
 */
package cn.telleto.android.digitize.module.home.component

internal class BookshelfNoopAction : Function0<Unit> {
    override fun invoke() {}
}
