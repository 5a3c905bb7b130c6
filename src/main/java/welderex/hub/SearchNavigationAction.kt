/*
 * Trims the submitted text, stores it as both the keyword and a search history entry, then
 * navigates to "detail".
 */
package welderex.hub

import androidx.navigation.NavHostController
import cn.telleto.android.digitize.utils.NavigateToOptions

class SearchNavigationAction(
    @JvmField val searchHistory: TranslateRepository,
    @JvmField val navController: NavHostController?
) : (String) -> Unit {
    override fun invoke(text: String) {
        val keyword = text.trim()
        searchHistory.setKeyword(keyword.toString())
        searchHistory.addSearchHistory(text.trim().toString())
        // With a null controller, the text is still recorded but no navigation happens.
        navController?.navigate("detail", NavigateToOptions(null))
    }
}
