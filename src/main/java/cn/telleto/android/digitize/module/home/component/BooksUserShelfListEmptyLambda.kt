/*
 * Declares two separate no-op actions that have no effect when invoked.
 */
package cn.telleto.android.digitize.module.home.component

private object BooksUserShelfListEmptyLambda : () -> Unit {
    override fun invoke() {
    }
}

private object BooksUserShelfListEmptyLambda2 : () -> Unit {
    override fun invoke() {
    }
}
