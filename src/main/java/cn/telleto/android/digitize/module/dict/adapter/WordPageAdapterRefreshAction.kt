/*
 * Refresh callback; invoking it redraws every item of the adapter.
 */
package cn.telleto.android.digitize.module.dict.adapter

internal class WordPageAdapterRefreshAction(private val adapter: WordPageAdapter) : Function0<Unit> {
    override fun invoke() {
        adapter.notifyDataSetChanged()
    }
}
