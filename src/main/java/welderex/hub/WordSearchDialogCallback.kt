/*
 * After a book is picked in a dialog, narrows the last search suggestions to that book and hands
 * them, with the dictionary type, to the suggestion page's script interface.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.SearchSuggestionFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.widgets.dialog.DialogBookDefault
import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray

class WordSearchDialogCallback(
    private val activity: WordSearchActivity,
) : DialogBookDefault.BookSelectListener {

    override fun onBookSelected(dtype: String, mcbook: String) {
        val fragment = activity.suggestionFragment
        // Nothing happens unless the suggestion fragment is attached to a context.
        if (fragment is SearchSuggestionFragment && fragment.context != null) {
            try {
                val vm = fragment.searchSuggestViewModel
                val sObj = vm.lastSuggArray?.let { SearchSuggestViewModel.filterSuggByDictionary(mcbook, it) }
                // With no suggestions, the page gets an empty array.
                fragment.suggestJsInterface?.changeDictDtype(dtype, mcbook, sObj ?: JSONArray())
            } catch (e: Exception) {
                // Any exception from filtering or from the script call is logged under the
                // fragment's tag and is not rethrown.
                WelderexLogApi.exception(fragment.getLogTag(), e)
            }
        }
    }
}
