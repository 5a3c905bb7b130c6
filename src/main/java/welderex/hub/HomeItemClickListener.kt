/*
 * Handles taps on the home screen's module tiles. It logs the position, reads the tapped item as a
 * HomeModuleIntroInfo and branches on its dtype string: "1" opens collections, "2" the word index,
 * "3" review or memorize selection, and "4" shows the upgrade dialog on the main dispatcher. Items
 * of another type, or any other dtype, are only logged. Collections need a login first, and the
 * collection and word-index branches record a tracking event with the tile title once the screen
 * has been started.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5Activity
import cn.telleto.android.digitize.module.home.ui.HomeMainFragmentV5
import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeItemClickListener(val fragment: HomeMainFragmentV5) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        WelderexLogApi.info(
            fragment.getLogTag(),
            "setOnItemClickListener position = $position"
        )
        // A null adapter or an item of another type gives null here, and a null dtype then matches
        // no branch.
        val homeModuleInfo =
            adapter?.getItem(position) as? HomeModuleInfo.HomeModuleIntroInfo
        when (homeModuleInfo?.dtype) {
            "1" -> {
                // A user who is not logged in gets the account module instead; no screen opens and
                // no event is tracked.
                if (!WelderexAppAccountApi.isLogin()) {
                    // 未登录，邀请登录
                    BaseApplication.getInstance().openAccountModule(
                        fragment.activity,
                        null,
                        null,
                        null
                    )
                } else {
                    val intent = Intent(
                        fragment.context,
                        CollectionActivity::class.java
                    )
                    fragment.startActivity(intent)

                    // Runs only after the collection screen has been started; a missing title is
                    // sent as an empty string.
                    EventTracker.instance
                        .execute(
                            "${homeModuleInfo?.title ?: ""}",
                            "app_010_"
                        )
                }
            }
            "2" -> {
                // The value comes from a preference-backed delegate read at tap time, so the
                // intent's extra_type always carries the value stored at that moment.
                val extraType: String by PreferenceProperty("098", "lw00")
                val intent = Intent(fragment.context, WordIndexV5Activity::class.java)
                intent.putExtra(
                    "extra_type",
                    extraType
                )
                fragment.startActivity(intent)
                EventTracker.instance
                    .execute(
                        "${homeModuleInfo?.title ?: ""}",
                        "app_010_"
                    )
            }
            "3" -> {
                val homeModuleMemorizeBean = fragment.columnAdapter?.memorizeBean
                // Review opens only when the column adapter has a memorize bean with at least one
                // unit. A null adapter, a null bean, or null or empty unitInfos sends the user to
                // memorize selection instead.
                if (homeModuleMemorizeBean != null &&
                    !homeModuleMemorizeBean.unitInfos.isNullOrEmpty()) {
                    fragment.startActivity(
                        Intent(
                            fragment.context,
                            UserReviewIndexActivity::class.java
                        )
                    )
                } else {
                    fragment.startActivity(
                        Intent(
                            fragment.context,
                            MemorizeSelectionActivity::class.java
                        )
                    )
                }
            }
            "4" ->
                fragment.launch(Dispatchers.Main) { fragment.showUpgradeDialog() }
        }
    }
}
