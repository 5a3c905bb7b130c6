/*
 * Reports that no source context can be previewed; the answer is always false.
 */
package welderex.hub

import androidx.compose.ui.tooling.data.SourceContext

object PreviewChecker {
    @JvmStatic
    fun isPreviewable(localContext: SourceContext): Boolean = false
}
