/*
 * Keeps the side index bar of the appendix word list in step with scrolling. On each scroll state
 * change it takes the first visible item and shows its section name on the index bar and as the
 * adapter's selected name. When the user starts dragging, it also hides the input panel and the
 * soft keyboard.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.ui.FuluWordsListFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.pojo.FuluIndexInfo
import com.welderex.framework.api.WelderexAppKeyboardApi

/**
 * 附录词表滑动监听，滑动时同步右侧索引栏
 *
 */
class WordListScrollListener(val fragment: FuluWordsListFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // A null view means the fragment has no layout, so the steps below are skipped.
        if (fragment.view == null) {
            return
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (fragment.activity is WordSearchActivity) {
                (fragment.activity as WordSearchActivity).hideInputPanel()
            }
            WelderexAppKeyboardApi.hideKeyboard(recyclerView)
        }

        // A null layout manager makes pos null, and position 0 is used instead.
        val pos = fragment.layoutManager?.findFirstVisibleItemPosition()

        val adapter = fragment.adapter
        val item = adapter.getItem(pos?: 0) as FuluIndexInfo?
        if (item != null) {
            // A view type 0 item supplies its own name. Any other row is mapped by
            // getSectionPosition to a section position, and the item there supplies the name.
            if (item.viewType == 0) {
                fragment.indexBar?.setmTouchIndexSimple(item.name.toString())
                fragment.adapter.setSelectedName(item.name)
            } else {
                // This uses the same fallback to 0 as the lookup above, so both branches read the
                // same position.
                val lastItem=pos?: 0
                val nearbyIndex = fragment.adapter.getSectionPosition(lastItem)
                val nearbyIndexInfo = fragment.adapter.getItem(nearbyIndex) as FuluIndexInfo?
                if (nearbyIndexInfo != null) {
                    fragment.indexBar?.setmTouchIndexSimple(nearbyIndexInfo.name.toString())
                    fragment.adapter.setSelectedName(nearbyIndexInfo.name)
                }
            }
        }
    }
}
