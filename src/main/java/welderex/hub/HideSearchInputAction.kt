/*
 * Closes floating search: hides the input panel, if present, before dismissing the floating
 * search.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.FloatingSearchActivity

class HideSearchInputAction(val activity: FloatingSearchActivity): () -> Unit {
    override fun invoke() {
        activity.inputPanelFragment?.hidePanel()
        activity.dismissFloatingSearch()
    }

}
