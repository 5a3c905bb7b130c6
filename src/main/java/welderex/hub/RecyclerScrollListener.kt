// The app's RecyclerScrollListener: the word index list's scroll listener; like WordIndexListScrollListener it keeps the side index bar on the first visible row's section.
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment
import cn.telleto.android.digitize.pojo.WordIndexHeaderInfo

class RecyclerScrollListener(private val fragment: WordsIndexListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (fragment.view == null) return
        // A drag closes the search input panel when the search screen hosts the list.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (fragment.activity as? WordSearchActivity)?.closeInputPanel()
        }
        val adapter = fragment.getAdapter()
        val data = adapter.data
        var position = fragment.getLayoutManager().findFirstVisibleItemPosition() - adapter.headerLayoutCount
        if (position < 0 || position >= data.size) return
        // The section is the nearest header row at or above the first visible row.
        while (position >= 0 && data[position] !is WordIndexHeaderInfo) position--
        val header = (if (position >= 0) data[position] else null) as? WordIndexHeaderInfo ?: return
        val name = header.name ?: return
        fragment.binding.qibIndexScroller.setmTouchIndexSimple(name)
        adapter.selectedHeaderName = name
    }
}
