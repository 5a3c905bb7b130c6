package welderex.hub

import androidx.fragment.app.Fragment
import com.welderex.framework.base.AppDispatcherActivity

/**
 * A tap on a search suggestion row: the view model opens it for the fragment's activity, and
 * [onSuggestClick] hears the uwid and word when the row changes the search.
 */
class SuggestItemClickHandler(
    private val viewModel: SearchSuggestViewModel,
    private val fragment: Fragment,
    private val onSuggestClick: ((String, String) -> Unit)?,
) : (SuggestItem) -> Unit {
    override fun invoke(item: SuggestItem) {
        val activity = fragment.activity as? AppDispatcherActivity ?: return
        viewModel.onSuggestItemClick(activity, item, onSuggestClick?.let { cb -> { uwid: String, word: String? -> cb(uwid, word.orEmpty()) } })
    }
}
