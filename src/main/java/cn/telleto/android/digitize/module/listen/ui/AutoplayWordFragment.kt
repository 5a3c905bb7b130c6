/*
 * Shows one word of an autoplay listening page and keeps it in step with the shared view model.
 * Each emission of the current word rebuilds the page: key color and size, definition,
 * pronunciation chips and symbol line. Unless audio is already playing, the word's sound starts
 * after a short delay. Looked-up views are cached until the view is destroyed, and playback stops
 * when the page pauses.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.view.View
import androidx.fragment.app.activityViewModels
import cn.telleto.android.digitize.databinding.FragmentAutoplayWordPageBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.welderex.collection.api.FontTypfaceProxy
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.AutoplayWordViewModel
import welderex.hub.PreferenceProperty
import welderex.hub.filterPlayablePronounces
import welderex.hub.setVisible

class AutoplayWordFragment : BaseVmDbFragment<BaseViewModel, FragmentAutoplayWordPageBinding>() {
    /**
     * Scoped to the hosting activity, so every fragment of that activity shares this instance with
     * its current word and playing flag.
     */
    override val viewModel: AutoplayWordViewModel by activityViewModels()
    /**
     * Stays null until the first word arrives, then is replaced by a new adapter on every
     * emission.
     */
    var pronounceAdapter: PronounceAdapter? = null

    /** The page's view model as the base view model the word definition and pronunciation list take. */
    val baseViewModel: BaseViewModel get() = viewModel
    /**
     * Read through the preference delegate on each access, default 1, and passed with 14 to
     * getWordDef.
     */
    val briefInterpretation: Int by PreferenceProperty("072", 1)

    override fun getLayoutId(): Int {
        return R.layout.fragment_autoplay_word_page
    }

    override fun initData() {
    }

    override fun initView() {
        viewDataBinding.setVm(viewModel)

        val layoutManager = ChipsLayoutManager.newBuilder(context).setScrollingEnabled(false)
            .setOrientation(1).build()
        // Only assigned when the list has no layout manager yet, so one that is already set is
        // kept and the new one is dropped.
        if (viewDataBinding.rvReviewCardProns.layoutManager == null)
            viewDataBinding.rvReviewCardProns.layoutManager = layoutManager

        // The three horn drawables are handed over in this order.
        viewDataBinding.sivWordSound.setDrawableArr(
            intArrayOf(
                R.drawable.ic_sound_horn1,
                R.drawable.ic_sound_horn2,
                R.drawable.ic_sound_horn3
            )
        )
    }

    override fun observeData() {
        viewModel.currentWord.observe(viewLifecycleOwner) {
            // Throws ClassCastException if the live data ever holds something other than a
            // DictWord.
            val currentWord = it as DictWord
            viewDataBinding.apply {
                // A familiar value of exactly 4 gets the master color; any other value gets the
                // not-started color.
                if (currentWord.familiar == 4) {
                    tvWordKey.setTextColor(
                        getColorCompat(R.color.color_review_master)
                    )
                } else {
                    tvWordKey.setTextColor(
                        getColorCompat(R.color.color_review_notstart)
                    )
                }

                llWordExamContent.visibility = View.GONE
                cvAutoplayWordRoot.visibility = View.VISIBLE

                if (!viewModel.playing) {
                    // Each emission posts its own call holding its own word, so two words arriving
                    // within 200 ms both get played.
                    rvReviewCardProns.postDelayed({
                        viewModel.playSound(currentWord)
                    }, 200)
                }

                rvReviewCardProns.setVisible(true)
                // Words with a non-empty parentUwid use 24 sp; all others use 32 sp.
                if (!currentWord.parentUwid.isNullOrEmpty()) {
                    tvWordKey.textSize = 24f
                } else {
                    tvWordKey.textSize = 32f
                }
                tvWordDef.text =
                    baseViewModel.getWordDef(currentWord, briefInterpretation, 14)
                tvWordDef.setTypeface(FontTypfaceProxy.appTypeface)

                val word = currentWord.uwid ?: ""
                // A missing uwid becomes "" and a null filter result becomes an empty list, so the
                // adapter never gets null.
                val pronounceList = currentWord.pron.filterPlayablePronounces() ?: ArrayList()

                pronounceAdapter = PronounceAdapter(word, pronounceList, baseViewModel)

                pronounceAdapter?.bindToRecyclerView(rvReviewCardProns)

                // The literal text "null" is treated as empty too; this changes the DictWord
                // object held by the view model.
                if (currentWord.pos.isNullOrEmpty() || currentWord.pos == "null") {
                    currentWord.pos = ""
                }

                // The symbol is only shown when the first pronunciation has no pinyin
                if (currentWord.pron.isNullOrEmpty() || currentWord.pron?.firstOrNull()?.pinyin.isNullOrEmpty()) {
                    // Pinyin is used when present, otherwise symbol; when the condition fails the
                    // text left by the previous word stays.
                    tvWordSymbol.text =
                        WelderexAppStringApi.text2Html(currentWord.pinyin ?: currentWord.symbol)
                }
            }
        }
    }

    private val viewCache = mutableMapOf<Int, View>()
    override fun getViewById(i: Int): View? {
        return viewCache.getOrPut(i) {
            // The early return leaves a miss uncached, so a later call looks again, and a fragment
            // without a view returns null.
            view?.findViewById(i) ?: return null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a recreated view never gets views from the destroyed one.
        viewCache.clear()
    }

    override fun onPause() {
        // Audio is stopped before the base pause handling runs.
        viewModel.stopAudioListPlay()
        super.onPause()
    }
}
