/*
 * Returns true when no module's dtype equals the view's tag text. A null tag is compared as
 * "null".
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.pojo.HomeModuleInfo

class DtypeMatchPredicate(
    private val modules: List<HomeModuleInfo.HomeModuleIntroInfo>
) : (View) -> Boolean {

    override fun invoke(view: View): Boolean {
        val dtype = view.tag.toString()
        return modules.none { it.dtype == dtype }
    }
}
