package cn.telleto.android.digitize.module.base

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment
import cn.telleto.android.digitize.module.dict.ui.HybridSuggestionFragment
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.constant.AppInputType
import com.welderex.framework.ui.fragment.AppFloatingSearchFragment
import com.welderex.framework.ui.fragment.AppInputPanelFragment
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ClearClickAction
import welderex.hub.HandWritingListener2
import welderex.hub.InputConstants
import welderex.hub.LogHelper
import welderex.hub.VoiceInputListener2
import welderex.hub.setThrottledClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts a floating search box. Each child fragment is built on first request and cached in a
 * field, so later factory calls return the same instance.
 */
class FloatingSearchActivity : BaseActivity() {
    var inputPanelFragment: AppInputPanelFragment? = null
    var handWritingFragment: HandWritingFragment? = null
    var voiceInputFragment: VoiceInputFragment? = null
    var searchEnglishTabFragment: SearchEnglishTabFragment? = null
    var hybridSuggestionFragment: HybridSuggestionFragment? = null
    var inputCallback: AppFloatingSearchFragment.SearchCallback? = null
    override fun getLayoutId(): Int = R.layout.activity_global_search
    var editText: EditText? = null
    lateinit var floatingSearchViewContainer: FrameLayout
    /**
     * Defaults to 49 until handleIntent reads the intent. Fragments built before then keep the
     * mode they saw at creation.
     */
    var pageMode = 49
    override fun setupFloatingSearch() {
        val callback = object : AppFloatingSearchFragment.SearchCallback {
            override fun createSearchView(): ViewGroup {
                return LayoutInflater.from(this@FloatingSearchActivity)
                    .inflate(R.layout.layout_home_title_input_global_only, null, false) as ViewGroup
            }

            override fun defaultInputType(): AppInputType? {
                return null
            }

            override fun createSuggestionFragment(input: CharSequence): AppBaseFragment? {
                // Built only once. The input is written into the arguments on the first call only,
                // and later calls return the cached fragment whatever they pass.
                if (hybridSuggestionFragment == null) {
                    val fragment = HybridSuggestionFragment()
                    fragment.arguments = Bundle().apply {
                        putString("extra_input_key", input.toString())
                        putString("extra_input_type", "input_search")
                    }
                    fragment.pageMode.value = pageMode
                    fragment.onFinish = { finish() }
                    // With mode 49 no item-search handler is set. Any other mode routes item
                    // searches through handleSearch3.
                    fragment.onItemSearch =
                        if (pageMode == 49) {
                            null
                        } else { word: String, id: String, target: Int ->
                            handleSearch3(this@FloatingSearchActivity, word, id, target)
                        }
                    // The incoming source is ignored, and searches from suggestions are always
                    // tagged "suggest".
                    fragment.onSearch = { word, id, source -> performWordSearch(word, id, "suggest") }
                    hybridSuggestionFragment = fragment
                }
                return hybridSuggestionFragment
            }

            override fun onSearchAction() {
                hybridSuggestionFragment?.directSearchFirst2()
            }

            override fun createEnglishTabFragment(): AppBaseFragment? {
                if (searchEnglishTabFragment == null) {
                    val fragment = SearchEnglishTabFragment()
                    fragment.onClose = {
                        hideSearchInput {
                            finish()
                        }
                    }
                    fragment.onInputPanelHide = {
                        inputPanelFragment?.isInputPanelVisibility = false
                    }
                    // Only mode 50 sets a result handler. In other modes onSearchResult keeps the
                    // fragment's own default.
                    if (pageMode == 50) {
                        fragment.defaultMode = 50
                        fragment.onSearchResult = { word, type, source ->
                            if (type == TRANSLATOR_RESULT) {
                                // A blank translator result is dropped and the activity stays
                                // open.
                                if (word.isNotBlank()) {
                                    sharedViewModel.setScopeInput("translate", word)
                                    clearEditText()
                                    finish()
                                }
                            } else {
                                // Any non-translator result is searched as an English word.
                                performWordSearch(word, WORD_ENGLISH, "translate")
                            }
                        }
                    }
                    searchEnglishTabFragment = fragment
                }
                return searchEnglishTabFragment
            }

            override fun createVoiceInputFragment(): AppBaseFragment? {
                if (voiceInputFragment == null) {
                    val fragment = VoiceInputFragment.newInstance()
                    fragment.callback = VoiceInputListener2(this@FloatingSearchActivity)
                    voiceInputFragment = fragment
                }
                return voiceInputFragment
            }

            override fun createHandWritingFragment(): HandWritingFragment? {
                if (handWritingFragment == null) {
                    val fragment = HandWritingFragment.newInstance()
                    fragment.listener = HandWritingListener2(this@FloatingSearchActivity)
                    handWritingFragment = fragment
                }
                return handWritingFragment
            }

            override fun createInputPanelFragment(): AppBaseFragment? {
                if (inputPanelFragment == null) {
                    inputPanelFragment = AppInputPanelFragment(InputConstants.extendedInputTypes)
                }
                return inputPanelFragment
            }

            override fun onInputTextChanged(
                fragment: AppBaseFragment?,
                input: CharSequence
            ) {
                if (fragment is HybridSuggestionFragment) {
                    fragment.performSearch2(input.toString())
                }
            }

            override fun onClearInput() {}

            override fun enableInputPanel(): Boolean {
                return true
            }

            override fun onCancelSearch() {
            }

            override fun onInputPanelVisibilityChanged(visible: Boolean) {
                if (!visible) {
                    onInputPanelClosed()
                }
            }

        }
        inputCallback = callback


        // Reuses the fragment already held in promotionExtraView. A reused fragment keeps the
        // callback it was first built with.
        floatingSearchFragment = promotionExtraView ?: run {
            AppFloatingSearchFragment(callback)
        }
        promotionExtraView = floatingSearchFragment

        // 初始化悬浮搜索框
        floatingSearchViewContainer = findViewById(R.id.floating_search_view_container)
        // Cleared first so that running setup again does not stack a second search view.
        floatingSearchViewContainer.removeAllViews()
        inputCallback?.let { floatingSearchViewContainer.addView(it.createSearchView()) }
        // findViewById searches the attached hierarchy, so views in the inflated search layout are
        // found only after addView.
        editText = findViewById<EditText>(R.id.hub_floating_search_edit_text)
        val clearView =
            findViewById<View>(R.id.hub_floating_search_iv_clear)

        // The fragment serves as text watcher, editor-action listener and focus listener. Clear
        // clicks within 300 ms are collapsed into one.
        floatingSearchFragment?.let { fragment ->
            val text = editText
            fragment.editText = text
            fragment.clearView = clearView
            text?.addTextChangedListener(fragment)
            fragment.editText?.setOnEditorActionListener(fragment)
            fragment.editText?.onFocusChangeListener = fragment
            fragment.clearView?.setThrottledClickListener(300L, ClearClickAction(fragment))
        }
        addChildFragment(
            R.id.floating_search_content_container,
            floatingSearchFragment
        )

    }


