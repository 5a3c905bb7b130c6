/*
 * Click handler that sends a view click to onPlayOriginalClick for its row item.
 */
package com.welderex.lib.lesson.repo.media

import android.view.View
import welderex.hub.AudioItem

class PlayOriginalClick(
    private val activity: LessonPhoneticDetailActivity,
    private val item: AudioItem,
) : Function1<View, Unit> {
    
    override fun invoke(it: View) {
        activity.onPlayOriginalClick(item)
    }
    
}
