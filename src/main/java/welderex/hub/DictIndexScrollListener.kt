/*
 * Closes the search activity's input panel as soon as the user starts dragging the dictionary
 * index list.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity

class DictIndexScrollListener(private val fragment: HomeDictIndexFragment) : RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    // Only user drags trigger this; settling and idle states are ignored, as are hosts that are
    // not a WordSearchActivity.
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      (fragment.activity as? WordSearchActivity)?.closeInputPanel()
    }
  }
}
