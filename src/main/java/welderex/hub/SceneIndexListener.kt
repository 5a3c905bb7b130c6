/*
 * Keeps a scene image list in step with an index: each reported entry shows the centre tip with
 * its text and scrolls the fragment's list to the matching item, and releasing the touch hides the
 * tip.
 */
package welderex.hub

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageListFragment
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.widgets.QuickIndexBar
import com.chad.library.adapter.base.entity.MultiItemEntity

class SceneIndexListener(
    private val fragment: SceneImageListFragment,
) : OnLetterUpdateListener {
    // 索引下标有变化时，在中央显示相应下标
    override fun onLetterUpdate(indexIndicatorInfo: IndexIndicatorInfo) {
        // The title is used before the subtitle. When both are null, nothing is shown or scrolled.
        val indexText = indexIndicatorInfo.title ?: indexIndicatorInfo.subtitle ?: return
        val scollerTipView = fragment.findCachedView(R.id.tv_index_scroller_tip) as AppCompatTextView
        scollerTipView.visibility = View.VISIBLE
        scollerTipView.text = indexText
        val adapter = fragment.adapter
        val layoutManager = fragment.rvLayoutManager
        // The code_slash entry is compared ignoring case. It jumps to the last item of view type
        // 101, found by scanning backwards from the end.
        if (fragment.getString(R.string.code_slash).equals(indexText, true)) {
            for (currentIndex in adapter.data.size - 1 downTo 0) {
                if (adapter.getItem(currentIndex) != null && adapter.getItemViewType(currentIndex) == 101) {
                    layoutManager.scrollToPositionWithOffset(currentIndex, 0)
                    break
                }
            }
        } else {
            // Any other entry scrolls to the first header whose non-blank headText equals it
            // ignoring case. With no match, the list stays where it is.
            for (currentIndex in adapter.data.indices) {
                val multiItemEntity: MultiItemEntity? = adapter.getItem(currentIndex)
                if (multiItemEntity is WordDiscriminationHeaderInfo) {
                    val headText = multiItemEntity.headText
                    if (!headText.isNullOrBlank() && indexText.equals(headText, true)) {
                        layoutManager.scrollToPositionWithOffset(currentIndex, 0)
                        break
                    }
                }
            }
        }
    }

    // 隐藏中央的下标提示
    override fun onTouchReleased() {
        val scollerTipView = fragment.findCachedView(R.id.tv_index_scroller_tip) as AppCompatTextView
        scollerTipView.visibility = View.GONE
    }
}
