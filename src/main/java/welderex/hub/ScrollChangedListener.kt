package welderex.hub

import android.view.ViewTreeObserver
import cn.telleto.android.digitize.module.purchase.ui.ModuleUserVipInfoV7Fragment

/** On every scroll of the member page, re-checks whether the floating purchase button shows. */
class ScrollChangedListener(private val fragment: ModuleUserVipInfoV7Fragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        fragment.updateFloatingVisibility()
    }
}
