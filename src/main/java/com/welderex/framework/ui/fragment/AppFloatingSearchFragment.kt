/*
 * Hosts a search box above a sliding content panel, swaps child pages (history, index,
 * suggestions) into that panel and places an input panel below it. In FRAGMENT mode, initView
 * inflates a title bar from pageFactory and registers this fragment as the box's text, editor and
 * focus listener. In ACTIVITY mode, the host passes its own views through bindSearchView and the
 * history page opens at once. Typed text reaches onTextChanged, which uses coroutine jobs to delay
 * and replace work: non-blank text opens suggestions, and blank text collapses the panel or
 * returns to history after 300 ms. Child pages are cached in fields and rebuilt only once they are
 * no longer added, and onDestroyView cancels the jobs and detaches the listeners.
 */
package com.welderex.framework.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import cn.telleto.android.digitize.module.base.FloatingFragmentProvider
import cn.telleto.android.digitize.module.dict.ui.HandWritingFragment
import cn.telleto.android.digitize.module.dict.ui.HybridSuggestionFragment
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.base.AppBaseViewBindingFragment
import com.welderex.framework.constant.AppInputType
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AnimationEndAction
import welderex.hub.FloatingSearchBinding
import welderex.hub.HubResourceIds
import welderex.hub.clicks
import welderex.hub.isPanelShowing
import welderex.hub.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppFloatingSearchFragment(
    val pageFactory: FloatingFragmentProvider,
    val pageMode: AppFloatingSearchPageMode,
) : AppBaseViewBindingFragment<FloatingSearchBinding>(), TextWatcher, TextView.OnEditorActionListener, View.OnFocusChangeListener {
    /**
     * Pending suggestion refresh; each new distinct text cancels it and starts another, so only
     * the newest text reaches showSuggestions.
     */
    private var textChangeJob: Job? = null
    private var focusJob: Job? = null
    /**
     * Delayed handling of blank input; it is cancelled if text becomes non-blank before its 300 ms
     * pass.
     */
    private var emptyInputJob: Job? = null

    /**
     * Cached child pages, reused while isFragmentAvailable2 reports them added and otherwise
     * rebuilt from pageFactory.
     */
    private var historyPageFragment: AppBaseFragment? = null
    private var indexPageFragment: AppBaseFragment? = null
    private var suggestionsPageFragment: AppBaseFragment? = null
    private var inputPanelFragment: AppBaseFragment? = null

    private var searchView: EditText? = null
    /**
     * Alias for searchView, so setting it replaces the box without registering any listeners.
     */
    var editText: EditText?
        get() = searchView
        set(value) { searchView = value }
    var clearView: View? = null
    private var indexActionView: View? = null

    override fun initView() {
        if (pageMode == AppFloatingSearchPageMode.FRAGMENT) {
            val titleBar = pageFactory.inflateTitleBar()
            // Clears the container first so running initView again leaves a single title bar.
            binding!!.searchViewContainer.removeAllViews()
            binding!!.searchViewContainer.addView(titleBar)
            searchView = titleBar.findViewById(HubResourceIds.hub_floating_search_edit_text)
            // The index action collapses the input panel, slides the content panel in and shows
            // the cached index page, dropping the field first if that page is no longer added.
            indexActionView = titleBar.findViewById<View>(HubResourceIds.hub_floating_search_action_index)?.also { view ->
                view.setVisible(true)
                view.clicks(300) {
                    val inputPanel = (inputPanelFragment as? AppInputPanelFragment)
                    inputPanel?.collapsePanel()
                    animatePanel(true)
                    if (!indexPageFragment.isFragmentAvailable2()) {
                        indexPageFragment = null
                    }
                    WelderexLogApi.debug(logTag() + "->action->index indexWordsPageFragment=" + indexPageFragment?.logTag())
                    showChildFragment(HubResourceIds.floating_search_content_container, indexPageFragment)
                }
            }
            clearView = titleBar.findViewById(HubResourceIds.hub_floating_search_iv_clear)

            searchView?.also { searchView ->
                // 设置输入框多行模式
                searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
                // Turning off horizontal scrolling lets long queries wrap, up to 9 visible lines.
                searchView.setHorizontallyScrolling(false)
                searchView.maxLines = 9

                // onDestroyView later removes the text watcher and focus listener registered here.
                searchView.addTextChangedListener(this)
                searchView.setOnEditorActionListener(this)
                searchView.onFocusChangeListener = this
            }

            clearView?.clicks(300) {
                // Setting null empties the box, which reaches onTextChanged as empty text and
                // schedules the blank-input handling.
                searchView?.setText(null)
            }
        } else if (pageMode == AppFloatingSearchPageMode.ACTIVITY) {
            // ACTIVITY mode has no title bar here; the history page is shown straight away.
            showHistoryPage()
        }
    }

    /**
     * Acts only in FRAGMENT mode once a search view exists: it reuses an added panel or asks
     * pageFactory for one, hands it the search view and factory when it is an
     * AppInputPanelFragment, then replaces the input container's content with it.
     */
    override fun attachInputPanel() {
        searchView?.let { searchView ->
            if (pageMode == AppFloatingSearchPageMode.FRAGMENT) {
                inputPanelFragment = if (inputPanelFragment.isFragmentAvailable2()) {
                    inputPanelFragment
                } else {
                    pageFactory.getSearchPanel()
                }
                WelderexLogApi.debug(logTag() + "->action->input inputFragment=" + inputPanelFragment?.logTag())
                (inputPanelFragment as? AppInputPanelFragment)?.attachSearchView(searchView, pageFactory)
                this@AppFloatingSearchFragment.replaceChildFragment(HubResourceIds.hub_floating_welderex_input_container, inputPanelFragment)
            }
        }
    }


    /**
     * For hosts that own their search box and clear button; registers the same three listeners as
     * initView does for the inflated title bar.
     */
    fun bindSearchView(searchView: EditText?, clearView: View?) {
        this.searchView = searchView
        this.clearView = clearView

        this.searchView?.addTextChangedListener(this)
        this.searchView?.setOnEditorActionListener(this)
        this.searchView?.onFocusChangeListener = this
        this.clearView?.clicks(300) {
            this.searchView?.setText(null)
        }
    }

    /**
     * True only when the fragment is non-null and added, e.g. a cached page that has been removed
     * gives false; every call logs the result.
     */
    private fun AppBaseFragment?.isFragmentAvailable2(): Boolean {
        return (this != null && isAdded).also { isFragmentAvailable ->
            WelderexLogApi.debug(this@AppFloatingSearchFragment.logTag(), "isFragmentAvailable($this) isFragmentAvailable=$isFragmentAvailable")
        }
    }

    /**
     * Slides the panel in, then shows the cached history page or a fresh one from pageFactory.
     */
    private fun showHistoryPage() {
        animatePanel(true)
        if (!historyPageFragment.isFragmentAvailable2()) {
            historyPageFragment = pageFactory.getHistoryFragment()
        }
        WelderexLogApi.debug(logTag() + "->action->history historyWordsPageFragment=" + historyPageFragment?.logTag())
        showChildFragment(HubResourceIds.floating_search_content_container, historyPageFragment)
    }

    /** Slides the search content panel in or out. */
    fun showSearchContent(show: Boolean) = animatePanel(show)

    /**
     * Runs only when the panel's state differs from the request, so repeated calls do not restart
     * an animation. Showing starts the view one full height below its place, e.g. 600 px for a 600
     * px panel, makes it visible and slides it to 0 over 300 ms. Hiding first tells the activity
     * and input panel to collapse, then slides the view down by its height.
     */
    private fun animatePanel(show: Boolean) {
        val contentPanelView = binding!!.contentContainer
        if (show.not()) {
            pageFactory.activity.onPanelCollapse()
        }
        if (show) {
            if (contentPanelView.isPanelShowing.not()) {
                contentPanelView.translationY = contentPanelView.height.toFloat()
                contentPanelView.visibility = View.VISIBLE
                contentPanelView.animate().translationY(0f).setDuration(300L).start()
            }
        } else {
            (inputPanelFragment as? AppInputPanelFragment)?.collapsePanel()
            if (contentPanelView.isPanelShowing) {
                contentPanelView.translationY = 0f
                contentPanelView.animate()
                        .translationY(contentPanelView.height.toFloat())
                        .setDuration(300L)
                        .withEndAction(AnimationEndAction(contentPanelView, 0))
                        .start()
            }
        }
    }

    /**
     * An added suggestion page reruns its search with the new text when it is a
     * HybridSuggestionFragment; otherwise pageFactory builds a page for this text.
     */
    private fun showSuggestions(searchText: CharSequence) {
        animatePanel(true)
        if (!suggestionsPageFragment.isFragmentAvailable2()) {
            suggestionsPageFragment = pageFactory.getSuggestionFragment(searchText)
        } else {
            (suggestionsPageFragment as? HybridSuggestionFragment)?.performSearch(searchText.toString())
        }
        WelderexLogApi.debug(logTag() + "->action->suggestion suggestionsPageFragment=" + suggestionsPageFragment?.logTag())
        showChildFragment(HubResourceIds.floating_search_content_container, suggestionsPageFragment)
    }

    /**
     * Last non-blank text acted on; blank input resets it to "", so typing the same query again
     * triggers suggestions.
     */
    private var lastInputText = ""

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // isBlank also catches whitespace-only input such as "  ", which is treated like an empty
        // box.
        if (text.isNullOrEmpty() || text.isBlank()) {
            emptyInputJob?.cancel()
            emptyInputJob = launch(Dispatchers.Main) {
                delay(300)
                lastInputText = ""
                if (pageMode == AppFloatingSearchPageMode.FRAGMENT) {
                    if (binding!!.contentContainer.isPanelShowing) {
                        animatePanel(false)
                    }
                } else if (pageMode == AppFloatingSearchPageMode.ACTIVITY) {
                    showHistoryPage()
                }
                clearView?.setVisible(false)
            }
        } else {
            // Stops a pending blank-input collapse, so clearing and quickly retyping keeps the
            // panel open.
            if (emptyInputJob?.isActive == true) {
                emptyInputJob?.cancel()
            }
            val searchText = text.toString()
            WelderexLogApi.debug(logTag(), "onTextChanged() searchText=$searchText lastInputStr=$lastInputText")
            clearView?.setVisible(true)
            // Repeated calls with unchanged text do nothing.
            if (searchText != lastInputText) {
                lastInputText = searchText
                textChangeJob?.cancel()
                textChangeJob = launch(Dispatchers.Main) {
                    // before == 0 means nothing was replaced, so pure insertions search at once;
                    // deletions and replacements wait 300 ms. Typing "ab" after "a" gives 0 ms,
                    // while deleting from "abc" to "ab" gives 300 ms.
                    delay(if (before == 0) 0L else 300L)
                    // Skips the search if newer text arrived during the delay.
                    if (searchText == lastInputText) {
                        showSuggestions(searchText)
                    }
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Cancels every delayed job so none of them touches the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        emptyInputJob?.cancel()
        focusJob?.cancel()
        textChangeJob?.cancel()
        searchView?.onFocusChangeListener = null
        searchView?.removeTextChangedListener(this)
    }

    /**
     * Search and send actions run directSearchFirst on the activity's hybrid suggestion page and
     * return true to consume the action; other actions return false and are left to default
     * handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        WelderexLogApi.debug(logTag(), "onEditorAction() actionId=" + actionId)
        return when(actionId) {
            EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_SEND -> {
                pageFactory.activity.hybridSuggestionFragment?.directSearchFirst()
                true
            }
            else ->  false
        }
    }

    /**
     * Does nothing while the box is empty. Gaining focus reopens suggestions, and after 500 ms on
     * either focus change the whole text is selected, with any exception logged.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        searchView?.let { searchView ->
            if (searchView.text.isNullOrEmpty().not()) {
                if (hasFocus) {
                    showSuggestions(searchView.text)
                }

                focusJob?.cancel()
                focusJob = launch(Dispatchers.Main) {
                    delay(500)
                    try {
                        searchView.setSelection(0, (searchView.text.length))
                    } catch (t: Throwable) {
                        WelderexLogApi.exception(logTag(), t)
                    }
                }
            }
        }
    }

    /**
     * Selects how initView sets up the search box: FRAGMENT inflates a title bar, ACTIVITY relies
     * on bindSearchView.
     */
    enum class AppFloatingSearchPageMode {
        ACTIVITY, FRAGMENT,
    }

    /**
     * What a search host hands to the input panel along with its search box: the pages it offers
     * and the panel events it wants. Each host overrides the members it has; the rest offer nothing.
     */
    interface Callback {
        fun getDefaultFragment(): AppBaseFragment? = null
        fun getSuggestionFragment(queryText: CharSequence): AppBaseFragment? = null
        fun getFuzzyQueryFragment(input: CharSequence): AppBaseFragment? = null
        fun getCustomPanelFragment(): AppBaseFragment? = null
        fun getKeyboardFragment(): AppBaseFragment? = null
        fun getVoiceFragment(): AppBaseFragment? = null
        fun getVoiceInputFragment(): AppBaseFragment? = null
        fun getOcrFragment(): AppBaseFragment? = null
        fun getHandWritingFragment(): HandWritingFragment? = null
        fun getDefaultInputType(): AppInputType? = null
        fun getContainerView(): ViewGroup? = null
        fun getContentContainer(): ViewGroup? = null
        fun getPanelContainer(): ViewGroup? = null
        fun isFullScreen(): Boolean = false
        fun isInputEmpty(): Boolean = false
        fun shouldShowPanelOnStart(): Boolean = false
        fun onInputAppend(clickFrom: AppBaseFragment?, input: CharSequence) {}
        fun onInputResult(fragment: AppBaseFragment?, input: CharSequence) {}
        fun onInputCleared() {}
        fun onKeyButtonShow(isShowKeyBtn: Boolean) {}
        fun onModeChanged(enabled: Boolean) {}
        fun onPanelShow() {}
        fun onPanelHide() {}
        fun onPanelOpened() {}
        fun onPanelClosed() {}
        fun onPanelVisibilityChanged(default: Boolean) {}
        fun onSearchAction() {}
        fun onSearchClick() {}
    }

    /** What a host that owns its search box hands to the input panel: its pages and input events. */
    interface Listener {
        /**
         * None of these members has a default body, so every implementer supplies them all, and
         * getVoiceFragment, getKeyboardType and getHandWriteFragment must return non-null values.
         */
        fun getLeftTopIcon(): AppBaseFragment?
        fun onInput(input: CharSequence): AppBaseFragment?
        fun onKeyDel()
        fun getRightTopIcon(): AppBaseFragment?
        fun onSearch()
        fun onVoiceStart()
        fun getVoiceFragment(): AppBaseFragment
        fun interceptInput(): Boolean
        fun getKeyboardType(): AppInputType
        fun getContentParent(): ViewGroup?
        fun getHandWriteFragment(): HandWritingFragment
        fun onDeleteSpeak(cancel: Boolean)
        fun onCommit(fragment: AppBaseFragment?, content: CharSequence)
    }
}
