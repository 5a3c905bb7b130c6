/*
 * Shows the daily word-and-picture card. fetchData starts a load on the shared view model.
 * observeWordInfo then handles each todayInfo value: it picks a picture source, fills in the word
 * and definition text, and attaches the click handlers. imageClickListener opens the full-size
 * scene image screen for a given word and file. findCachedView fills a view cache keyed by id as
 * views are looked up, and onDestroyView empties it.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemIllustrateWordLayoutBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DailyImageClickHandler
import welderex.hub.DailyImageViewModel
import welderex.hub.DictResourceCache
import welderex.hub.EventTracker
import welderex.hub.FragmentClickListener
import welderex.hub.IllustrateWordClickListener
import welderex.hub.LogUtils
import welderex.hub.ResourcePackManager
import welderex.hub.ServerUrls
import welderex.hub.SettingClickAction
import welderex.hub.ViewClickUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 图配文模块
 */
class DailyImageFragment :
    AppBaseDailyModuleFragment<BaseViewModel, HomeStudyColumnsItemIllustrateWordLayoutBinding>() {

    /**
     * activityViewModels scopes this instance to the host activity, so todayInfo and the loaded
     * data outlive a recreated fragment view.
     */
    private val dailyImageViewModel: DailyImageViewModel by activityViewModels()

    override fun getLayoutRes() = R.layout.home_study_columns_item_illustrate_word_layout

    override fun setupViews() {
    }

    override fun observeWordInfo() {
        dailyImageViewModel.run {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
            // binding is only touched while a view exists.
            todayInfo.observe(viewLifecycleOwner) { info: WordDiscriminationInfo ->
                // Prefer the home picture, then the composite picture, then the thumbnail
                val shouyePic = info.img?.shouyePic ?: info.img?.compPic ?: info.img?.thumbNail
                // localPath is built even when shouyePic is null, but it is only used after the
                // null-or-empty check below. For example, a name of a.jpg gives the cache
                // directory for image/ followed by a.jpg.
                val localPath = LogUtils.getImageCacheDir(BaseApplication.getContext(), "image/") + shouyePic
                // When no picture name is found, the image view keeps what it last showed, while
                // the text and listeners below are still refreshed.
                if (!shouyePic.isNullOrEmpty()) {
                    if (LogUtils.fileExists(localPath)) {
                        LogUtils.logWithPrefix("home load picture url=", localPath, WelderexLogApi, getLogTag())
                        WelderexAppUiApi.loadFileImage(
                            binding.illustrateWordImage,
                            localPath,
                            R.drawable.cover_module_banner_default
                        )
                    } else {
                        // Fall back to the bundled ui resource pack, then to the network
                        val pack = ResourcePackManager.getInstance().openPack("8207", ".ui_resources", false)
                        // A null pack, a missing entry or an empty entry all lead to the network
                        // branch.
                        val bytes = pack?.readBytes("scene_picture/$shouyePic")
                        if (bytes != null && bytes.isNotEmpty()) {
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                            // decodeByteArray returns null for data it cannot decode. In that case
                            // nothing is loaded and the network is not tried, so the old image
                            // stays.
                            if (bitmap != null) {
                                WelderexAppUiApi.loadBitmapImage(
                                    binding.illustrateWordImage,
                                    bitmap,
                                    R.drawable.cover_module_banner_default
                                )
                            }
                        } else {
                            // The network URL is derived from the same file name used for the
                            // cache path and the pack entry.
                            val netUrl = ServerUrls.instance.getImageUrl(shouyePic)
                            LogUtils.logWithPrefix("home load picture url=", netUrl, WelderexLogApi, getLogTag())
                            WelderexAppUiApi.loadNetImage(
                                binding.illustrateWordImage,
                                netUrl,
                                R.drawable.cover_module_banner_default
                            )
                        }
                    }
                }
                // Every middle dot (U+00B7) is removed from the word before the HTML conversion,
                // and a null word becomes an empty string.
                binding.illustrateWord.text =
                    WelderexAppStringApi.text2Html(info.word?.replace("\u00b7", "") ?: "")
                // The styled definition is preferred, then the plain title, then empty text.
                binding.illustrateWordDef.text = info.defSpannable ?: info.title ?: ""
                // The listeners are replaced on every emission, so each handler holds the latest
                // info rather than an earlier one.
                ViewClickUtils.setOnSingleClick(binding.imageIvSetting, SettingClickAction(this@DailyImageFragment))
                binding.flIllustrateImage.setOnClickListener(DailyImageClickHandler(this@DailyImageFragment, info, 0))
                binding.illustrateWordBtn.setOnClickListener(IllustrateWordClickListener(this@DailyImageFragment, info))
                binding.wordRefreshIv.setOnClickListener(FragmentClickListener(this@DailyImageFragment, 4))
            }
        }
    }

    override fun fetchData() {
        dailyImageViewModel.run {
            // The coroutine runs in the shared view model's scope on the IO dispatcher, so the
            // load is not cancelled when this fragment's view goes away.
            viewModelScope.launch(Dispatchers.IO) {
                loadTodayShowImageInfo()
            }
        }
    }

    /**
     * 点击图片--查看大图
     */
    val imageClickListener: (wordUnionId: String, sceneImgFileName: String) -> Unit = { unionId, imgFileName ->
        val tracker = EventTracker.instance
        val eventTitle = getString(R.string.title_daily_image)
        tracker.trackEvent(eventTitle, "app_010_")
        val intent = Intent(context, SceneImageShowActivity::class.java)
        intent.putExtra("extra_file_name", imgFileName)
        intent.putExtra("extra_word_uwid", unionId)
        startActivity(intent)
    }

    /**
     * Keys are view ids and values are views from the current view hierarchy.
     */
    private val viewCache = java.util.LinkedHashMap<Int?, View?>()

    /**
     * Returns a cached view if there is one. Otherwise it searches the fragment's root view and
     * caches any hit. Misses are not cached, so a later call searches again, and the result is
     * null when there is no root view.
     */
    override fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            val mainView = this.view
            if (mainView != null) {
                view = mainView.findViewById(viewId)
                if (view != null) {
                    viewCache[viewId] = view
                    return view
                }
            }
            view = null
        }
        return view
    }

    override fun onDestroyView() {
        // Clearing before super ensures that views from the destroyed hierarchy are never returned
        // after the view is recreated.
        viewCache.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

    }

}
