/*
 * Animates the holder's scrollState to the given position, passing radarInfoNumHeight along.
 */
package welderex.hub

/** 目标列表项位置 */
internal suspend fun ScrollStateHolder2.scrollToPosition(position: Int) {
    scrollState.animateScrollTo(position, radarInfoNumHeight)
}