    /** Closes the floating search page, as its history, suggestion and word-jump actions do. */
    fun dismissFloatingSearch() = finish()

    /** The suggestion page's word choice (uwid, word): opens that word. */
    fun suggestionSelectCallback(): (String, String?) -> Unit = FloatingSuggestionUidAction(this)

    /** The suggestion page's search for the typed text: opens the word pages on that text. */
    fun suggestionSearchCallback(): (String) -> Unit = { text -> openWordDetail(cn.telleto.android.digitize.pojo.WordExtraInfo(text)) }

    /** The history page's close: hides the input panel and closes the floating search. */
    fun historyCloseCallback(): () -> Unit = FloatingHistoryCloseAction(this)

    /** The history page's index change: hides the input panel over it. */
    fun historyIndexCallback(): () -> Unit = FloatingHistoryHideAction(this)

    /** The history page's word choice (uwid, word): closes the floating search and opens that word. */
    fun historySelectCallback(): (String, String?) -> Unit = FloatingHistoryUidAction(this)

    /** Called by the floating search fragment just before its content panel slides out. */
    fun onPanelCollapse() {
        WelderexLogApi.debug(logTag(), "onPanelCollapse()")
        hybridSuggestionFragment?.wordSearchListener?.onStateChanged(false)
    }

    override fun handleIntent() {
        // A null intent or a missing extra both fall back to 49.
        pageMode = intent?.getIntExtra("extra_key_page_mode", 49) ?: 49
        // Does nothing unless setupFloatingSearch has already found the edit text and set the
        // callback.
        editText?.let { text ->
            inputCallback?.let { callback ->
                val fragment = callback.createInputPanelFragment()
                LogHelper.appendLog(
                    StringBuilder().append(logTag()).append("->action->input welderexInputFragment="),
                    fragment?.fragmentTag(),
                    WelderexLogApi
                )
                if (fragment != null) {
                    (fragment as AppInputPanelFragment).attachEditText(text, inputCallback!!)
                    addChildFragment(R.id.floating_search_input_container, fragment)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        WelderexAppKeyboardApi.hideKeyboard(editText)
        overridePendingTransition(
            R.anim.fade_in,    // 进入动画
            R.anim.slide_down  // 退出动画
        )
    }

    override fun onResume() {
        // The transition is set before super.onResume.
        overridePendingTransition(
            R.anim.slide_up,    // 进入动画
            R.anim.fade_out     // 退出动画
        )
        super.onResume()

        editText?.run {
            // Inputs set to TYPE_NULL never get the soft keyboard here.
            if (this.inputType == InputType.TYPE_NULL) return@run
            val trimmedText = this.text?.trim()
            // Blank or whitespace-only text also skips the keyboard.
            if (trimmedText.isNullOrEmpty()) return@run
            this@FloatingSearchActivity.launch {
                // After the 300 ms wait the field is read again, so a null editText by then shows
                // nothing.
                delay(300)
                WelderexAppKeyboardApi.showKeyboard(this@FloatingSearchActivity.editText)
            }
        }


    }
}
