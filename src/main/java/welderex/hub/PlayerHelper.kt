// The app's entry to the lesson video player: the members its callers use.
package welderex.hub

import android.app.Activity
import com.welderex.lib.lesson.api.LessonOpenHelper

/** Opens the detail/player page of the lesson video [mediaId] through the lesson module. */
object PlayerHelper {
    @JvmStatic
    fun openVideoPlayer(
        activity: Activity,
        dtype: String?,
        grant: String?,
        mediaId: String?,
        kcId: String?,
        cover: String?,
        title: String?,
        subtitle: String?
    ) {
        LessonOpenHelper.openDetailPageByMedia(activity, dtype, grant, mediaId, kcId, cover, title, subtitle)
    }
}
