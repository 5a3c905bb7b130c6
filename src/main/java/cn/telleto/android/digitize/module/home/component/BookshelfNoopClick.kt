/*
 * Zero-argument click callback whose invocation has no effect at all.
 */
package cn.telleto.android.digitize.module.home.component

internal class BookshelfNoopClick : Function0<Unit> {
    override fun invoke() {}
}
