/*
 * Scales the adapter's lazy height by 573/1017 with integer division when invoked.
 */
package cn.telleto.android.digitize.module.home.ui

class ItemHeightFunction(private val adapter: HomeLessonListActivity.MyAdapter) : Function0<Int> {
    override fun invoke(): Int {
        return (573 * (adapter.heightLazy.value as Int)) / 1017
    }
}
