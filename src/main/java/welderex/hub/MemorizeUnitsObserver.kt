/*
 * LiveData observer that rebuilds the memorize card on the home fragment: it gathers the non-null
 * unit infos from the emitted map into a new bean and refreshes adapter position 2.
 */
package welderex.hub

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.home.ui.HomeMainFragmentV5
import cn.telleto.android.digitize.pojo.HomeModuleMemorizeBean
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class MemorizeUnitsObserver
(private val homeMainFragmentV5: HomeMainFragmentV5) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value gives a bean whose unitInfos is null; null entries in the map are dropped.
        val map = value as HashMap<*, MemorizeUnitInfo?>?
        val memorize = HomeModuleMemorizeBean()
        memorize.unitInfos = map?.values?.filterNotNull()?.toMutableList()
        (homeMainFragmentV5.findCachedViewById(R.id.rv_column_content) as RecyclerView).itemAnimator = null
        homeMainFragmentV5.columnAdapter?.apply {
            this.memorizeBean = memorize
            notifyItemChanged(2)
        }
    }
}
