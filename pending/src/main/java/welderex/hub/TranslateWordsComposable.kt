/*
 * A composable wrapper that shows WordDefinitionList with the selected index, and treats a null
 * word list as empty.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import com.welderex.lib.ocr.bean.TranslateWordDefInfo

class TranslateWordsComposable(
    val words: List<TranslateWordDefInfo>?,
    val selectedIndex: Int,
) {
    @Composable
    operator fun invoke() {
        WordDefinitionList(words = words.orEmpty(), selectedIndex = selectedIndex)
    }
}
