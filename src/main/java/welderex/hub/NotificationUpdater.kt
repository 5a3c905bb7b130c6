/*
 * Holds the views of a media notification and redraws its play button in both the expanded and
 * collapsed layouts. Both RemoteViews must be assigned before updatePlayButtons runs, and
 * currentNotification should be too. The method then reposts the notification under id 2560. If
 * there is no notification manager, the post is skipped.
 */
package welderex.hub

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.RemoteViews
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseApplication

/**
 * The class that handles notifying the system to update notification state.
 */
class NotificationUpdater(context: AppBaseApplication) {
    val context: Context = context

    var currentNotification: Notification? = null

    internal val notificationManager: NotificationManager? by lazy(NotificationManagerProvider(this))
    lateinit var expandContentView: RemoteViews
    lateinit var collapseContentView: RemoteViews

    fun updatePlayButtons() {
        expandContentView.setImageViewResource(R.id.iv_media_play_expand, R.drawable.media_audio_tc_play_black)
        collapseContentView.setImageViewResource(R.id.iv_media_play, R.drawable.media_audio_tc_play_black)
        notificationManager?.notify(2560, currentNotification)
    }



}
