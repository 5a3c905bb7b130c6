/*
 * Shows one daily sentence or word card, fed by an activity-scoped DailyContentViewModel whose
 * dailySentenceLiveData emits a pair of a uwid and an optional hint message. initViews registers
 * the observer, and initData asks for the sentences to load. Each emission with a non-empty uwid
 * looks up a DictWord and rebuilds the card: the scene or quote block, the voice buttons, the
 * collect icon and the sentence text. Fresh click actions are then attached that hold this
 * fragment and that word. The handler lambdas are public so code outside the fragment can invoke
 * them.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailySentenceLayoutBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.home.vm.WordShowViewModel
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView
import welderex.hub.ClickActionListener
import welderex.hub.ClickActionListener2
import welderex.hub.ClipTextFilter
import welderex.hub.CollectionManager.CollectionDao
import welderex.hub.DailyAudioClickAction
import welderex.hub.DailyCikuClickAction
import welderex.hub.DailyCollectClickAction
import welderex.hub.DailyContentViewModel
import welderex.hub.DailyRefreshClickAction
import welderex.hub.DailySentenceSettingClick
import welderex.hub.DialogHelper
import welderex.hub.Helpers
import welderex.hub.StartStudyClickAction
import welderex.hub.ViewPagerUtils

/**
 * getViewModel() on the base class supplies getCikuDataByUwid and getDictWordByUwid, which are
 * used alongside the sentence view model.
 */
