/*
 * Shows live search suggestions as a Compose UI and turns typed text into debounced search
 * requests. All state lives in the activity-scoped SearchSuggestViewModel: the current query,
 * pending search job, input timestamps and suggestions keyed by the selected key. The host
 * activity fills in the callback fields and calls performSearch as the user types. Both
 * performSearch and directSearchFirst return early until the fragment is added. An initial query
 * can also arrive through the fragment arguments and is searched once the view exists.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.HtmlApi24
import welderex.hub.SearchSuggestViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Suggestion panel drawn with Compose. Its state lives in the activity-scoped SearchSuggestViewModel, so
 * it is shared with the host activity.
 */
class HybridSuggestionFragment : AppBaseFragment() {

    /**
     * Scoped to the activity, so it is the same instance the host and other fragments of that
     * activity see, and it outlives this fragment's view.
     */
    internal val suggestionViewModel: SearchSuggestViewModel by activityViewModels()

    /**
     * Held as Compose state, so composables that read it recompose when it is reassigned.
     */
    val itemHeightDp = mutableStateOf(49)

    var wordSearchListener: WordSearchActivity.OnPanelStateListener? = null

    var onRequestDismiss: (() -> Unit)? = null


    var onSuggestionSelected: ((String, String) -> Unit)? = null

    /** The host page's mode (49 or 50 on the floating search page), for the keyboard it shows. */
    val keyboardType = androidx.lifecycle.MutableLiveData<Int>()

    /** Runs a search for the typed text; null where the host offers no search action (mode 49). */
    var onSearchCallback: ((String) -> Unit)? = null

    /** The host's input-panel handler (hides the floating page's panel). */
    var suggestionList: welderex.hub.InputPanelHideHandler? = null


    override fun getLayoutResId() = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code instead of inflated, which is why getLayoutResId returns -1.
        return ComposeView(requireContext()).apply {
            // 设置 Compose View 的生命周期所有者为 Fragment 的视图生命周期
            setViewTreeLifecycleOwner(getViewLifecycleOwner())
            // The view tree's ViewModel and saved-state owners are the activity, while the
            // composition locals below supply the fragment for lookups made inside the
            // composition.
            setViewTreeViewModelStoreOwner(requireActivity())

            // 设置状态保存注册表所有者
            setViewTreeSavedStateRegistryOwner(requireActivity())

            setContent {
                CompositionLocalProvider(
                    LocalLifecycleOwner provides getViewLifecycleOwner(),
                    LocalSavedStateRegistryOwner provides this@HybridSuggestionFragment,
                    LocalViewModelStoreOwner provides this@HybridSuggestionFragment
                ) {
                    HybridSuggestionComposable(this@HybridSuggestionFragment)()
                }
            }
        }
    }

    override fun bindViews() {
    }

    /**
     * 直接输入第一个
     */
    fun directSearchFirst() {
        // Not added yet (nothing typed since the start): no suggestions to take, so nothing is done.
        if (!isAdded) return
        val viewModel = suggestionViewModel
        val dispatcherActivity = activity as? AppDispatcherActivity
        val callback = onSuggestionSelected
        try {
            // Takes the first suggestion listed under the currently selected key. A missing key or
            // empty list yields null and nothing happens. A host that is not an
            // AppDispatcherActivity makes the !! throw, which is caught and logged.
            val first = viewModel.suggestions2.value.itemsByKey[viewModel.selectedKey.value]?.firstOrNull()
            if (first != null) {
                viewModel.acceptSuggestion(dispatcherActivity!!, first, callback)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(SearchSuggestViewModel.logTag, e, "directSearchFirst()")
        }
    }

    fun directSearchFirst2() = directSearchFirst()

    override fun loadData() {
    }

    fun performSearch2(query: String) = performSearch(query)

    /**
     * 防抖动搜索/直接搜索
     */
    fun performSearch(query: String) {
        WelderexLogApi.debug(logTag(), "performSearch() isAdded=$isAdded query=$query")
        if (!isAdded) return
        val viewModel = suggestionViewModel
        // The gap is measured from the previous input before lastInputTime is overwritten, so it
        // reflects typing speed between calls.
        val now = System.currentTimeMillis()
        val interval = now - viewModel.lastInputTime
        viewModel.lastInputTime = now
        var text = query
        if (query.isNotEmpty()) {
            // Markup and entities are stripped, then the text is trimmed, for example "<b>cat</b>
            // " becomes "cat".
            text = if (Build.VERSION.SDK_INT >= 24) HtmlApi24.fromHtml(query).toString().trim()
            else Html.fromHtml(query).toString().trim()
        }
        WelderexLogApi.dLog("[sugg] debounceSearch() interval=$interval lastQuery=${viewModel.queryFlow.value} query=$query trim text=$text")
        // The query state updates immediately even when the search request itself is delayed.
        viewModel.queryFlow.value = text
        // Cancelling the pending job means only the last query of a fast burst reaches
        // searchRequests.
        viewModel.searchJob?.cancel()
        if (interval <= 10000L && viewModel.lastInputTime != 0L) {
            // 输入越快，延迟越长
            val delayMillis = if (interval < 120L) 180L else if (interval < 350L) 100L else 0L
            viewModel.searchJob = viewModel.viewModelScope.launch {
                delay(delayMillis)
                viewModel.lastSearchTime = System.currentTimeMillis()
                viewModel.searchRequests.emit(text.trim())
            }
        } else {
            viewModel.lastSearchTime = System.currentTimeMillis()
            // After a gap over 10 seconds, the request is emitted at once without suspending, and
            // tryEmit's result is not checked.
            viewModel.searchRequests.tryEmit(text.trim())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A string under extra_input_key starts a search as soon as the view is created.
        val input = arguments?.getString("extra_input_key")
        arguments?.getString("extra_input_type")
        if (input != null) {
            performSearch(input)
        }
    }

}
