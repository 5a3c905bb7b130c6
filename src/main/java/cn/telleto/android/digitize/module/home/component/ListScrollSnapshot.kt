/*
 * Packs the lazy list's first visible index and its forward and backward scroll flags into one
 * triple for snapshotFlow.
 */
package cn.telleto.android.digitize.module.home.component

internal class ListScrollSnapshot(private val courseListState: androidx.compose.foundation.lazy.LazyListState) : () -> kotlin.Triple<kotlin.Int, kotlin.Boolean, kotlin.Boolean> {
    /**
     * Reading all three in one call makes snapshotFlow track each of them.
     */
    override fun invoke(): kotlin.Triple<kotlin.Int, kotlin.Boolean, kotlin.Boolean> = Triple(courseListState.firstVisibleItemIndex, courseListState.canScrollForward, courseListState.canScrollBackward)
}
