// The framework's media notification: the background-play notification with its collapsed and expanded layouts, whose buttons broadcast AppMediaService's control actions.
package com.welderex.framework.repo.media

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class AppMediaNotificationBuilder(val context: Context) {

    val logTag: String by lazy { AppMediaNotificationBuilderTag.invoke() }

    private val notificationManager: NotificationManager? by lazy { AppMediaNotificationBuilderNotificationManager(this).invoke() }

    val collapseContentView = RemoteViews(context.packageName, R.layout.module_media_layout_notify_audio)

    val expandContentView = RemoteViews(context.packageName, R.layout.module_media_layout_notify_audio_expand)

    /** The notification last built; [build] must run before it is read. */
    lateinit var notification: Notification

    /** The current item's cover, shown in both layouts; null shows the default cover. */
    var coverUri: Uri? = null

    /** Whether the playing icon was shown for the current item. */
    var hasShownPlaying = false

    fun systemNotificationManager(): NotificationManager? = notificationManager

    private fun actionIntent(action: String, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context, requestCode, Intent(action).setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /** Wires the buttons of both layouts and builds the notification on the media channel. */
    fun build(): Notification {
        val previous = actionIntent("com.welderex.media.action.previous", 1)
        val playPause = actionIntent("com.welderex.media.action.play_pause", 2)
        val next = actionIntent("com.welderex.media.action.next", 3)
        val stop = actionIntent("com.welderex.media.action.stop", 4)
        val open = actionIntent("com.welderex.media.action.open", 5)
        collapseContentView.setOnClickPendingIntent(R.id.iv_media_previous, previous)
        collapseContentView.setOnClickPendingIntent(R.id.iv_media_play, playPause)
        collapseContentView.setOnClickPendingIntent(R.id.iv_media_next, next)
        collapseContentView.setOnClickPendingIntent(R.id.iv_close, stop)
        expandContentView.setOnClickPendingIntent(R.id.iv_media_previous_expand, previous)
        expandContentView.setOnClickPendingIntent(R.id.iv_media_play_expand, playPause)
        expandContentView.setOnClickPendingIntent(R.id.iv_media_next_expand, next)
        expandContentView.setOnClickPendingIntent(R.id.iv_close_expand, stop)
        val channelId = AppMediaService.mediaTag
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.createNotificationChannel(
                NotificationChannel(channelId, context.applicationInfo.loadLabel(context.packageManager), NotificationManager.IMPORTANCE_LOW)
            )
        }
        notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setCustomContentView(collapseContentView)
            .setCustomBigContentView(expandContentView)
            .setContentIntent(open)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
        return notification
    }

    /** Shows the pause button (the item is playing) and re-posts the notification. */
    fun showPlaying() = showPlayButton(R.drawable.base_ic_media_notify_pause)

    /** Shows the play button (the item is paused or failed) and re-posts the notification. */
    fun showPaused() = showPlayButton(R.drawable.base_ic_media_notify_play)

    private fun showPlayButton(drawable: Int) {
        expandContentView.setImageViewResource(R.id.iv_media_play_expand, drawable)
        collapseContentView.setImageViewResource(R.id.iv_media_play, drawable)
        if (::notification.isInitialized) {
            notificationManager?.notify(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        /** The id AppMediaService posts the notification under. */
        const val NOTIFICATION_ID = 2561
    }
}
