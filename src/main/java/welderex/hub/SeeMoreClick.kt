package welderex.hub

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.fragment.AppBaseDailyModuleFragment
import cn.telleto.android.digitize.module.home.fragment.DailyWordBuildingFragment
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import kotlinx.coroutines.launch

/**
 * "See more" of the daily word-building card (kind 0, its only one): opens the list of the module's
 * recent entries from [info], as the daily usage card's "see more" does (WordListLauncher).
 */
class SeeMoreClick(
    private val kind: Int,
    private val info: BianxiWordInfo?,
    private val fragment: DailyWordBuildingFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 0) return
        val dtype = fragment.arguments?.getString("extra_bundle_dtype", "230") ?: "230"
        val moduleInfo = GsonUtils.getModuleIntroInfo(dtype, fragment.vm.gson)
        moduleInfo?.title?.let { AnalyticsKeys.instance.trackClick(it, "app_010_") }
        @Suppress("UNCHECKED_CAST")
        val host = fragment as AppBaseDailyModuleFragment<BaseViewModel, ViewDataBinding>
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            WordListLauncher(info?.uwid, host, moduleInfo?.dtype ?: dtype, moduleInfo?.title).launch()
        }
    }
}
