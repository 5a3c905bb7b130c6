// The scene image index list's scroll listener: like RecyclerScrollListener for the word index, it keeps the side index bar on the first visible row's section.
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageListFragment
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.widgets.QuickIndexBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class IndexScrollListener(private val fragment: SceneImageListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (fragment.view == null) return
        val adapter = fragment.adapter
        val data = adapter.data
        var position = fragment.rvLayoutManager.findFirstVisibleItemPosition() - adapter.headerLayoutCount
        if (position < 0 || position >= data.size) return
        // The section is the nearest header row at or above the first visible row.
        while (position >= 0 && data[position] !is WordDiscriminationHeaderInfo) position--
        val header = (if (position >= 0) data[position] else null) as? WordDiscriminationHeaderInfo ?: return
        if (header.headText.isBlank()) return
        (fragment.findCachedView(R.id.qib_index_scroller) as? QuickIndexBar)?.setmTouchIndexSimple(header.headText)
    }
}
