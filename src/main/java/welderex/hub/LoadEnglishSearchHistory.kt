package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishHistoryFragment
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that (re)loads the English search history list of [fragment]. */
class LoadEnglishSearchHistory(
    private val fragment: SearchEnglishHistoryFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SearchHistoryLoader(fragment).load(scope)
    }
}
