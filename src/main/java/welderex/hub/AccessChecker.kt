// The app's lesson access check: an item is open when the user may watch the whole course (BaseViewModel's check).
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel

object AccessChecker {
    @JvmStatic
    fun check(dtype: String?, itemId: String?): Boolean = BaseViewModel.AccessChecker.canAccessAllVideos(dtype)
}
