/*
 * Shows the daily discrimination card. observeViewModel renders the current word from the
 * activity-shared WordDiscriminationViewModel and rebinds the card's buttons on every emission,
 * and loadData asks that view model for the daily words. The buttons open the appendix study page,
 * the study settings or the word's discrimination page; the start button does so only for members.
 * wordHandler handles a tapped word: it checks free use, stores the word for the current user,
 * logs the module title, then opens the word list in a coroutine.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyAnalyzeLayoutBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.widgets.dialog.BottomMenuDialog
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.DatabaseHolder
import welderex.hub.DialogHelper
import welderex.hub.DiscriminationInfoStore
import welderex.hub.EventTracker
import cn.telleto.android.digitize.module.home.fragment.FontLoader
import welderex.hub.FreeWordChecker
import welderex.hub.WordDiscriminationViewModel
import welderex.hub.WordListLauncher
import welderex.hub.clickAction
import welderex.hub.logEvent

import kotlinx.coroutines.launch

/**
 * 每日一分析
 */
class DailyDiscriminationFragment :
    AppBaseDailyModuleFragment<BaseViewModel, HomeStudyColumnsItemDailyAnalyzeLayoutBinding>() {

    var menuDialog: BottomMenuDialog? = null

    /** The daily word the card shows, as the info observer last set it. */
    var wordInfo: cn.telleto.android.digitize.pojo.WordDiscriminationInfo? = null

    val wordDiscriminationViewModel: WordDiscriminationViewModel by activityViewModels()
    /**
     * Overrides getLayoutId directly, so the base class's getLayoutRes and layoutId hooks are
     * never consulted.
     */
    override fun getLayoutId(): Int {
        return R.layout.home_study_columns_item_daily_analyze_layout
    }

    /**
     * Each emission rebinds all four click handlers, so each handler works with the info from the
     * latest emission.
     */
    override fun observeViewModel() {

        wordDiscriminationViewModel.infoLiveData.observe(viewLifecycleOwner) { info ->
            val defaultCode = 0
            // A null or empty word falls back to parentWord: word "" with parentWord "abc" shows
            // "abc". Middle dots are removed before text2Html.
            val word = info.word.takeUnless {
                it.isNullOrEmpty()
            } ?: info.parentWord
            binding.discriminationWordTv.text = WelderexAppStringApi.text2Html(word?.replace("·", ""))
            binding.discriminationIvMore.clickAction { context->
                BottomMenuDialog.show(context, viewLifecycleOwner){
                    openFuluStudy()
                    dismiss()
                }
            }
            binding.discriminationIvSetting.clickAction { context->
                BottomMenuDialog.show(context, viewLifecycleOwner){
                    jumpSetting()
                    dismiss()
                }
            }

            binding.dailyAnalyzeLl.setOnClickListener {
                // The card itself opens the page without the membership check that the start
                // button below goes through with code 0.
                discriminateWord(info.word, info.dtype, null)
            }
            binding.startAnalyzeBtn.setOnClickListener {
                runIfAuthorized(defaultCode){
                    discriminateWord(info.word, info.dtype, null)
                }
            }
        }
    }

    override fun loadData() {
        wordDiscriminationViewModel.loadDailyWords()
    }

    override fun setupListeners() {
    }

    val wordHandler:(String?)->Unit = lambda@{ allCh ->

        if (!FreeWordChecker.isFreeWord(allCh)) {
            val freeWords = wordDiscriminationViewModel.freeWords
            // Words that FreeWordChecker accepts skip this check. Any other word passes if it is
            // in freeWords, and because && short-circuits, canFreeUse is called only when it is
            // not.
            if ((freeWords == null || !freeWords.contains(allCh))
                && !wordDiscriminationViewModel.canFreeUse(activity as BaseActivity?, 114, "")) {
                return@lambda
            }
        }

        // A null word skips the database write but still reaches the event log and the word list
        // launch.
        if (allCh != null) {
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            synchronized(DiscriminationInfoStore) {
                // Locking on DiscriminationInfoStore serializes this write with other code that
                // locks the same object. REPLACE INTO replaces a row that conflicts on a unique
                // key, and a failed write is only logged.
                try {
                    BaseApplication.getInstance()
                    // 把点中字入库
                    DatabaseHolder.getDatabase(true)?.execSQL(
                        "replace into table_discrimination_info(uwid,uid,modify_time,state) values (?,?,?,?);",
                        arrayOf<Any?>(allCh, uid, WelderexAppEnvApi.getTs(), 2)
                    )
                } catch (e: Exception) {
                    WelderexLogApi.exception(DiscriminationInfoStore.tag, e)
                }
            }
        }
        // The intro info is read when the handler runs; without it, no event is logged and the
        // word list gets a null type and title.
        val introInfo = wordDiscriminationViewModel.introInfo
        //打点
        introInfo?.title?.let {  text->
            EventTracker.logEvent(text,"app_010_")
        }
        mViewModel.viewModelScope.launch {
            launchWordList(allCh, this@DailyDiscriminationFragment, introInfo?.dtype, introInfo?.title)}
    }

    private val wordFont by lazy { FontLoader.load("font/wys_lwddgjyycd.ttf") }

    /** Opens the module's appendix study page, as the daily usage card's list button does. */
    fun openFuluStudy() {
        val moduleInfo = wordDiscriminationViewModel.introInfo
        // Prefers parent unless it is null or empty, else dtype.
        val fuluKey = moduleInfo?.let { it.parent.takeUnless { e -> e.isNullOrEmpty() } ?: it.dtype }
        // Without intro info, the key extra is put as null.
        val intent = Intent(context, FuluStudyActivity::class.java)
        intent.putExtra("extra_fulu_key", fuluKey)
        startActivity(intent)
    }

    /** Opens the module's study settings, as the daily usage card does; closing them reloads the card. */
    fun jumpSetting() {
        val moduleInfo = wordDiscriminationViewModel.introInfo ?: return
        // The reload on dismiss is hooked only if a settings dialog is returned. A null dtype is
        // passed as an empty string, and with no intro info nothing opens.
        DialogHelper.showStudyWebSetting(activity, moduleInfo.dtype.orEmpty())?.dismissCallback = {
            loadData()
        }
    }

    /**
     * Opens the discrimination page of the card's word (page type 811), as the discrimination list
     * opens an item; [word] stands for it when the card's info has no uwid yet.
     */
    fun discriminateWord(word: String?, dtype: String?, title: String?) {
        // The uwid of the current live value wins over word, and with neither nothing opens; dtype
        // and title are only logged.
        val uwid = wordDiscriminationViewModel.infoLiveData.value?.uwid ?: word ?: return
        WelderexLogApi.info(DiscriminationInfoStore.tag, "discriminateWord() uwid=$uwid dtype=$dtype title=$title")
        val intent = Intent(context, DiscriminationWebActivity::class.java)
        intent.putExtra("extra_word_uwid", uwid)
        intent.putExtra("extra_page_type", 811)
        startActivity(intent)
    }

    /** Opens the list of the module's studied words ending at [word], through WordListLauncher. */
    suspend fun launchWordList(
        word: String?,
        fragment: DailyDiscriminationFragment,
        dtype: String?,
        title: String?
    ) {
        @Suppress("UNCHECKED_CAST")
        val host = fragment as AppBaseDailyModuleFragment<BaseViewModel, ViewDataBinding>
        WordListLauncher(word, host, dtype, title).launch()
    }

}
