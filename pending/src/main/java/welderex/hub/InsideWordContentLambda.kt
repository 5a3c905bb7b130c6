/*
 * Wraps a fixed set of inside-word arguments in a callable object. Its composable invoke renders
 * InsideWordComposables.InsideWordContent with those arguments, so the content can be handed
 * around and called like a lambda.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

internal class InsideWordContentLambda(private val title: String, private val insideWords: List<IInsideWord>, private val keys: List<String>, private val tags: List<String>, private val onResult: (isSorted: Boolean, result: String) -> Unit, private val actions: WordActionCallbacks, private val onSelect: (String) -> Unit, private val flags: Int) {
    @Composable
    operator fun invoke() {
        InsideWordComposables.InsideWordContent(
            title = title,
            insideWords = insideWords,
            keys = keys,
            tags = tags,
            onResult = onResult,
            actions = actions,
            onSelect = onSelect
        )
    }
}
