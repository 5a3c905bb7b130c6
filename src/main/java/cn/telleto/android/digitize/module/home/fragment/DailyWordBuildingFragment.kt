/*
 * Renders a daily word card whose look depends on a dtype string held in the fragment arguments.
 * loadData asks the view model to load word info for that dtype, passing the activity-scoped
 * StudyViewModel. Each time vm.wordInfo emits, observeData fills in the title, headword,
 * definition, pronunciation chips and word-building content, and binds the click handlers. The
 * dtypes "250" and "251" switch the binding into whMode, and every other dtype keeps the default
 * layout.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyExplorerLayoutBinding
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.module.home.vm.StudyViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.ClipTextFilter
import welderex.hub.DailyWordImageClick
import welderex.hub.LongPreferenceDelegate
import welderex.hub.NoOpImageViewAction
import welderex.hub.ScrollRunnable
import welderex.hub.SeeMoreClick
import welderex.hub.StartClickListener
import welderex.hub.StartWordBuildClick
import welderex.hub.WordSenseViewModel
import welderex.hub.bindClick

class DailyWordBuildingFragment : AppBaseDailyModuleFragment<WordSenseViewModel, HomeStudyColumnsItemDailyExplorerLayoutBinding>() {

    /**
     * Scoped to the activity, so every load from this fragment receives the same StudyViewModel
     * instance that its host activity owns.
     */
    val studyViewModel: StudyViewModel by activityViewModels()

    /**
     * Read through LongPreferenceDelegate under key "072" with a default of 1, then passed as the
     * mode argument to getBianxiDef.
     */
    private val briefInterpretation: Int by LongPreferenceDelegate("072", 1)

    companion object {
        // The dtype stored here is read back by both loadData and observeData.
        fun newInstance(dtype: String) = DailyWordBuildingFragment().apply {
            arguments = bundleOf("extra_bundle_dtype" to dtype)
        }
    }


    override fun getLayoutRes() = R.layout.home_study_columns_item_daily_explorer_layout

    override fun observeData() {
        vm.wordInfo.observe(viewLifecycleOwner) { wordInfo ->
            val viewDtype = arguments?.getString("extra_bundle_dtype", "230") ?: "230"
            // For example, "250" gives true and "230" gives false.
            val isWhType = viewDtype in setOf("250", "251")

            with(binding) {
                whMode = isWhType
                wordTv.setEnWrapText(WelderexAppStringApi.text2Html(wordInfo.head?.word ?: wordInfo.word))
                // Only these two dtypes change the title and hide the refresh icon; any other
                // dtype keeps the layout's defaults.
                when (viewDtype) {
                    "250" -> {
                        tvModuleName.text = getString(R.string.title_module_yywh)
                        wordRefreshIv.visibility = View.GONE
                    }

                    "251" -> {
                        tvModuleName.text = getString(R.string.title_module_zhwh)
                        wordRefreshIv.visibility = View.GONE
                    }

                    else -> {}
                }

                // Both branches compute the same definition; wh types set it as plain text with a
                // start click, and the rest go through setSpannedText.
                if (isWhType) {
                    val whContent = vm.getBianxiDef(wordInfo, briefInterpretation, 16)
                    wordDefTv.text = whContent
                    wordDefTv.bindClick(StartClickListener(this))
                } else {
                    val wordBuild = vm.getBianxiDef(wordInfo, briefInterpretation, 16)
                    setSpannedText(wordBuild, wordDefTv)
                }


                val pronunciationAdapter = PronounceAdapter(vm)
                wordPronounceRv.adapter = pronunciationAdapter
                // Scrolling is disabled, so the horizontal chips lay out the pronunciations in
                // place instead of scrolling.
                val layoutManager = ChipsLayoutManager.newBuilder(requireContext()).apply {
                    setScrollingEnabled(false)
                    setOrientation(ChipsLayoutManager.HORIZONTAL)
                }.build()
                wordPronounceRv.layoutManager = layoutManager
                // Built from a string template of parentUwid.
                pronunciationAdapter.soundSource = "${wordInfo.parentUwid}"
                pronunciationAdapter.showPoint = true
                pronunciationAdapter.pointPosition = 4
                // For "251" symbols are hidden on the fresh adapter before its data is set.
                if (viewDtype == "251") {
                    pronunciationAdapter.showSymbol = false
                    pronunciationAdapter.notifyDataSetChanged()
                }
                // Prefers head's pronunciations, which matches the headword choice made for
                // wordTv.
                pronunciationAdapter.setNewData(wordInfo.head?.pron ?: wordInfo.pron)
                // Posted so the runnable runs after the RecyclerView has been laid out with the
                // new data.
                wordPronounceRv.post(ScrollRunnable(this@DailyWordBuildingFragment, 1))

                val contentText = ClipTextFilter.html2span(wordInfo.innerPContent)
                // The card is hidden when the converted content is null or empty, for example when
                // innerPContent is blank.
                if (contentText.isNullOrEmpty()) {
                    cardWordBuilding.visibility = View.GONE
                } else {
                    setSpannedText(contentText, tvWordBuildContent)
                    cardWordBuilding.visibility = View.VISIBLE
                }

                // The refresh click receives the dtype so it acts on the same module.
                wordRefreshIv.bindClick(DailyWordImageClick(this@DailyWordBuildingFragment, viewDtype))
                wordListIv.bindClick(NoOpImageViewAction.instance)
                seeMore.setOnClickListener(SeeMoreClick(0, wordInfo, this@DailyWordBuildingFragment))
                btnWhStart.setOnClickListener(StartWordBuildClick(0, wordInfo, this@DailyWordBuildingFragment))
            }
        }
    }

    /**
     * With null arguments nothing is loaded, unlike observeData, which falls back to "230".
     */
    override fun loadData() {
        arguments?.getString("extra_bundle_dtype", "230")?.let { dtype ->
            vm.loadWordInfo(dtype, studyViewModel, false)
        }
    }
}
