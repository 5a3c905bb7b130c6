/*
 * Shows a daily word card fed by dailyWordLiveData, a pair of uwid and pinyin. loadData starts
 * loadDailyWords only when no value exists yet. The observer shows the pinyin, looks up the
 * DictWord for the uwid and binds it. bindWord records the current definition mode in
 * vm.pendingCount, and onResume compares it with the preference to re-bind after a change. The
 * posted list-height runnable is kept in a field so it can be cancelled before a repost and when
 * the view is destroyed.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyWordLayoutBinding
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.AuthorizedFragmentRefresh
import welderex.hub.ClickDispatcher4
import welderex.hub.DailyContentViewModel
import welderex.hub.DailyWordListHeightAction
import welderex.hub.DialogHelper
import welderex.hub.EventTracker
import welderex.hub.FontCache
import welderex.hub.LongPreferenceDelegate
import welderex.hub.bindClick

class DailyWordsFragment : AppBaseDailyModuleFragment<DailyContentViewModel, HomeStudyColumnsItemDailyWordLayoutBinding>() {

    /**
     * Preference "072" with a default of 1; it is passed to getWordDef and saved into
     * pendingCount.
     */
    private val briefInterpretation: Int by LongPreferenceDelegate("072", 1)

    /**
     * The last runnable posted to wordPronounceRv, or null once it has been cleared in
     * onDestroyView.
     */
    private var listHeightAction: DailyWordListHeightAction? = null

    override fun getLayoutRes() = R.layout.home_study_columns_item_daily_word_layout

    /**
     * Tracks an event, then requests details for the word's uwid through
     * ActiveDtypeSelectedAction; a null word still goes through with a null uwid.
     */
    val wordClickHandler = { word: DictWord? ->
        EventTracker.getInstance().track(getString(R.string.daily_word), "app_010_")
        val wordExtraInfo = WordExtraInfo(word?.uwid)
        vm.loadWordDetail(ActiveDtypeSelectedAction(wordExtraInfo, this), wordExtraInfo.word_uwid)
    }

    override fun observeData() {
        vm.dailyWordLiveData.observe(viewLifecycleOwner) { pair ->
            if (!isAdded) return@observe
            val uwid = pair?.first
            val pinyin = pair?.second
            // Pinyin and uwid are handled independently, so the pinyin can show even when no word
            // is found for the uwid.
            if (!pinyin.isNullOrEmpty()) {
                showPinyin(pinyin)
            }
            if (!uwid.isNullOrEmpty()) {
                // A failed lookup leaves the card as it was.
                val dictWord = vm.getDictWordByUwid(uwid)
                if (dictWord != null) {
                    bindWord(dictWord)
                }
            }
        }
    }

    /** Shows the daily word's pinyin on the symbol line. */
    fun showPinyin(pinyin: String) {
        if (!isAdded || isDetached) return
        binding.tvWordSymbol.text = WelderexAppStringApi.text2Html(pinyin)
    }

    /** Shows [word] on the card, under the name the word-result observer uses. */
    fun showWord(word: DictWord) = bindWord(word)

    fun bindWord(word: DictWord) {
        if (!isAdded || isDetached) return
        // Remember the mode the definition was rendered with; onResume re-binds when it changes.
        vm.pendingCount = briefInterpretation
        binding.wordTv.setEnWrapText(WelderexAppStringApi.text2Html(word.word))
        // A null definition is shown as an empty string.
        binding.wordDefTv.text = vm.getWordDef(word, briefInterpretation, 16) ?: ""
        binding.wordDefTv.typeface = FontCache.getInstance().loadAssetFont("font/wys_lwddgjyycd.ttf")
        val pronunciationAdapter = PronounceAdapter(vm)
        binding.wordPronounceRv.adapter = pronunciationAdapter
        val layoutManager = ChipsLayoutManager.newBuilder(requireContext()).apply {
            setScrollingEnabled(false)
            setOrientation(ChipsLayoutManager.HORIZONTAL)
        }.build()
        binding.wordPronounceRv.layoutManager = layoutManager
        pronunciationAdapter.soundSource = "${word.uwid}"
        pronunciationAdapter.showPoint = true
        pronunciationAdapter.pointPosition = 4
        pronunciationAdapter.setNewData(word.pron)
        // Cancels the previous runnable before posting a new one, so repeated binds leave at most
        // one pending.
        listHeightAction?.let { binding.wordPronounceRv.removeCallbacks(it) }
        val heightAction = DailyWordListHeightAction(this)
        listHeightAction = heightAction
        binding.wordPronounceRv.post(heightAction)

        binding.wordRefreshIv.bindClick {
            // Tries the membership grant first, then a second authorization id with the flag set
            // to true; only when both fail is the purchase dialog (code 107) shown.
            if (WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), false)) {
                vm.loadDailyWords()
            } else if (WelderexAppAuthApi.isAuthorize("2054913",
                    true
                )
            ) {
                vm.loadDailyWords()
            } else {
                DialogHelper.showPurchaseForFragment(
                    107,
                    this,
                    getString(R.string.purchase_dict_common_daily)
                )
            }
        }

        binding.wordSettingIv.bindClick {
            // Sets forceWordReload before the settings dialog opens; AuthorizedFragmentRefresh
            // runs when the dialog is dismissed.
            vm.forceWordReload = true
            DialogHelper.showStudyWebSetting(
                activity,
                "112"
            )?.setOnDismissListener(AuthorizedFragmentRefresh(this))
        }
        // A click on the whole word row dispatches with code 1 and the bound word.
        binding.wordLl.setOnClickListener(ClickDispatcher4(1, this, word))

        // Falls back to word.pinyin, then word.symbol, when pron is empty or its first entry has
        // no pinyin; this overwrites any text showPinyin set earlier.
        if (word.pron.isNullOrEmpty() || word.pron?.firstOrNull()?.pinyin.isNullOrEmpty()) {
            binding.tvWordSymbol.text = WelderexAppStringApi.text2Html(word.pinyin ?: word.symbol)
        }
    }

    override fun loadData() {
        // A recreated view reuses the existing value, which the observer receives again through
        // the new viewLifecycleOwner.
        if (vm.dailyWordLiveData.value == null) {
            vm.loadDailyWords()
        }
    }

    override fun onDestroyView() {
        // Removed before super so that binding is still valid.
        listHeightAction?.let { binding.wordPronounceRv.removeCallbacks(it) }
        listHeightAction = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // For example, pendingCount is 1 and the preference was changed to 2 in settings, so the
        // word is re-bound; the method returns early if nothing has loaded yet.
        if (briefInterpretation != vm.pendingCount) {
            val (uwid, _) = vm.dailyWordLiveData.value ?: return
            if (!uwid.isNullOrEmpty()) {
                vm.getDictWordByUwid(uwid)?.let { wordInfo ->
                    bindWord(wordInfo)
                }
            }
        }
    }
}
