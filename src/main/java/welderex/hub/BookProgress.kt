// The app's reading-progress value: the chapter to continue, the progress 0..1 and whether that chapter is free.
package welderex.hub

import cn.telleto.android.digitize.pojo.ReadPlanInfo

data class BookProgress(val info: ReadPlanInfo?, val progress: Float, val isFree: Boolean)
