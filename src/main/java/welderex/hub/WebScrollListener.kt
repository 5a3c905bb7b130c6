package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.FuluWebFragment

/** Hands the web view's scroll changes to the fragment's own onScrollChanged. */
class WebScrollListener(private val fragment: FuluWebFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
    }
}
