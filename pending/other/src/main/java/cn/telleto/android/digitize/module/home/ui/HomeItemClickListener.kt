/*
 * Routes adapter clicks to one of two hosts chosen by `kind`. With kind 0, item clicks go to the
 * handlers in VideiMicroSearchActivity.Adapter2. With any other kind, the target is treated as
 * HomeMainFragmentV5, and the dtype of the clicked HomeModuleIntroInfo picks between opening
 * collections, the word index, a review screen, or re-running initView11. Child clicks always go
 * to the search activity handler, whatever the kind.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5Activity
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.EventLoggerProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The target's runtime type must match kind: VideiMicroSearchActivity for 0, HomeMainFragmentV5
 * for any other value, or the cast throws ClassCastException.
 */
class HomeItemClickListener(
    private val target: Any,
    private val kind: Int
) : BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Ignores kind, so the target must be a VideiMicroSearchActivity whenever this is registered
     * as a child-click listener.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        VideiMicroSearchActivity.Adapter2.onItemChildClick(target as VideiMicroSearchActivity, adapter, view, position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            0 -> VideiMicroSearchActivity.Adapter2.onItemClick(target as VideiMicroSearchActivity, adapter, view, position)
            else -> {
                val fragment = target as HomeMainFragmentV5
                WelderexLogApi.info(fragment.TAG, "setOnItemClickListener position = $position")
                val item = adapter?.getItem(position)
                // A null adapter or an item of any other type leaves moduleBean null, so no dtype
                // branch matches and the click does nothing.
                val moduleBean = if (item is HomeModuleInfo.HomeModuleIntroInfo) item else null
                when (moduleBean?.dtype) {
                    // 收藏
                    "1" -> {
                        // When logged out, the account screen opens instead and no event is
                        // logged; only the logged-in path records "app_010_".
                        if (!WelderexAppAccountApi.isLogin()) {
                            // 去登录
                            ApplicationHolder.getApplication()
                            BaseApplication.openAccount(fragment.activity, null, null, null)
                        } else {
                            fragment.startActivity(Intent(fragment.context, CollectionActivity::class.java))
                            // 日志
                            EventLoggerProvider.getRepoInstance().logEvent(
                                moduleBean?.title ?: "", "app_010_"
                            )
                        }
                    }

                    // 学单词
                    "2" -> {
                        // The value read through SharedPreferenceDelegate is passed on unchanged
                        // as the "extra_type" extra for the word index.
                        val type by SharedPreferenceDelegate<String>("098", "lw00")
                        val intent = Intent(fragment.context, WordIndexV5Activity::class.java)
                        intent.putExtra("extra_type", type)
                        fragment.startActivity(intent)

                        // 日志
                        EventLoggerProvider.getRepoInstance().logEvent(
                            moduleBean?.title ?: "", "app_010_"
                        )
                    }

                    // 我的复习
                    "3" -> {
                        // A null columnAdapter, memorizeBean or unitInfos counts as empty, so that
                        // case opens MemorizeSelectionActivity; only a non-empty unit list opens
                        // the review index.
                        if (fragment.columnAdapter?.memorizeBean
                                ?.unitInfos
                                .isNullOrEmpty()
                        ) {
                            fragment.startActivity(Intent(fragment.context, MemorizeSelectionActivity::class.java))
                        } else {
                            fragment.startActivity(Intent(fragment.context, UserReviewIndexActivity::class.java))
                        }
                    }

                    "4" -> {
                        // The fragment acts as the CoroutineScope here, and initView11 runs on the
                        // main dispatcher; this branch logs no event.
                        fragment.launch(Dispatchers.Main) {
                            fragment.initView11()
                        }
                    }
                }
            }
        }
    }
}
