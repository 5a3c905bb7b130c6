/*
 * Click handler that forwards a view click to playCoverVideo with the cover info it was created
 * with.
 */
package com.welderex.lib.lesson.repo.media

import android.view.View
import com.welderex.lib.lesson.pojo.LessonImageTextInfo

class PlayCoverVideoClick2(
    private val activity: LessonPhoneticDetailActivity,
    private val item: LessonImageTextInfo,
) : Function1<View, Unit> {
    
    override fun invoke(it: View) {
        activity.playCoverVideo(item)
    }
    
}
