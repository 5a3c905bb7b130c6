package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.home.column.DailyStudyWebActivity
import cn.telleto.android.digitize.module.home.fragment.DailyWordBuildingFragment
import cn.telleto.android.digitize.pojo.BianxiWordInfo

/**
 * "Start" of the daily word-building card (kind 0, its only one): opens the module's daily study page
 * on the card's entry [info], with the extras the home's module row gives that page.
 */
class StartWordBuildClick(
    private val kind: Int,
    private val info: BianxiWordInfo?,
    private val fragment: DailyWordBuildingFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 0) return
        val context = fragment.context ?: return
        val dtype = fragment.arguments?.getString("extra_bundle_dtype", "230") ?: "230"
        val moduleInfo = GsonUtils.getModuleIntroInfo(dtype, fragment.vm.gson)
        moduleInfo?.title?.let { AnalyticsKeys.instance.trackClick(it, "app_010_") }
        val intent = Intent(context, DailyStudyWebActivity::class.java)
        intent.putExtra("extra_dtype", moduleInfo?.dtype ?: dtype)
        intent.putExtra("extra_key", moduleInfo?.key)
        intent.putExtra("extra_parent_dtype", moduleInfo?.parent)
        intent.putExtra("extra_target_uwid", info?.uwid)
        fragment.startActivity(intent)
    }
}
