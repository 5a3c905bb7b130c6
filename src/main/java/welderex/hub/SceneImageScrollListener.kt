/*
 * Keeps the scene image list's quick index bar in step with the list whenever the scroll state
 * changes, and hides the search keyboard while the list is moving. The current section comes from
 * the first visible item. A header supplies its own headText, and any other item is mapped to its
 * parent header through the adapter.
 */
package welderex.hub

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageActivity
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageListFragment
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.widgets.QuickIndexBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi

class SceneImageScrollListener(
    private val sceneImageFragment: SceneImageListFragment
) : RecyclerView.OnScrollListener() {

    // Hides the keyboard while scrolling and updates the index bar to the visible section
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Any non-idle state, dragging or settling, hides the keyboard. The cast requires the host
        // activity to be SceneImageActivity.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            val activity = sceneImageFragment.activity as SceneImageActivity
            WelderexAppKeyboardApi.hideKeyboard(activity.findCachedView(R.id.tv_search_content) as EditText)
        }

        val firstVisiblePosition =
            sceneImageFragment.rvLayoutManager.findFirstVisibleItemPosition()
        val multiItem = sceneImageFragment.adapter.getItem(firstVisiblePosition)
        // When no item is found at the first visible position, the index bar is left unchanged.
        if (multiItem == null) return
        if (multiItem is WordDiscriminationHeaderInfo) {
            sceneImageFragment.requireView().findViewById<QuickIndexBar>(R.id.qib_index_scroller).setmTouchIndexSimple((multiItem as WordDiscriminationHeaderInfo).headText)
            return
        } else {
            // For a child row, the adapter's parent position locates its header, and the cast
            // below requires that item to be WordDiscriminationHeaderInfo.
            val currentParent = sceneImageFragment.adapter.getParentPosition(multiItem)
            val parent = sceneImageFragment.adapter.getItem(currentParent)
            if (parent == null) return
            sceneImageFragment.requireView().findViewById<QuickIndexBar>(R.id.qib_index_scroller).setmTouchIndexSimple((parent as WordDiscriminationHeaderInfo).headText)
        }
    }
}
