// The app's ordering of microlesson videos by a tab's id list: the comparator its cache sorts with.
package welderex.hub

import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo

/** Orders videos as their ids stand in [pivotIds]; ids not in the list go last. */
class PivotIdComparator(private val pivotIds: List<String>) : Comparator<VideoMicrolessonContentInfo> {
    override fun compare(a: VideoMicrolessonContentInfo, b: VideoMicrolessonContentInfo): Int =
        rank(a).compareTo(rank(b))

    private fun rank(info: VideoMicrolessonContentInfo): Int =
        pivotIds.indexOf(info.id).let { if (it < 0) Int.MAX_VALUE else it }
}
