/*
 * Handles the keyboard search action on the word search screen by asking the current suggestion
 * fragment to search its first suggestion. Other actions return false so default handling
 * continues. The search action is always consumed, even when the fragment is neither known type or
 * has no JS interface.
 */
package welderex.hub

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.telleto.android.digitize.module.dict.ui.HybridSuggestionFragment
import cn.telleto.android.digitize.module.dict.ui.SearchSuggestionFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity

class SearchEditorActionListener(private val activity: WordSearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH)
            return false

        val fragment = activity.suggestionFragment
        when (fragment) {
            is SearchSuggestionFragment -> {
                val suggestJsInterface = fragment.suggestJsInterface
                suggestJsInterface?.directSearchFirst()
            }
            is HybridSuggestionFragment -> {
                fragment.directSearchFirst()
            }
        }
        return true
    }
}
