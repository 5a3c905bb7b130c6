package cn.telleto.android.digitize.module.base

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment
import cn.telleto.android.digitize.module.dict.ui.HybridSuggestionFragment
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.ui.fragment.AppFloatingSearchFragment
import com.welderex.framework.ui.fragment.AppInputPanelFragment
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ClearClickAction
import welderex.hub.LogHelper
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
    /** The pages of this screen (title bar, input panel, history, suggestions), built on first request. */
    val fragmentProvider = FloatingFragmentProvider(this)
    override fun getLayoutId(): Int = R.layout.activity_global_search
    var editText: EditText? = null
    lateinit var floatingSearchViewContainer: FrameLayout
    /**
     * Defaults to 49 until handleIntent reads the intent. Fragments built before then keep the
     * mode they saw at creation.
     */
    var pageMode = 49
    override fun initView() = setupFloatingSearch()

    fun setupFloatingSearch() {
        // Reuses the fragment already built. A reused fragment keeps the provider it was first built with.
        floatingSearchFragment = floatingSearchFragment ?: AppFloatingSearchFragment(
            fragmentProvider, AppFloatingSearchFragment.AppFloatingSearchPageMode.ACTIVITY
        )

        // 初始化悬浮搜索框
        floatingSearchViewContainer = findViewById(R.id.floating_search_view_container)
        // Cleared first so that running setup again does not stack a second search view.
        floatingSearchViewContainer.removeAllViews()
        floatingSearchViewContainer.addView(fragmentProvider.inflateTitleBar())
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

    override fun readIntentAndShow() = handleIntent()

    fun handleIntent() {
        // A null intent or a missing extra both fall back to 49.
        pageMode = intent?.getIntExtra("extra_key_page_mode", 49) ?: 49
        // Does nothing unless setupFloatingSearch has already found the edit text.
        editText?.let { text ->
            fragmentProvider.let { provider ->
                val fragment = provider.getSearchPanel()
                LogHelper.appendLog(
                    StringBuilder().append(logTag()).append("->action->input welderexInputFragment="),
                    fragment?.logTag(),
                    WelderexLogApi
                )
                if (fragment != null) {
                    (fragment as AppInputPanelFragment).attachEditText(text, provider)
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
