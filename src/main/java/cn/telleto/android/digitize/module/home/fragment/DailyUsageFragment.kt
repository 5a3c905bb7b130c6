/*
 * Shows one daily word module, whose type (dtype) comes from the arguments and defaults to "117".
 * `initData` asks `DailySensesViewModel` to load the word details, with the activity-scoped
 * `StudyViewModel` as a helper. The LiveData observers then fill in the title, the word text and
 * the Compose detail view. Clicks open the word list, the fulu study screen or a settings dialog,
 * and closing that dialog reloads the data. `collectionCallback` handles saving a word to a
 * collection: it checks the login first, then either adds the word directly or shows a dialog, and
 * after either path it reloads the word's collocations.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyUsageLayoutBinding
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.home.vm.StudyViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import welderex.hub.AnalyticsKeys
import welderex.hub.ClipTextFilter
import welderex.hub.DialogHelper
import welderex.hub.WordListLauncher
import welderex.hub.DailySensesViewModel
import welderex.hub.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyUsageFragment : AppBaseDailyModuleFragment<DailySensesViewModel, HomeStudyColumnsItemDailyUsageLayoutBinding>() {

    /**
     * This property and `dailySensesViewModel()` both return the same `mViewModel`.
     */
    val homeModuleViewModel: DailySensesViewModel get() = mViewModel

    fun dailySensesViewModel(): DailySensesViewModel = mViewModel

    val studyViewModel: StudyViewModel by activityViewModels()

    override fun initData() {
        // If the arguments are null, nothing is loaded. If the key is absent, "117" is used. The
        // `false` flag here is the reverse of the refresh button's `true`.
        this.arguments?.getString("extra_bundle_dtype", "117")?.let { dtype ->
            homeModuleViewModel.loadWordDetails(studyViewModel, dtype, false)
        }
    }

    override fun layoutId() = R.layout.home_study_columns_item_daily_usage_layout

    override fun initView() {
        // The word and module info are read when the click happens, so any null values are passed
        // to `WordListLauncher` as they are. The launch runs in `viewModelScope`, not in a view
        // scope.
        mDatabind.seeMore.onClick {
            val word = homeModuleViewModel.bianxiWordInfo.value
            val moduleInfo = homeModuleViewModel.introInfo.value
            moduleInfo?.title?.let { title ->
                AnalyticsKeys.instance.trackClick(title, "app_010_")
            }
            val wordId = word?.uwid
            val dtype = moduleInfo?.dtype
            val title = moduleInfo?.title
            homeModuleViewModel.viewModelScope.launch {
                WordListLauncher(
                    wordId,
                    this@DailyUsageFragment as AppBaseDailyModuleFragment<BaseViewModel, ViewDataBinding>,
                    dtype,
                    title,
                ).launch()
            }
        }

        mDatabind.wordListIv.onClick {
            val moduleInfo = homeModuleViewModel.introInfo.value
            // The analytics label tries the title first, then the dtype, then an empty string.
            AnalyticsKeys.instance.trackClick(moduleInfo?.title ?: moduleInfo?.dtype ?: "", "app_010_")
            // The parent is used unless it is null or empty. For example, parent "" with dtype
            // "117" gives "117". If there is no module info, the key is null.
            val fuluKey = moduleInfo?.let {
                it.parent.takeUnless { e -> e.isNullOrEmpty() } ?: it.dtype
            }
            val intent = Intent(context, FuluStudyActivity::class.java)
            intent.putExtra("extra_fulu_key", fuluKey)
            startActivity(intent)
        }

        // When the settings dialog is dismissed, `initData` runs again, which reloads with the
        // argument dtype and `false`.
        mDatabind.wordSettingIv.onClick {
            val moduleInfo = homeModuleViewModel.introInfo.value
            moduleInfo?.let { info ->
                DialogHelper.showStudyWebSetting(
                    activity,
                    info.dtype.orEmpty()
                )?.dismissCallback = {
                        initData()
                }
            }
        }
    }

    override fun createObserver() {
        homeModuleViewModel.introInfo.observe(viewLifecycleOwner) { moduleInfo ->
            mDatabind.tvModuleTitle.text = moduleInfo?.title
        }

        // Each new word rewrites the text, replaces the Compose content and binds the refresh
        // click again. The refresh passes "" when there are no arguments, whereas `initData` skips
        // loading in that case.
        homeModuleViewModel.bianxiWordInfo.observe(viewLifecycleOwner) { word ->
            val dtype = this@DailyUsageFragment.arguments?.getString("extra_bundle_dtype", "117")
            mDatabind.run {
                // The word is filtered first and then formatted.
                wordTv.text = ClipTextFilter.instance.format(ClipTextFilter.instance.filter(word.word))
                wordDetailCompose.setContent {
                    DailyUsageComposeContent(fragment = this@DailyUsageFragment)()
                }
                wordRefreshIv.onClick {
                    homeModuleViewModel.loadWordDetails(studyViewModel, dtype ?: "", true)
                }
            }
        }
    }

    /**
     * Does nothing when `groupId` is null. A logged-out user only sees a sign-on prompt.
     */
    val collectionCallback: (Int?, String?) -> Unit = { groupId, word ->
        groupId?.let {
            if (!WelderexAppAccountApi.isLogin()) {
                DialogHelper.showCommonDialog(
                    context,
                    R.string.add_collection_after_sign_on,
                    R.string.sign_on_now,
                    DialogDismissHandler(this@DailyUsageFragment)
                )
            } else {
                val isExist = DBCollectionApi.isWordInCollection(word)
                val collectionId = DBCollectionApi.getDefaultCollectionFid(groupId)

                // If the word is already collected, or the default collection id equals 99999, the
                // user picks a collection in a dialog and the reload waits for that dialog to
                // close. Otherwise the word is added straight to the default collection.
                if (isExist || collectionId == 99999) {
                    DialogHelper.showAddCollection(activity, groupId, word)?.dismissCallback =
                        {
                                word?.let { reloadWordForCollection(it) }
                        }
                } else {
                    DBCollectionApi.addCollectionWord(groupId, collectionId, word)
                    word?.let { reloadWordForCollection(it) }
                }
            }
        }
    }

    /**
     * Runs on `Dispatchers.IO` in `viewModelScope` and passes the view model to its own
     * `loadCollocations` call.
     */
    private fun reloadWordForCollection(word: String) {
        val words = listOf(word)
        val moduleViewModel = homeModuleViewModel
        moduleViewModel.viewModelScope.launch(Dispatchers.IO) {
            moduleViewModel.loadCollocations(words, moduleViewModel)
        }
    }

    /**
     * Only calls `super`, so nothing reloads on resume.
     */
    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Stores the dtype under the same key that `initData` and the word observer read.
         */
        fun newInstance(dtype: String): DailyUsageFragment {
            return DailyUsageFragment().apply {
                arguments = bundleOf("extra_bundle_dtype" to dtype)
            }
        }
    }
}
