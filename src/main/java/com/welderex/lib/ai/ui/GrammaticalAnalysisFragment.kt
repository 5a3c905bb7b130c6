/*
 * Shows the grammatical analysis of a sentence. On the first resume it reads the sentence from the
 * arguments and cuts it to 1000 characters. It then fetches the translation and key points through
 * the fragment-scoped view model and fills the tag list. Keyword definitions arrive separately,
 * from the activity-scoped view model's translateResult. Tapping a tag looks up its entry in an
 * asset JSON and opens a viewer by implicit intent, gated by membership or by one stored free key.
 * The copy and speech buttons act on either the translation or the original sentence, and the
 * companion helpers switch the tag list between a collapsed height and wrap-content.
 */
package com.welderex.lib.ai.ui

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppClipboardApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppBaseViewBindingFragment
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentAiGrammaticalAnalysisBinding
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ItemOcrGrammaKeywordBinding
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ItemOcrRecommendTagBinding
import com.welderex.lib.ai.impl.VipDialogHelper
import com.welderex.lib.ai.impl.VipEventLimit
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.api.OcrSharedPreferenceApi
import com.welderex.lib.ocr.bean.GrammaticalAnalysisInfo
import com.welderex.lib.ocr.bean.TranslateWordDefInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BaseBindingListAdapter as BaseBindingAdapter
import welderex.hub.BindingItemHolder as BindingViewHolder
import welderex.hub.DisplayUtils
import welderex.hub.GrammaticalAnalysisFilter
import welderex.hub.GrammaticalAnalysisViewModel
import welderex.hub.MemberEntrance
import welderex.hub.TagsLayoutListener
import welderex.hub.TtsViewModel
import welderex.hub.setThrottledClickListener
import welderex.hub.setThrottledItemClickListener
import welderex.hub.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 解析
 */
