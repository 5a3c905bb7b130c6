/*
 * Forwards every click to the activity's onViewClicked and ignores which view was clicked.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.auth.ui.AppDetailActivity

class AppDetailClickHandler(
    private val activity: AppDetailActivity
) : (View) -> Unit {
    override fun invoke(it: View) = activity.onViewClicked()
}
