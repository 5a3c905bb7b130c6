// The dict index's selection toggle (ClickListener kind 1): each click shows or hides the selection panel.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment

class IndexSelectionToggleListener(private val fragment: HomeDictIndexFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment.mDataBinding.includeDropPop.llIndexSelectionContent) {
            visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }
}
