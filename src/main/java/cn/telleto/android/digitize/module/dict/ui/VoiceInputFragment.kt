/*
 * Provides a voice-input panel that collects recognised phrases and lets the user push one into
 * the parent fragment's text field. The speechListener sends the waveform level to the voice-level
 * view and passes non-empty final results to getAsrResult on the main dispatcher. handleResult
 * appends each phrase to resultList and shows the top area. One adapter serves both a single-row
 * horizontal strip and an expanded chip grid, and iv_toggle switches between them. bindViews must
 * run before results arrive, because it creates the adapter. The backspace tint follows whether
 * results or typed text remain.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.dict.adapter.VoiceInputResultAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.asr.widget.AppWaveformView
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.ui.fragment.AppInputPanelFragment
import com.welderex.log.api.WelderexLogApi
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.LanguageCheckListener
import welderex.hub.PopupPositionUtils
import welderex.hub.PressTouchListener
import welderex.hub.ScreenUtilsHolder
import welderex.hub.ShowAnimatorListener
import welderex.hub.SpeechListener
import welderex.hub.SearchSuggestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoiceInputFragment : BaseFragment(), View.OnClickListener {

    companion object Factory {

        /**
         * Arguments are set to an empty Bundle, so the fragment carries no arguments at creation.
         */
        fun create(): VoiceInputFragment {
            var fragment = VoiceInputFragment()
            var bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

        /** Same as [create]. */
        fun newInstance(): VoiceInputFragment = create()
    }

    private val viewModel: SearchSuggestViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchSuggestViewModel::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_input_voice


    /**
     * Backing list for both result views; item clicks index into it, and the adapter receives it
     * on every change.
     */
    val resultList = arrayListOf<String>()
    internal var resultAdapter: VoiceInputResultAdapter? = null
    /**
     * Tracks which result view is showing: false means the horizontal strip, true means the chip
     * grid.
     */
    private var expanded = false
    internal var callback: InputCallback? = null

    /**
     * Any value other than "en_us" selects the Chinese radio button in loadData5.
     */
    internal var language: String = "en_us"

    @SuppressLint("ClickableViewAccessibility")
    override fun bindViews() {

        // A horizontal GridLayoutManager with one span lays all results out in a single scrolling
        // row.
        requireView()
            .findViewById<RecyclerView>(R.id.rv_voice_result_list)
            .layoutManager =
            GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false)

        resultAdapter = VoiceInputResultAdapter(ArrayList()).apply {

            // The position maps straight into resultList, which is valid because the adapter's
            // data is always set from resultList. A parent of any other type ignores the click.
            setOnItemClickListener { _, _, position ->
                val word = resultList[position]
                when (val parent = parentFragment) {
                    is WelderexInputFragment -> {
                        parent.searchInput?.setText(word)
                        // Puts the cursor after the inserted word; for "hello", setSelection(5)
                        // places it at the end.
                        parent.searchInput?.setSelection(word.length)
                    }

                    is AppInputPanelFragment -> {
                        parent.inputEditText?.setText(word)
                        parent.inputEditText?.setSelection(word.length)
                    }
                }
            }
        }

        requireView()
            .findViewById<RecyclerView>(R.id.rv_voice_result_list).adapter = resultAdapter

        // The expanded view wraps results as chips, at most three per row.
        requireView()
            .findViewById<RecyclerView>(R.id.rv_voice_result_list_expand)
            .layoutManager =
            ChipsLayoutManager
                .newBuilder(context)
                .setMaxViewsInRow(3)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build()

        requireView()
            .findViewById<RecyclerView>(R.id.rv_voice_result_list_expand)
            .addItemDecoration(
                GridSpacingItemDecoration(
                    ScreenUtilsHolder.ScreenUtils.dpToPx(
                        requireContext(), 8f
                    ), ScreenUtilsHolder.ScreenUtils.dpToPx(requireContext(), 4f)
                )
            )

        // The same adapter instance backs both recycler views, so a single setNewData updates the
        // strip and the grid together.
        requireView()
            .findViewById<RecyclerView>(R.id.rv_voice_result_list_expand).adapter = resultAdapter
        requireView().findViewById<FloatingActionButton>(R.id.iv_record).setOnTouchListener(PressTouchListener(this, 1))
        requireView().findViewById<ImageView>(R.id.backspace).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_toggle).setOnClickListener(this)

        // The language selector is always made visible here; the checked button is chosen later in
        // loadData5.
        requireView().findViewById<RadioGroup>(R.id.rg_language).visibility = View.VISIBLE

    }

    override fun loadData5() {
        // The listener is attached before check, so the initial check below also reaches
        // LanguageCheckListener.
        requireView().findViewById<RadioGroup>(R.id.rg_language)
            .setOnCheckedChangeListener(LanguageCheckListener(this))

        WelderexLogApi.info(logTag(), "engVoiceInputLang = $language")
        if (language == "en_us") {
            requireView().findViewById<RadioGroup>(R.id.rg_language).check(R.id.rb_eng)
        } else {
            requireView().findViewById<RadioGroup>(R.id.rg_language).check(R.id.rb_chinese)
        }
    }



    /**
     * Tints backspace with the theme colour while there is anything to delete, meaning results or
     * non-empty parent input, and otherwise with the hint colour. If the parent is neither input
     * type, only resultList decides.
     */
    fun updateBackspaceColor() {
        var searchWord: String? = null
        when (val p = parentFragment) {
            is WelderexInputFragment -> searchWord = p.searchInput?.text.toString()
            is AppInputPanelFragment -> searchWord = p.inputEditText?.text?.toString()
        }
        if (resultList.isNotEmpty() || (!searchWord.isNullOrEmpty())) {
            requireView()
                .findViewById<ImageView>(R.id.backspace)
                .setColorFilter(resolveColor(R.color.theme_color))
        } else {
            requireView()
                .findViewById<ImageView>(R.id.backspace)
                .setColorFilter(resolveColor(R.color.font_color_hint))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backspace -> {
                // Backspace first clears voice results and hides the top area. Only when there are
                // none does it ask the callback to clear a non-empty WelderexInputFragment input.
                if (resultList.isNotEmpty()) {
                    resultList.clear()
                    // Handing the emptied list to the adapter clears both result views.
                    resultAdapter?.setNewData(resultList as List<Any>)
                    requireView().findViewById<RelativeLayout>(R.id.rl_top_content).visibility =
                        View.INVISIBLE
                    updateBackspaceColor()
                } else {
                    var searchWord: String? = null
                    when (val p = parentFragment) {
                        is WelderexInputFragment -> searchWord = p.searchInput?.text.toString()
                    }
                    if (parentFragment is WelderexInputFragment && searchWord?.isNotEmpty() == true) {
                        callback?.onClear()
                        updateBackspaceColor()
                    }
                }
            }
            R.id.iv_toggle -> {
                // With no results the toggle does nothing, and both the arrow and the expanded
                // state stay as they were.
                if (resultList.isNotEmpty()) {
                    if (expanded) {
                        expanded = false
                        // Rotating the arrow back to 0° marks the collapsed state; 180° below
                        // marks the expanded one.
                        ViewCompat.animate(
                            requireView()
                                .findViewById(R.id.iv_toggle)
                        ).rotation(0f).setInterpolator(DecelerateInterpolator()).start()
                        hideList(
                            requireView().findViewById<RecyclerView>(R.id.rv_voice_result_list_expand),
                            false
                        )
                        showList(
                            requireView().findViewById<RecyclerView>(R.id.rv_voice_result_list),
                            true
                        )
                    } else {
                        expanded = true
                        ViewCompat.animate(
                            requireView()
                                .findViewById(R.id.iv_toggle)
                        ).rotation(180f).setInterpolator(DecelerateInterpolator()).start()
                        hideList(
                            requireView().findViewById<RecyclerView>(R.id.rv_voice_result_list),
                            true
                        )
                        showList(
                            requireView()
                                .findViewById<RecyclerView>(R.id.rv_voice_result_list_expand), false
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call appends, so repeated utterances build up until backspace clears them, and a
     * duplicate phrase appears twice. The top area is made visible on every result.
     */
    fun handleResult(result: String) {
        resultList.add(result)
        resultAdapter?.setNewData(resultList as List<Any>)
        requireView().findViewById<RelativeLayout>(R.id.rl_top_content).visibility = View.VISIBLE
        updateBackspaceColor()
    }

    val speechListener = object : SpeechListener {
        override fun onBeginningOfSpeech() {
            WelderexLogApi.info(logTag(), "-->onBeginningOfSpeech")
        }

        override fun onEndOfSpeech() {
            WelderexLogApi.info(logTag(), "-->onEndOfSpeech")
        }

        override fun onError(error: Int) {
            WelderexAppUiApi.showToast(WelderexAppSpeechApi.getSpeechErrorMessage(error))
        }

        override fun onSpeechVolumeChanged(volume: Double) {
            // If the fragment has no view at that moment, the volume update is skipped. A
            // voice-level view that is not an AppWaveformView is also ignored.
            this@VoiceInputFragment.view
                ?.findViewById<View>(R.id.voice_level)?.let {
                    if (it is AppWaveformView) {
                        it.updateAmplitude(volume)
                    }
                }
        }

        // Partial results are ignored; only final results reach the result list.
        override fun onSpeechPartialResults(
            result: String?,
            error: Int?
        ) {
        }

        override fun onSpeechRecognizerResult(
            result: String?,
            error: Int?
        ) {
            // TextUtils.isEmpty is true for null as well as for "", so the non-null assertion
            // below cannot fail.
            if (android.text.TextUtils.isEmpty(result)) {
                return;
            }
            // getAsrResult changes views, so it runs on the main dispatcher.
            launch(Dispatchers.Main) {
                getAsrResult(result!!)
            }
        }
    }

    /**
     * Animates the list over 300 ms with deceleration to alpha 0. PopupPositionUtils is the
     * listener for the end of the animation.
     */
    fun hideList(view: RecyclerView, fromTop: Boolean) {
        ViewCompat.animate(view)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300)
            .translationYBy(if (fromTop) -100f else 100f)
            .translationYBy((if (!fromTop) -100f else 100f))
            .alpha(0f)
            .setListener(PopupPositionUtils())

            .start()
    }

    /**
     * Slides the list 100 px up when fromTop is true and 100 px down otherwise, while fading it to
     * alpha 1 over 300 ms.
     */
    fun showList(view: RecyclerView, fromTop: Boolean) {
        ViewCompat.animate(view)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300)
            .translationYBy(if (fromTop) -100f else 100f)
            .alpha(1f)
            .setListener(ShowAnimatorListener())
            .start()
    }

    /**
     * Implemented by the owner of this fragment; backspace calls onClear to empty the parent's
     * search input.
     */
    interface InputCallback {
        fun onSend(source: String)
        fun onClear()
    }
}
