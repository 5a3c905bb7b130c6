package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.FuluCkxxListFragment
import cn.telleto.android.digitize.pojo.FuluCkxxInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** Shows the touched letter of the fulu index bar and scrolls the list to it (the job of MultiTargetListener type 25). */
class FuluIndexIndicator(private val fra: FuluCkxxListFragment) {

    fun showIndexIndicator(indexIndicatorInfo: IndexIndicatorInfo) {
        val index = indexIndicatorInfo.title ?: indexIndicatorInfo.subtitle ?: return
        fra.indexTip.visibility = View.VISIBLE
        fra.indexTip.text = index
        // The slash entry selects the last item of view type 0, and a letter selects the first
        // type-0 item whose name matches, ignoring case.
        if (fra.getString(R.string.code_slash).equals(index, ignoreCase = true)) {
            val size = fra.ckxxAdapter?.dataList?.size ?: 1
            for (i in size - 1 downTo 0) {
                val item = fra.ckxxAdapter?.getItem(i) as FuluCkxxInfo?
                if (item != null && item.viewType == 0) {
                    fra.layoutManager?.scrollToPositionWithOffset(i, 0)
                    val adapter = fra.ckxxAdapter ?: return
                    adapter.selectedName = item.name
                    return
                }
            }
            return
        }
        val size = fra.ckxxAdapter?.dataList?.size ?: 0
        for (i in 0 until size) {
            val adapter = fra.ckxxAdapter
            if (adapter != null) {
                val item = adapter.getItem(i) as FuluCkxxInfo?
                if (item != null && item.viewType == 0 && item.name.equals(index, ignoreCase = true)) {
                    fra.layoutManager?.scrollToPositionWithOffset(i, 0)
                    val current = fra.ckxxAdapter ?: break
                    current.selectedName = item.name
                    break
                }
            }
        }
    }

    fun hideIndexIndicator() {
        fra.indexTip.visibility = View.GONE
    }
}
