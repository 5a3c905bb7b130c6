/*
 * Observer that hands each emitted list to the fragment's column adapter and then calls expandAll;
 * with no adapter, nothing happens.
 */
package welderex.hub

import androidx.lifecycle.Observer

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment

class SearchListObserver(
    private val fragment: SearchEnglishTabFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val __list = value as List<Nothing>?
        fragment.columnAdapter?.setNewData(__list)
        fragment.columnAdapter?.expandAll()
    }
}