class DailySentenceFragment : BaseVmDbFragment<BaseViewModel, HomeStudyColumnsItemDailySentenceLayoutBinding>() {
    /**
     * All three providers use requireActivity(), so the instance is shared with the host activity
     * and throws IllegalStateException if read before attach. The JvmName keeps the generated
     * getter from clashing with getSentenceViewModel() below.
     */
    @get:JvmName("sentenceViewModelValue")
    val sentenceViewModel: DailyContentViewModel by createViewModelLazy(
        DailyContentViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Uses the same activity scope, and here it is used only to refresh collect state after the
     * icon changes.
     */
    private val homeModelViewModel: HomeModelViewModel by createViewModelLazy(
        HomeModelViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Both typefaces load on first use inside the observer and are then reused for every later
     * emission.
     */
    private val wordSymbolTypeface: Typeface by lazy { Helpers.loadTypeface("font/italic.ttf") }

    private val sentenceTypeface: Typeface by lazy { Helpers.loadTypeface("font/wys_lwddgjyycd.ttf") }

    /**
     * With type "1", only uwid is passed to DiscriminationWebActivity, and autoUwid and dict are
     * ignored. Any other type wraps all three in a WordExtraInfo, with dict as activeDtype, for
     * openWordDetail.
     */
    val sentenceActionHandler: (String, String, String, String) -> Unit = { type, autoUwid, uwid, dict ->
        if ("1" == type) {
            val intent = Intent(context, DiscriminationWebActivity::class.java)
            intent.putExtra("extra_word_uwid", uwid)
            startActivity(intent)
        } else {
            val mWordExtraInfo = WordExtraInfo(uwid)
            mWordExtraInfo.auto_uwid = autoUwid
            mWordExtraInfo.activeDtype = dict
            openWordDetail(mWordExtraInfo)
        }
    }

    /**
     * Forwards straight to playSoundNew, with this fragment as the first argument and true as the
     * last.
     */
    val audioPlayHandler: (AppAudioPlayView, String, String, String) -> Unit = { view, dtype, tag, uwid ->
        getSentenceViewModel().playSoundNew(this, view, dtype, tag, uwid, true)
    }

    /**
     * A null cid does nothing. A logged-in user whose word is not yet collected, where
     * resolveCollectionFid gives anything but 99999, gets the word added directly. Every other
     * logged-in case opens the add-collection dialog, and a logged-out user gets a sign-on prompt.
     */
    val collectToggleHandler: (Int?, String?) -> Unit = { cid, uwid ->
        if (cid != null) {
            if (WelderexAppAccountApi.isLogin()) {
                val inCollection = CollectionDao.isWordInCollection(uwid)
                val rCid = CollectionDao.resolveCollectionFid(cid)
                if (!inCollection && rCid != 99999) {
                    CollectionDao.addCollectionWord2(cid, rCid, uwid)
                    updateCollectIcon(uwid)
                } else {
                    // If the factory returns null, no dismiss callback is set, so the icon is not
                    // refreshed on this path.
                    val dialogFragment = DialogHelper.DialogFactory.showAddCollection(activity,
                        cid, uwid)
                    if (dialogFragment != null) {
                        dialogFragment.dismissCallback = {
                            updateCollectIcon(uwid)
                        }
                    }
                }
            } else {
                DialogHelper.DialogFactory.showCommonDialog(context, R.string.add_collection_after_sign_on, R.string.sign_on_now) {
                }
            }
        }
    }

    /**
     * Reads membership fresh from CollectionDao rather than caching it, so the icon follows
     * whatever the add or dialog path just did. It then has homeModelViewModel refresh its own
     * collect state.
     */
    fun updateCollectIcon(uwid: String?) {
        if (CollectionDao.isWordInCollection(uwid)) {
            getBinding().sentenceCollectIv.setImageResource(R.drawable.ic_collect_selected)
        } else {
            getBinding().sentenceCollectIv.setImageResource(R.drawable.ic_collect_unselect)
        }
        homeModelViewModel.refreshCollectState()
    }

    override fun getLayoutId(): Int {
        return R.layout.home_study_columns_item_daily_sentence_layout;
    }

    override fun initViews() {
        // Observing on the view lifecycle owner drops the observer when the view is destroyed. An
        // emission whose first value is empty only shows the hint and leaves the card as it was.
        getSentenceViewModel().dailySentenceLiveData.observe(this.getViewLifecycleOwner(), Observer { (first, second) ->
            if (!second.isNullOrEmpty()) {
                // The batch wrapped round: the view model's hint (refresh, or no more sentences).
                WelderexAppUiApi.showToast(second)
            }

            if (!first.isNullOrEmpty()) {
                // The uwid with the ".example" suffix selects the record. A null result also
                // leaves the previous card untouched.
                val dailyWord: DictWord? = getSentenceViewModel().getCikuDataByUwid(DictWord::class.java, first, ".example")
                if (dailyWord != null) {
                    getBinding().wordSymbolTv.setTypeface(wordSymbolTypeface)
                    getBinding().sentenceTv.setTypeface(sentenceTypeface)
                    // Type "1" takes the scene-sentence branch, and any other type takes the
                    // quoted-word branch.
                    val isSentence = "1" == dailyWord.type
                    if (isSentence) {
                        // Scene content is keyed by the parent uwid with ".bianxi". A parse
                        // failure is logged and yields null instead of throwing.
                        val relateSceneContent = getViewModel().getCikuDataByUwid(dailyWord.parentUwid, ".bianxi")
                        val disWordInfo: WordDiscriminationInfo? = if (!relateSceneContent.isNullOrEmpty()) {
                            runCatching {
                                WelderexAppJsonApi.moshi.adapter(WordDiscriminationInfo::class.java).nullSafe()
                                    .fromJson(relateSceneContent)
                            }.onFailure {
                                WelderexLogApi.exception("WelderexAppJsonApi", it,
                                    "fromJson() jsonStr=" + relateSceneContent + " type=" + WordDiscriminationInfo::class.java)
                            }.getOrNull()
                        } else {
                            null
                        }
                        // Visibility is chosen from the raw string, not from the parse result. The
                        // shown text prefers und and falls back to title: und null and title "x"
                        // shows "x".
                        if (!relateSceneContent.isNullOrEmpty()) {
                            getBinding().sceneSentenceLl.setVisibility(View.VISIBLE)
                            getBinding().sceneSentenceTitle.setText(requireContext().getString(R.string.scene_sentence_title))
                            getBinding().sceneSentenceTv.setVisibility(View.VISIBLE)
                            getBinding().sceneSentenceTv.setText(WelderexAppStringApi.text2Html(
                                ClipTextFilter.filter(
                                    if (disWordInfo?.und != null) disWordInfo.und else disWordInfo?.title
                                )
                            ))
                            getBinding().wordSymbolTv.setVisibility(View.GONE)
                            getBinding().startStudyBtn.setText(requireContext().getString(R.string.start_study_sentence))
                        } else {
                            getBinding().sceneSentenceLl.setVisibility(View.GONE)
                        }
                    } else {
                        // The parent word's entry supplies the title (word) and the symbol line
                        // (pos). Without it, the whole block is hidden.
                        val quoteWord = getViewModel().getDictWordByUwid(dailyWord.parentUwid)
                        if (quoteWord == null) {
                            getBinding().sceneSentenceLl.setVisibility(View.GONE)
                        } else {
                            getBinding().sceneSentenceLl.setVisibility(View.VISIBLE)
                            getBinding().sceneSentenceTitle.setText(WelderexAppStringApi.text2Html(quoteWord.word))
                            getBinding().sceneSentenceTv.setVisibility(View.GONE)
                            getBinding().wordSymbolTv.setVisibility(View.VISIBLE)
                            getBinding().wordSymbolTv.setText(quoteWord.pos)
                            getBinding().startStudyBtn.setText(requireContext().getString(R.string.word_detail))
                        }
                    }
                    // Exactly two entries show both buttons. Otherwise each entry overwrites the
                    // previous one's choice, so the last "b" or "u" wins: [b, u, b] ends with only
                    // the British button visible.
                    if (!dailyWord.dictPronList.isNullOrEmpty()) {
                        if (dailyWord.dictPronList?.size == 2) {
                            getBinding().playEnglishVoice.setVisibility(View.VISIBLE)
                            getBinding().playAmericaVoice.setVisibility(View.VISIBLE)
                        } else {
                            dailyWord.dictPronList?.forEach {
                                if ("b" == it.lang) {
                                    getBinding().playEnglishVoice.setVisibility(View.VISIBLE)
                                    getBinding().playAmericaVoice.setVisibility(View.GONE)
                                } else if ("u" == it.lang) {
                                    getBinding().playEnglishVoice.setVisibility(View.GONE)
                                    getBinding().playAmericaVoice.setVisibility(View.VISIBLE)
                                }
                            }
                        }
                    } else {
                        getBinding().playEnglishVoice.setVisibility(View.GONE)
                        getBinding().playAmericaVoice.setVisibility(View.GONE)
                    }
                    // This listener is reassigned on every emission so it captures the current
                    // dailyWord. Null dtype and uwid are passed as empty strings.
                    getBinding().playEnglishVoice.setOnClickListener { v ->
                        // The British voice (lang "b"), as the American button plays lang "u".
                        (v as? AppAudioPlayView)?.let { audioPlayHandler(it, dailyWord.dtype.orEmpty(), "b", dailyWord.uwid.orEmpty()) }
                    }
                    getBinding().playEnglishVoice.setTintColor(R.color.play_sound_blue)
                    getBinding().playAmericaVoice.setOnClickListener(DailyAudioClickAction(this, dailyWord))
                    getBinding().playAmericaVoice.setTintColor(R.color.play_sound_red)
                    // Sets the same icon state as updateCollectIcon, but without refreshing
                    // homeModelViewModel.
                    if (CollectionDao.isWordInCollection(dailyWord.uwid)) {
                        getBinding().sentenceCollectIv.setImageResource(R.drawable.ic_collect_selected)
                    } else {
                        getBinding().sentenceCollectIv.setImageResource(R.drawable.ic_collect_unselect)
                    }
                    // The word and its definition fill the daily_sentence_show format, with a null
                    // def becoming "", and the result is rendered as HTML.
                    getBinding().sentenceTv.setText(
                        WelderexAppStringApi.text2Html(
                            requireContext().getString(
                                R.string.daily_sentence_show, dailyWord.word,
                                dailyWord.def ?: ""
                            )
                        )
                    )
                    // The listeners are rebuilt each time so every action holds the word currently
                    // shown, not one from an earlier emission.
                    ViewPagerUtils.setClick(getBinding().sentenceRefreshIv, DailyRefreshClickAction(this))
                    ViewPagerUtils.setClick(getBinding().sentenceSettingIv, DailySentenceSettingClick(this))
                    getBinding().sentenceCollectIv.setOnClickListener(DailyCollectClickAction(1, this, dailyWord))
                    getBinding().sentenceLl.setOnClickListener(ClickActionListener2(1, this, dailyWord))
                    getBinding().sceneSentenceLl.setOnClickListener(DailyCikuClickAction(2, this, dailyWord))
                    getBinding().startStudyBtn.setOnClickListener(StartStudyClickAction(1, this, dailyWord))
                }
            }
        })
    }

    /**
     * Plain accessor for the property whose JVM getter was renamed above.
     */
    fun getSentenceViewModel(): DailyContentViewModel {
        return sentenceViewModel
    }

    /** Activity-scoped too; the setting and purchase clicks reload the daily sentences through it. */
    @get:JvmName("wordShowViewModelValue")
    private val wordShowViewModel: WordShowViewModel by createViewModelLazy(
        WordShowViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Exposes the private activity-scoped instance to code outside the fragment.
     */
    fun getWordShowViewModel(): WordShowViewModel = wordShowViewModel

    /**
     * Only starts the load; the results reach the card through the observer registered in
     * initViews.
     */
    override fun initData() {
        getSentenceViewModel().loadDailySentences()
    }

    fun onLazyInit() {
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
