/*
 * Renders one pager page by looking up its tab by index and passing it to the supplied content
 * lambda.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import cn.telleto.android.digitize.module.base.AppWordListType

internal class TabPagerPage(
    private val tabs: List<AppWordListType>,
    private val onPageContent: @Composable (AppWordListType) -> Unit
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Keying by tab ties remembered page state to the tab rather than to the page index.
        key(tabs[page]) {
            onPageContent(tabs[page])
        }
    }
}
