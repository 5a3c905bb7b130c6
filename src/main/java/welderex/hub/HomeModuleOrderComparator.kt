package welderex.hub

import android.view.View
import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * Comparator for sorting home module views by their position in the module list.
 */
class HomeModuleOrderComparator<T : Any>(
        private val modules: List<HomeModuleInfo.HomeModuleIntroInfo>
) : Comparator<Any> {
    /**
     * Throws if an argument is not a View. Tags that match no module get -1 and sort before all
     * listed modules.
     */
    override fun compare(o1: Any, o2: Any): Int {
        val tag1 = (o1 as View).tag.toString()
        val idx1 = modules.indexOfFirst { it.dtype == tag1 }
        val tag2 = (o2 as View).tag.toString()
        val idx2 = modules.indexOfFirst { it.dtype == tag2 }
        return kotlin.comparisons.compareValues(idx1, idx2)
    }
}