class GrammaticalAnalysisFragment : AppBaseViewBindingFragment<FragmentAiGrammaticalAnalysisBinding>(),
    View.OnClickListener {

    /**
     * Scoped to the host activity, so its translateResult can be filled by code outside this
     * fragment.
     */
    val recommendViewModel by activityViewModels<GrammaticalAnalysisViewModel>()

    /**
     * Scoped to this fragment; it holds the sentence, the cached grammarJson and tag2, which the
     * tag click and onResume use.
     */
    val analysisViewModel by viewModels<GrammaticalAnalysisFilter>()

    private val audioViewModel by viewModels<TtsViewModel>()

    /**
     * Starts with null data and gets its list only once getSentenceData returns a non-empty
     * keyList.
     */
    val tagAdapter by lazy { TagAdapter(ItemOcrRecommendTagBinding::inflate, null) }
    private val keywordAdapter by lazy { KeywordAdapter(ItemOcrGrammaKeywordBinding::inflate, null) }

    /**
     * Makes onResume load data and register the observer on the first resume only; every later
     * resume returns at once.
     */
    private var isFirstLoad: Boolean = true
    private var analysisJob: Job? = null
    val pageName = "grammatical_analysis"

    @Suppress("PrivatePropertyName")
    private val freePointPreference = OcrSharedPreferenceApi("00006","")
    /**
     * Read and written through freePointPreference; the tag click treats an empty value as
     * permission for a free view and then stores the viewed key here.
     */
    private var freeGrammaticalAnalysisPoint: String by freePointPreference
    /**
     * Stays null until getSentenceData completes, so until then the translation copy and speech
     * buttons find no text and do nothing.
     */
    var grammaticalAnalysisInfo: GrammaticalAnalysisInfo?=null

    override fun initData() {}

    override fun initViews() {
        // Flexbox wraps tags onto new lines, starting at the left, and stretches the items to the
        // height of their line.
        binding.rvTag.apply {
            val layoutManager = FlexboxLayoutManager(this@GrammaticalAnalysisFragment.context)
            layoutManager.alignItems = AlignItems.STRETCH
            layoutManager.justifyContent = JustifyContent.FLEX_START
            adapter = tagAdapter
            setLayoutManager(layoutManager)
        }

        binding.rvKeyword.apply {
            val layoutManager = FlexboxLayoutManager(this@GrammaticalAnalysisFragment.context)
            layoutManager.alignItems = AlignItems.STRETCH
            layoutManager.justifyContent = JustifyContent.FLEX_START
            adapter = keywordAdapter
            setLayoutManager(layoutManager)
        }

        // The listener is registered with 300 ms as its throttle interval; the tapped tag's text
        // is itself the key into the asset JSON.
        tagAdapter.setThrottledItemClickListener({ _, position, data ->
            val tagList=tagAdapter.data
            if(tagList!=null) {
                val dataKey = tagList[position]
                if(dataKey!=null) {
                    val viewModel = analysisViewModel
                    // json stays null, and the tap does nothing, when the asset file is missing,
                    // when its text can't be read, or when it has no array under dataKey.
                    val json = if (WelderexAppFileApi.isAssetsFileExist("json", "grammatical_analysis_query.json")) {
                        // The file is parsed once and cached on the view model; if reading it
                        // returns null, the read is tried again on the next tap.
                        if (viewModel.grammarJson == null) {
                            val assetFileText = WelderexAppFileApi.getAssetFileText("json/grammatical_analysis_query.json")
                            if (assetFileText != null) {
                                viewModel.grammarJson = JSONObject(assetFileText)
                            }
                        }
                        WelderexLogApi.uLog("${viewModel.tag2} getCoordinateData() key=$dataKey pdfCoordinateData hasData=${viewModel.grammarJson != null}")
                        viewModel.grammarJson?.optJSONArray(dataKey)?.toString()
                    } else {
                        null
                    }
                    if(json!=null) {
                        val hasAuth = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant())
                        WelderexLogApi.uLog("${logTag()} tagAdapter onItemClick tag=$data data=$json hasAuth=$hasAuth freePoint=$freeGrammaticalAnalysisPoint")
                        //有付费，或未使用过免费查看，或存储的免费项与当前一致，则继续查看
                        if (hasAuth || freeGrammaticalAnalysisPoint == dataKey || freeGrammaticalAnalysisPoint.isEmpty()) {
                            if (!hasAuth) freeGrammaticalAnalysisPoint = dataKey
                            val intent = Intent()
                            intent.putExtra("extra_pdf_data_json", json)
                            // Implicit intent built from the app's package name; if no activity
                            // declares this action with the default category, startActivity throws
                            // ActivityNotFoundException.
                            intent.action = AppBaseApplication.getInstance().packageName + ".action.dict.app.pdf.viewer_analysis"
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            startActivity(intent)
                        } else {
                            // When aiHomeCallback is null, the blocked tap is dropped with no
                            // feedback.
                            WelderexOcrPpModule.aiHomeCallback?.let {
                                VipDialogHelper.showVipDialog(it, requireActivity(), VipEventLimit.GRAMMATICAL_ANALYSIS)
                            }
                        }
                    }
                }
            }
        }, 300L)

        // Opens the word detail through the module callback using the word's uwid and dtypeId;
        // nothing happens if the callback is null.
        keywordAdapter.setThrottledItemClickListener({ _, position, _ ->
            val wordList = keywordAdapter.data
            if (wordList != null) {
                val wordDef = wordList[position]
                if (wordDef != null) {
                    WelderexOcrPpModule.aiHomeCallback?.openWordDetail(wordDef.uwid, wordDef.dtypeId)
                }
            }
        }, 300L)

        // All four buttons share onClick, which tells them apart by view id.
        binding.ivSentenceCopy.setOnClickListener(this)
        binding.ivSentenceTts.setOnClickListener(this)
        binding.ivSentenceCopyOrigin.setOnClickListener(this)
        binding.ivSentenceTtsOrigin.setOnClickListener(this)

        binding.includeMore.root.setThrottledClickListener(300L) {
            // The label text serves as the state: showing look_more means the list is collapsed,
            // so a tap expands it, switches the label to look_less and turns the arrow 180
            // degrees.
            val isOpen = binding.includeMore.tvMore.text == getString(R.string.look_more)
            binding.includeMore.tvMore.text = getString(if (isOpen) R.string.look_less else R.string.look_more)
            binding.includeMore.ivMore.rotation = if (isOpen) 180f else 0f
            setExpandedHeight(this, isOpen)
        }
    }

    override fun onClick(it: View?) {
        val id = it?.id
        when {
            // The tapped view is cast to AppAudioPlayView, so both of these ids must be that
            // widget; users who are not logged in are sent to the sign-on screen instead.
            id == R.id.iv_sentence_tts || id == R.id.iv_sentence_tts_origin -> {
                val text = if (id == R.id.iv_sentence_tts) grammaticalAnalysisInfo?.translateText else analysisViewModel.sentence
                // Returns before the login check when the text is null or empty, such as a
                // translation that has not loaded yet.
                if (text.isNullOrEmpty()) return
                if (WelderexAppAccountApi.isLogin()) {
                    audioViewModel.speak(requireActivity() as AppBaseActivity, it as AppAudioPlayView, text)
                } else {
                    startActivity(Intent(context, WelderexSignOnActivity::class.java))
                }
            }

            id == R.id.iv_sentence_copy || id == R.id.iv_sentence_copy_origin -> {
                val text = if (id == R.id.iv_sentence_copy) grammaticalAnalysisInfo?.translateText else analysisViewModel.sentence
                // The toast appears only when the clipboard call reports success.
                if (!text.isNullOrEmpty() && WelderexAppClipboardApi.copy(text)) {
                    WelderexAppUiApi.showToast(R.string.copy_text_finish)
                }
            }
        }
    }

    override fun onPause() {
        // Playback stop is launched on the main dispatcher in the view model's scope, before the
        // fragment pauses.
        audioViewModel.viewModelScope.launch(Dispatchers.Main) { audioViewModel.stopPlay() }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstLoad) return

        isFirstLoad = false
        WelderexLogApi.debug(logTag(), "onResume() isFirstLoad")
        analysisViewModel.sentence = arguments?.getString("extra_sentence")
        // A null sentence counts as length 0. Example: a 1500-character sentence keeps its first
        // 1000 characters, and tvMaxText is shown.
        if (analysisViewModel.sentence?.length?:0 > 1000) {
            analysisViewModel.sentence = analysisViewModel.sentence?.substring(0, 1000)
            binding.tvMaxText.show()
        }

        WelderexLogApi.uLog("${logTag()}, loadData() sentence=${analysisViewModel.sentence}")

        // Without a sentence no request is made and the loading marks stay visible, but the
        // keyword observer below is still registered.
        if(analysisViewModel.sentence!=null) {
            binding.tvSentence.text = WelderexAppStringApi.text2Html(analysisViewModel.sentence)

            // Runs in the fragment's lifecycleScope; getSentenceData suspends, and the views are
            // updated only after it returns.
            lifecycleScope.launch(Dispatchers.Main) {
                grammaticalAnalysisInfo = analysisViewModel.getSentenceData()
                // The translation and the points show in place of their loading marks.
                binding.skvTranslateLoading.visibility = View.GONE
                binding.skvRecommendLoading.visibility = View.GONE
                binding.tvResult.text = grammaticalAnalysisInfo?.translateText
                val keyList = grammaticalAnalysisInfo?.keyList

                if (keyList?.isNotEmpty()==true) {
                    tagAdapter.data = keyList
                    tagAdapter.notifyDataSetChanged()
                    // The layout listener is added after the tags are set so TagsLayoutListener
                    // sees them laid out; every call adds another listener.
                    observeLayout(this@GrammaticalAnalysisFragment)
                }
            }
        }

        // Observed with the fragment as lifecycle owner; a null or empty list shows tvEmpty
        // instead of keywords.
        recommendViewModel.translateResult.observe(this) { list ->
            lifecycleScope.launch {
                if (list.isNullOrEmpty()) {
                    binding.tvEmpty.show()
                } else {
                    keywordAdapter.data = list
                    keywordAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        analysisJob?.cancel()
        analysisJob = null
        super.onDestroyView()
    }

    companion object {
        fun observeLayout(fragment: GrammaticalAnalysisFragment) {
            // Registers a TagsLayoutListener on rvTag's view tree for the given fragment.
            fragment.binding.rvTag.viewTreeObserver.addOnGlobalLayoutListener(TagsLayoutListener(fragment))
        }

        fun setExpandedHeight(fragment: GrammaticalAnalysisFragment, expanded: Boolean) {
            // The cast requires rvTag's parent to be a LinearLayout, otherwise it throws
            // ClassCastException.
            val layoutParams = fragment.binding.rvTag.layoutParams as LinearLayout.LayoutParams
            if (expanded) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // The collapsed height is 94 dp converted to pixels for the current screen.
                layoutParams.height = DisplayUtils.dp2px(fragment.context, 94f)
            }
            fragment.binding.rvTag.setLayoutParams(layoutParams)
        }
    }

    inner class KeywordAdapter(
        inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
        list: MutableList<TranslateWordDefInfo>?
    ) : BaseBindingAdapter<TranslateWordDefInfo>(inflate, list) {
        /**
         * Binds one keyword item and shows its word text.
         */
        override fun convert(bindingHolder: BindingViewHolder, wordDef: TranslateWordDefInfo) {
            val itemBinding = bindingHolder.binding as ItemOcrGrammaKeywordBinding
            // underlined keyword
            itemBinding.tvKeyword.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.UNDERLINE_TEXT_FLAG
            itemBinding.tvKeyword.text = wordDef.word
        }
    }

    inner class TagAdapter(
        inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
        list: MutableList<String>?
    ) : BaseBindingAdapter<String>(inflate, list){
        /**
         * Shows the key text on the tag item unchanged.
         */
        override fun convert(bindingHolder: BindingViewHolder, dataKey: String) {
            (bindingHolder.binding as ItemOcrRecommendTagBinding).tvTag.text = dataKey
        }
    }
}
