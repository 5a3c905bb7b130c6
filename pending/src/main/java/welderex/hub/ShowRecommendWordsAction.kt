/*
 * Runs only when the membership grant is not authorized, and then fills the activity's current
 * word page. It shows ll_activate, hides tv_reload and attaches a VIP fragment whose payment
 * success reloads the page. It then lists words read from an asset JSON file in a flexbox
 * RecyclerView and hides the loading view. An authorized grant changes nothing.
 */
package welderex.hub

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.adapter.FreeRecommendWordAdapter
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.purchase.ui.ModuleUserVipInfoV7Fragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi

/**
 * 显示推荐词汇的操作类
 */
class ShowRecommendWordsAction(
    @JvmField val activity: WordPagesActivity
) : () -> Unit {

    override fun invoke() {
        WelderexAppEnvApi.getAppMembershipGrant().let {
            if (!WelderexAppAuthApi.isAuthorize(it, true))
                activity.run {
                    (pagerAdapter ?: return).run {
                        pageFragments?.get(currentPageKey)?.let { fragment ->
                            if (fragment.activity != null) {
                                fragment.apply {
                                    findCachedView(R.id.ll_activate)?.visibility = View.VISIBLE
                                    findCachedView(R.id.tv_reload)?.visibility = View.GONE
                                    addChildFragment(
                                        R.id.pay_fragment_container,
                                        ModuleUserVipInfoV7Fragment.newInstance(false, false).apply {
                                            onPaySuccess = WordPageRefreshAction(fragment)
                                        }
                                    )
                                    val adapter = FreeRecommendWordAdapter(viewModel)
                                    val manager = FlexboxLayoutManager(context)
                                    manager.x(4)
                                    // d is set to 0 and a layout requested only when it differs,
                                    // so an unchanged manager is not laid out again.
                                    if (manager.d != 0) {
                                        manager.d = 0
                                        manager.requestLayout()
                                    }
                                    (findCachedView(R.id.rc_recommend_word) as RecyclerView).adapter = adapter
                                    (findCachedView(R.id.rc_recommend_word) as RecyclerView).layoutManager = manager
                                    val data = ArrayList<String>()
                                    adapter.setNewData(
                                        data.apply {
                                            val word = FileUtils.readAssetText(requireContext(), "json/freeword.json")
                                            // The anonymous TypeToken keeps List<String> at
                                            // runtime so Gson builds a list of strings; the file
                                            // is read and parsed on every call.
                                            val wordList: List<String> = viewModel.gson.fromJson(word, object : TypeToken<List<String>>() {}.type)
                                            addAll(wordList)
                                        }
                                    )
                                    // Clicks on a recommended word go to
                                    // RecommendWordClickListener for this fragment.
                                    adapter.setOnItemClickListener(RecommendWordClickListener(fragment))
                                    (findCachedView(R.id.ll_loading) as LinearLayout).visibility = View.GONE
                                }
                            }
                        }
                    }
                }
        }

    }
}
