/*
 * Renders the bookshelf top-bar title as a composable lambda that takes a Composer and change
 * flags. It skips when Compose reports nothing changed. Otherwise it wraps a single Text call in
 * trace markers and picks the title color from themeIndex.
 */
package welderex.hub

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

class BookshelfTitleText(
    val themeIndex: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composerValue: Any?, changedValue: Any?): Any {
        val composer = composerValue as Composer
        val changed = changedValue as Int
        // When the masked change flags equal 2 and the composer is skipping, the earlier output is
        // reused and no Text is emitted.
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Trace start and end are both guarded by isTraceInProgress, so they stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                1322118124,
                changed,
                -1,
                "cn.telleto.android.digitize.module.home.component.BookshelfTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ReadBooksComponents.kt:275)"
            )
        }
        // For example, themeIndex 0 gives the fixed accent color, while 1 or any other value gives
        // black.
        val titleColor = if (themeIndex == 0) Color(0xFF207CF5) else Color.Black
        Text(
            "书架",
            null,
            titleColor,
            17.sp,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            3078,
            0,
            0x1FFF2
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }
}
