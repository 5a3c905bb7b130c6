/*
 * Handles item clicks for three list screens, choosing the screen by the integer id given at
 * construction and casting target to that screen's type. For id 0 the clicked history string
 * becomes a WordExtraInfo, the keyboard is hidden, and navigation goes to word detail carrying its
 * uwid. For id 1 only child content items open FuluContentWebActivity, with extras read from the
 * fragment's view model. Any other id treats target as VideoMicrolessonActivity: the lesson opens
 * the player only when free or the user is authorized, and otherwise a purchase dialog appears.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment
import cn.telleto.android.digitize.module.fulu.ui.FuluContentListFragment
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonActivity
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity1
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.pojo.VideoPlayExtraData
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppKeyboardApi

/**
 * The target must be the screen type that matches id, or the cast in onItemClick throws
 * ClassCastException.
 */
class ItemClickListener6(
    private val target: Any,
    private val id: Int
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // 0 and 1 are the only explicit cases, so any other id, such as 2 or -1, falls through to
        // the microlesson branch.
        when (id) {
            //SearchEnglishV5HistoryFragment
            0 -> {
                val self = target as SearchEnglishV5HistoryFragment
                // Nothing happens if the adapter or its data is null; each history entry must be a
                // String for the cast to succeed.
                self.historyAdapter?.data?.let { list ->
                    val wordInfo = WordExtraInfo(list[position] as String)
                    val uuid = wordInfo.word_uwid
                    //Hide the softKeyboard.
                    WelderexAppKeyboardApi.hideKeyboard(self.activity?.window?.currentFocus)

                    val args = bundleOf("arg_uwid" to uuid)
                    // The word's uwid travels to the detail screen under the "arg_uwid" key.
                    self.findNavController().navigateSafely(
                        R.id.action_searchEnglishV5HistoryFragment_to_wordDetailV5Fragment,
                        args
                    )
                }
            }
            //FuluContentListFragment
            1 -> {
                val self = target as FuluContentListFragment
                val multipleItem = self.getContentAdapter().getItem(position)
                // Clicks on item kinds other than FuluChildItem do nothing.
                if (multipleItem is FuluContentInfo.FuluChildItem) {
                    val intent = Intent(self.context, FuluContentWebActivity::class.java)
                        .apply {
                            putExtra("extra_page_title", self.getContentViewModel().contentInfo?.value?.title)
                            putExtra("extra_word_uwid", multipleItem.key)
                            putExtra("extra_page_type", self.getContentViewModel().getPageType(self.moduleType.toString(), true))
                            putExtra("extra_word_auto_uwid", multipleItem.uwid)
                            putExtra("extra_page_dtype", self.getContentViewModel().introInfo?.dtype)
                        }
                    self.startActivity(intent)
                }
            }
            //VideoMicrolessonActivity
            else -> {
                val self = target as VideoMicrolessonActivity
                val item = adapter?.getItem(position)
                // Returns quietly when the adapter is null or the item is not a
                // VideoMicrolessonContentInfo.
                val info = (item as? VideoMicrolessonContentInfo) ?: return
                // For example, isFree "0" with no membership authorization leaves free false and
                // shows the purchase dialog, while isFree "1" skips the authorization check.
                val free = info.isFree == "1" || WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), true)
                if (!free) {
                    self.lessonViewModel.showPurchaseDialog(self, 120)
                    return
                }
                val data =
                    VideoPlayExtraData(info.videoid).apply {
                        dtype = self.lessonViewModel.lessonInfo?.dtype
                        grant = self.lessonViewModel.lessonInfo?.grant
                        lessonId = info.id
                    }
                val intent =
                    Intent(self.mContext, VideoPlayerActivity1::class.java)
                        .apply {
                            putExtra("extra_data", data)
                            putExtra("extra_title", self.lessonViewModel.lessonInfo?.title)
                            putExtra("EXTRA_PAGE", "extra_page_info")
                        }
                // The player's result comes back to the activity under request code 4626.
                self.startActivityForResult(intent, 4626)
            }
        }
    }
}
