/*
 * Plays lesson audio as a media browser service: a MediaSessionCompat receives transport commands,
 * a PlayerSession wraps the Aliyun player, and a custom foreground notification built from
 * RemoteViews mirrors the state. When a client calls onLoadChildren with options, the service
 * loads the lesson record from a dictionary on the IO dispatcher, fetches playback authorization,
 * publishes metadata and then prepares the player on Main. Player events, most session callbacks,
 * audio focus changes and notification button broadcasts all pass through setMediaPlaybackState,
 * which builds the session state and refreshes notification 2560. The mutable mediaBinInfo is the
 * shared state that decides which actions are offered and whether the notification stays. onCreate
 * must run before any callback, because the notification fields are lateinit.
 */
package com.welderex.media.service

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.VidAuth
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import com.welderex.media.pojo.AppMediaBinInfo

import welderex.hub.ChannelBadgeSettings
import welderex.hub.ChannelFactory
import welderex.hub.ChannelInit
import welderex.hub.ChannelOptions
import welderex.hub.ChannelSettings
import welderex.hub.GsonFactory
import welderex.hub.NotificationChannelHelper
import welderex.hub.NotificationChannels
import welderex.hub.NotificationCompatHelper
import welderex.hub.NotificationGroupFactory
import welderex.hub.NotificationUpdater
import welderex.hub.PlayerListener2
import welderex.hub.PlayerSession
import welderex.hub.SharedPrefDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onCreate sets up the session, player listener, notification and receiver and goes foreground at
 * once. onDestroy releases them again.
 */
class WelderexAudioService: MediaBrowserServiceCompat() {
    private val tag by lazy { "WelderexAudioService" }
    /**
     * Coroutines launched by onLoadChildren run in this scope. The SupervisorJob keeps one failed
     * load from cancelling the others, and onDestroy cancels the whole scope.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)
    /**
     * Persisted through SharedPrefDelegate with 1f as the default, and passed as the speed of
     * every published PlaybackStateCompat.
     */
    private var playbackSpeed by SharedPrefDelegate("00676", 1f)
    /**
     * onPrepared and onBufferingUpdate share this one Bundle. Each call overwrites the duration
     * key and attaches the same instance to the new state.
     */
    private val extrasBundle by lazy { Bundle() }
    private val gson by lazy { GsonFactory.createGson() }
    private var player: PlayerSession? = null
    /**
     * Set in onCreate only when a session token exists. setMediaPlaybackState reads through it
     * inside a try, so an uninitialized access is logged instead of crashing.
     */
    private lateinit var mediaController: MediaControllerCompat
    private lateinit var notificationBuilder: NotificationUpdater
    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var mediaPlayerReceiver: MediaPlayerReceiver
    private var audioManager: AudioManager? = null
    /**
     * Holds the current lesson. onLoadChildren writes it and onStop clears it. When it is null or
     * has no valid vodData, setMediaPlaybackState reports PAUSED and cancels the notification.
     */
    private var mediaBinInfo: AppMediaBinInfo? = null
    private var hasFocus = false
    private var mediaSession: MediaSessionCompat? = null
    /**
     * Every transport command ends up here, whether it comes from the session, the notification
     * receiver, audio focus or player completion.
     */
    private val sessionCallback =
        object: MediaSessionCompat.Callback() {

            override fun onCustomAction(action: String?, extras: Bundle?) {
                when(action){
                    "com.welderex.media.action.open" -> {
                        // With a valid video, setMediaPlaybackState returns early for STATE_NONE,
                        // so opening publishes nothing. Without a loaded lesson it is reported as
                        // PAUSED and the notification is cancelled.
                        setMediaPlaybackState(PlaybackStateCompat.STATE_NONE)
                    }

                    "com.welderex.media.action.stop" -> {
                        onStop()
                    }
                }
            }

            override fun onPause() {
                WelderexLogApi.info(tag, "sessionCallback onPause()")
                // Inside apply, player is the session's own Aliyun player
                player?.apply {
                    if(state == 3 || state == 2) player?.pause()
                }
                // The player state is checked before pausing, but PAUSED is published in every
                // case, even when no player exists.
                setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED)
            }

            override fun onPlay() {
                WelderexLogApi.info(tag, "sessionCallback onPlay()")
                player?.apply {
                    if(state == 4 || state == 2 || state == 7) player?.start();
                }
                // PLAYING is published whether or not start was called, and audio focus is
                // requested only after publishing.
                setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING);
                requestAudioFocus();
            }

            override fun onSeekTo(pos: Long) {
                WelderexLogApi.info(tag, "sessionCallback onSeekTo() pos=$pos")
                // The position is forwarded unchanged and no state is published here. The
                // listener's onSeekComplete is empty.
                player?.seekTo(pos)
            }

            override fun onSkipToNext() {
                // Publishes the skipping state with no actions. setMediaPlaybackState has no
                // notification branch for it, so the notification is left as it was.
                setMediaPlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT)
            }

            override fun onSkipToPrevious() {
                setMediaPlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS)
            }

            override fun onStop() {
                WelderexLogApi.error(tag, "sessionCallback onStop()")
                // Published while mediaBinInfo is still set, so with a valid video STOPPED goes
                // out with no actions. Clearing mediaBinInfo afterwards makes every later state
                // report PAUSED.
                setMediaPlaybackState(PlaybackStateCompat.STATE_STOPPED)
                mediaBinInfo = null
                player?.player?.stop()
                // startForeground uses the same id, so cancelling it and leaving the foreground
                // together remove the media notification.
                notificationManager.cancel(2560)
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                        NotificationCompatHelper.stopForeground(this@WelderexAudioService)
                    }
                    else -> {
                        stopForeground(true)
                    }
                }
                try {
                    // The AudioManager is fetched again if it is still null. A failed cast or
                    // abandon call is only logged.
                    audioManager = audioManager ?: getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    audioManager?.abandonAudioFocus(audioFocusListener)
                } catch (e: Exception) {
                    WelderexLogApi.exception(tag, e)
                }
            }
        }

    private val playerListener = object : PlayerListener2 {
        override fun onStart() {
            setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING)
        }

        override fun onLoadingBegin() {
            setMediaPlaybackState(PlaybackStateCompat.STATE_BUFFERING)
        }

        override fun onLoadingProgress(progress: Int) {
            // The loading percentage goes into the position field of the state. For example,
            // onLoadingProgress(40) publishes BUFFERING at position 40, and onLoadingEnd sends
            // 100.
            setMediaPlaybackState(PlaybackStateCompat.STATE_BUFFERING, progress.toLong())
        }

        override fun onLoadingEnd() {
            setMediaPlaybackState(PlaybackStateCompat.STATE_BUFFERING, 100L)
        }

        override fun onPrepared() {
            // The duration, or 0 when there is no player, is stored under extra_key_media_during
            // and sent as the state's extras, where a controller can read it.
            extrasBundle.putLong("extra_key_media_during", player?.getDuration() ?: 0L)
            setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING, extras = extrasBundle)
        }

        override fun onBufferingUpdate(percentage: Int) {
            extrasBundle.putLong("extra_key_media_during", player?.getDuration() ?: 0L)
            // The buffering percentage becomes the position of a CONNECTING state. With a valid
            // video, that state offers ACTION_PAUSE.
            setMediaPlaybackState(PlaybackStateCompat.STATE_CONNECTING, percentage.toLong(), extrasBundle)
        }

        override fun onSeekComplete() {
        }

        override fun onCompletion() {
            // Finishing a track runs the full stop path: state, notification, foreground and audio
            // focus.
            sessionCallback.onStop()
        }
    }

    // As AudioFocusListener does for AppMediaService: a gain resumes only what a loss paused while
    // playing (state 3), and any other change pauses.
    private val audioFocusListener: AudioManager.OnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (hasFocus) sessionCallback.onPlay()
            hasFocus = false
        } else {
            if (player?.state == 3) hasFocus = true
            sessionCallback.onPause()
        }
    }


    /**
     * Builds and publishes the session state, then refreshes the custom notification. For example,
     * onPause with no lesson loaded publishes PAUSED with ACTION_PAUSE at position 0 and cancels
     * notification 2560.
     */
    private fun setMediaPlaybackState(state: Int, progress: Long? = null, extras: Bundle? = null, code: Int? = null, msg: CharSequence? = null){
        WelderexLogApi.info(tag, "setMediaPlaybackState() state=$state")
        val stateBuild = PlaybackStateCompat.Builder()
        var playbackState = state
        val actions: Long
        when(state) {
            // Skipping states pass through unchanged with no actions, whether or not a lesson is
            // loaded.
            PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {
                actions = 0L
            }
            else -> {
                if (mediaBinInfo?.vodData?.isVideoValid == true) {
                    // With a valid video, STATE_NONE publishes nothing at all: no session state
                    // and no notification change.
                    if (state == PlaybackStateCompat.STATE_NONE) return
                    // PAUSED or ERROR offers ACTION_PLAY, PLAYING or CONNECTING offers
                    // ACTION_PAUSE, and BUFFERING or STOPPED offers none.
                    actions = when(state) {
                        PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_ERROR -> PlaybackStateCompat.ACTION_PLAY
                        PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_CONNECTING -> PlaybackStateCompat.ACTION_PAUSE
                        else -> 0L
                    }
                } else {
                    // Without a playable video the session is reported as paused
                    playbackState = PlaybackStateCompat.STATE_PAUSED
                    actions = PlaybackStateCompat.ACTION_PAUSE
                }
            }
        }
        // Only the loading and buffering callbacks pass a progress, so every other state is
        // published at position 0. The update time is elapsedRealtime.
        stateBuild.setState(playbackState, progress ?: 0L, playbackSpeed, SystemClock.elapsedRealtime())
        stateBuild.setActions(actions)
        // An error message is attached only when a code is given; msg on its own is ignored.
        if (code != null) stateBuild.setErrorMessage(code, msg)
        stateBuild.setExtras(extras)

        mediaSession?.setPlaybackState(stateBuild.build())
        when{
            // The notification is kept only while a lesson with a valid video is loaded. Otherwise
            // it is cancelled on every state change.
            mediaBinInfo == null || mediaBinInfo?.vodData == null || mediaBinInfo?.vodData?.isVideoValid != true -> notificationManager.cancel(2560)
            else -> {
                try {
                    // The state is read back through the controller instead of taken from the
                    // local values. Any failure here is logged and leaves the notification as it
                    // was.
                    val general = mediaController.playbackState;
                    WelderexLogApi.info(tag, "updateNotification() state=${general?.state}")
                    when(general?.state){
                        PlaybackStateCompat.STATE_CONNECTING -> {
                            general.extras?.getLong("extra_key_media_during")
                            notificationBuilder
                        }
                        PlaybackStateCompat.STATE_PLAYING -> {
                            // Both layouts switch to the pause icon, and the stored notification
                            // is reposted under 2560 so the change becomes visible.
                            notificationBuilder.expandContentView.setImageViewResource(R.id.iv_media_play_expand, R.drawable.media_audio_tc_pause_black)
                            notificationBuilder.collapseContentView.setImageViewResource(R.id.iv_media_play, R.drawable.media_audio_tc_pause_black)
                            notificationBuilder.notificationManager?.notify(2560, notificationBuilder.currentNotification)
                        }
                        // BUFFERING, STOPPED and the skipping states have no branch, so they leave
                        // the notification untouched.
                        PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.STATE_ERROR -> {
                            notificationBuilder.updatePlayButtons()
                        }
                    }

                } catch (e: Exception) {
                    WelderexLogApi.exception(tag, e)
                }
            }
        }

    }

    override fun onCreate() {
        super.onCreate();
        val mediaButtonReceiver = ComponentName(applicationContext, MediaButtonReceiver::class.java);
        // Passing MediaButtonReceiver as the media button component lets the compat session route
        // hardware buttons to sessionCallback.
        mediaSession = MediaSessionCompat(applicationContext, "WelderexAudioService", mediaButtonReceiver, null);
        mediaSession?.setCallback(sessionCallback);
        mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);


        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setClass(this, MediaButtonReceiver::class.java);
        // A mutability flag is required for PendingIntents on Android 12 and up. The intent is
        // explicitly addressed to MediaButtonReceiver.
        val pendingIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE);
        mediaSession?.setMediaButtonReceiver(pendingIntent);
        // Publishing the token lets browser clients connect to this session. mediaController is
        // built from the same token further down.
        sessionToken = mediaSession?.sessionToken;


        val session = PlayerSession()
        player = session
        // listeners may start out null, so a list is created before playerListener is added.
        if (session.listeners == null) session.listeners = ArrayList()
        session.listeners!!.add(playerListener)
        notificationBuilder = NotificationUpdater(AppBaseApplication.application)
        notificationManager = NotificationManagerCompat.from(AppBaseApplication.application)

        // Notification channel and the custom notification views
        val context = notificationBuilder.context
        // Channels exist only from Android O on. The group and the MEDIA_CHANNEL_ID channel must
        // be registered before startForeground posts a notification that uses that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelInit.prepare()
            val group = NotificationGroupFactory.create(context.getString(R.string.notification_channel))
            notificationBuilder.notificationManager?.createNotificationChannelGroup(group)
            NotificationChannelHelper.prepare()
            val channel = ChannelFactory.create(NotificationChannels.MEDIA_CHANNEL_ID, context.getString(R.string.notification_channel))
            ChannelSettings.configure(channel)
            ChannelBadgeSettings.configure(channel)
            ChannelOptions.configure(channel)
            notificationBuilder.notificationManager?.createNotificationChannel(channel)
        }
        notificationBuilder.expandContentView = RemoteViews(context.packageName, R.layout.module_media_layout_notify_audio_expand)
        notificationBuilder.collapseContentView = RemoteViews(context.packageName, R.layout.module_media_layout_notify_audio)
        // All four button intents use request code 0 but differ by action, so the system keeps
        // them as separate PendingIntents. setPackage limits delivery to this app, where
        // MediaPlayerReceiver handles them.
        val previousIntent = PendingIntent.getBroadcast(context, 0,
            Intent("com.welderex.media.action.previous").setPackage(context.packageName), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.collapseContentView.setOnClickPendingIntent(R.id.iv_media_previous, previousIntent)
        notificationBuilder.expandContentView.setOnClickPendingIntent(R.id.iv_media_previous_expand, previousIntent)
        val nextIntent = PendingIntent.getBroadcast(context, 0,
            Intent("com.welderex.media.action.next").setPackage(context.packageName), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.collapseContentView.setOnClickPendingIntent(R.id.iv_media_next, nextIntent)
        notificationBuilder.expandContentView.setOnClickPendingIntent(R.id.iv_media_next_expand, nextIntent)
        val playPauseIntent = PendingIntent.getBroadcast(context, 0,
            Intent("com.welderex.media.action.play_pause").setPackage(context.packageName), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.collapseContentView.setOnClickPendingIntent(R.id.iv_media_play, playPauseIntent)
        notificationBuilder.expandContentView.setOnClickPendingIntent(R.id.iv_media_play_expand, playPauseIntent)
        val stopIntent = PendingIntent.getBroadcast(context, 0,
            Intent("com.welderex.media.action.stop").setPackage(context.packageName), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.collapseContentView.setOnClickPendingIntent(R.id.iv_close, stopIntent)
        notificationBuilder.expandContentView.setOnClickPendingIntent(R.id.iv_close_expand, stopIntent)

        // Foreground notification of the service
        val notificationIntent = Intent("com.welderex.media.action.open").setPackage(context.packageName)
        // Tapping the notification body broadcasts the open action, which MediaPlayerReceiver
        // passes on to the session callback's onCustomAction.
        val openIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

        // The RemoteViews stored in notificationBuilder are reused, so later updates only change
        // their views and repost currentNotification.
        val builder = NotificationCompat.Builder(context, NotificationChannels.MEDIA_CHANNEL_ID)
            .setSmallIcon(R.drawable.media_icon_media_notification)
            .setContentIntent(openIntent)
            .setOngoing(true)
            .setGroupSummary(false)
            .setGroup("group_key_media")
            .setCustomContentView(notificationBuilder.collapseContentView)
            .setCustomBigContentView(notificationBuilder.expandContentView)
        notificationBuilder.currentNotification = builder.build()
        // The service goes foreground as soon as it is created, with the id 2560 that every later
        // notify and cancel uses.
        startForeground(2560, notificationBuilder.currentNotification)

        sessionToken?.let {
            mediaController = MediaControllerCompat(this, it)
        }

        mediaPlayerReceiver = MediaPlayerReceiver()
        // Register the receiver for the notification buttons and headset unplugging
        try {
            // Headset unplugging (AUDIO_BECOMING_NOISY) pauses playback; the other actions come
            // from the notification. A registration failure is logged and the service runs without
            // those buttons.
            val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            filter.addAction("com.welderex.media.action.previous");
            filter.addAction("com.welderex.media.action.next");
            filter.addAction("com.welderex.media.action.play_pause");
            filter.addAction("com.welderex.media.action.pause");
            filter.addAction("com.welderex.media.action.stop");
            filter.addAction("com.welderex.media.action.open");
            registerReceiver(mediaPlayerReceiver, filter);
        } catch (e: Exception) {
            WelderexLogApi.exception("MediaPlayerReceiver", e)
        }

        // as? leaves audioManager null on failure. requestAudioFocus and onStop fetch it again
        // when it is null.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    /**
     * Browser custom actions are only logged; no result is sent.
     */
    override fun onCustomAction(action: String, extras: Bundle?, result: MediaBrowserServiceCompat.Result<Bundle>) {
        WelderexLogApi.info(tag, "onCustomAction() action=$action")
    }

    /**
     * Releases the session first, then pending loads, then the player. The player is nulled so a
     * later load creates a fresh one. Unregistering is guarded because registration in onCreate
     * may have failed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaSession?.release()
        supervisorJob.cancel()
        player?.player?.stop()
        player?.player?.release()
        player?.player = null
        val receiver = mediaPlayerReceiver
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            WelderexLogApi.exception("MediaPlayerReceiver", e)
        }
        audioManager?.abandonAudioFocus(audioFocusListener)
    }

    private fun requestAudioFocus(){
        try {
            audioManager = audioManager ?: getSystemService(AUDIO_SERVICE) as AudioManager
            // Requested as a transient gain on STREAM_MUSIC. audioFocusListener also receives the
            // later losses and gains. Errors are logged.
            audioManager?.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }catch (e: Exception){
            WelderexLogApi.exception(tag, e)
        }
    }

    // MediaBrowser's life cycle callbacks.
    // Only the own package gets a root.
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        WelderexLogApi.info(tag, "onGetRoot() clientPackageName=${clientPackageName} clientUid=${clientUid}")
        // The root id is WelderexAppEnvApi.atypeId as a string, and every other caller gets null.
        return when(packageName){
            clientPackageName -> BrowserRoot(WelderexAppEnvApi.atypeId.toString(), null)
            else -> null
        }
    }

    override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // Without options, this overload only writes a log entry.
        WelderexLogApi.info(tag, "onLoadChildren() parentId=${parentId} no options")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Forward the Intent to the MediaSession for handling.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        // The start mode is whatever the superclass returns.
        return super.onStartCommand(intent, flags, startId)
    }


    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
        options: Bundle
    ) {
        WelderexLogApi.info(tag, "onLoadChildren() parentId=${parentId} has options")
        // Detached because the result is sent later from the coroutine. sendResult is reached when
        // the video is valid, or with null when the lesson content is missing.
        result.detach()
        // The dictionary read, file save and network call run on IO. State publishing and player
        // setup run on Main after withContext returns.
        scope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO){
                val ciku = options.getString("extra_key_media_ciku")
                val kcId = options.getString("extra_key_media_kcId")
                val reverseOrder = options.getBoolean("extra_key_media_sort_reverse", false)
                // The lesson record is looked up under data/<kcId>.bin in the dictionary for ciku;
                // kcId 42, for example, gives data/42.bin. A missing dictionary counts as empty
                // content.
                val dc = WelderexAppLexiconApi.getADict(ciku)
                val ckPath = "data/$kcId.bin"
                val content = dc?.searchByKeyText(ckPath)

                // This returns only from withContext. The Main part below then runs with no
                // mediaBinInfo and publishes the error state.
                if(content.isNullOrEmpty()) {
                    mediaBinInfo = null
                    result.sendResult(null)
                    return@withContext
                }
                // The parsed record is stored at once in mediaBinInfo, which the Main part reads
                // after withContext returns.
                val binInfo: AppMediaBinInfo? = gson.fromJson(content, AppMediaBinInfo::class.java)
                mediaBinInfo = binInfo

                binInfo?.let {
                    if(!it.chatu.isNullOrEmpty()) {
                        // Takes chatu from cover_images onward as the dictionary key, so
                        // x/cover_images/a.png becomes cover_images/a.png. The bytes are saved as
                        // image/<kcId>, and that path goes into kcAuthorIconPath.
                        val kcAuthorIconErchProtocol = it.chatu!!.substring(it.chatu!!.indexOf("cover_images"));
                        val webDbVo = WelderexAppLexiconApi.getADict(ciku)
                        val byteArray = webDbVo?.searchByKeyBytes(kcAuthorIconErchProtocol)
                        it.kcAuthorIconPath = WelderexAppFileApi.saveFile(WelderexAppFileApi.getFileStoragePath("image/") + kcId, byteArray)
                    }
                    it.allContentIds?.let { ids ->
                        if(reverseOrder) ids.reverse()
                        val currentKcIndex = ids.indexOf(it.id)
                        // A missing id (index -1) is treated as index 0. For example, ids [a, b,
                        // c] with id b give index 1, previous a and next c. In reverse order [c,
                        // b, a], previous is c and next is a.
                        it.kcIndex = when{ currentKcIndex < 0 -> 0; else -> currentKcIndex }
                        if(it.kcIndex > 0) it.previousLessonId = ids[it.kcIndex - 1]
                        if(it.kcIndex < ids.size - 1) it.nextLessonId = ids[it.kcIndex + 1]
                    }
                    it.cikuId = ciku
                    it.reverse = reverseOrder
                }


                binInfo?.let {
                    // Authorization is fetched for each lesson. On an invalid result a toast shows
                    // its msg, and withContext returns without setting vodData, so the Main part
                    // publishes the error state.
                    val aurhorization = WelderexAppRequestApi.vodInfo(it.dtype, it.grant, it.id, it.videoid)
                    if(aurhorization.isVideoValid){
                        it.vodData = aurhorization
                    }else{
                        WelderexAppUiApi.showToast(aurhorization.msg)
                        return@withContext
                    }
                    // The whole record, including its derived fields, travels as JSON under
                    // extra_key_media_info. Its id is the media id of the single playable item
                    // sent to the browser.
                    val mediaDsb = MediaMetadataCompat.Builder().apply {
                        putString("extra_key_media_info", gson.toJson(it))
                        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, it.id)
                    }
                    val current = mediaDsb.build()
                    val mediaList = listOf(
                        MediaBrowserCompat.MediaItem(current.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
                    )
                    mediaSession?.setMetadata(current);
                    result.sendResult(mediaList.toMutableList())

                    // Both layouts get the title, the speaker, the saved cover or a default image,
                    // and dark or grey previous and next icons depending on whether a neighbouring
                    // lesson exists. The stored notification is then reposted under 2560.
                    val updater = notificationBuilder
                    mediaBinInfo?.let {
                        updater.collapseContentView.apply {
                            setTextViewText(R.id.tv_lesson_title, it.title)
                            setTextViewText(R.id.tv_lesson_sub_title, it.speaker)
                            if(WelderexAppFileApi.isFileExist(it.kcAuthorIconPath)){
                                val faceUrl = BitmapFactory.decodeFile(it.kcAuthorIconPath)
                                setImageViewBitmap(R.id.iv_author, faceUrl)
                            }else{
                                setImageViewResource(R.id.iv_author, R.drawable.media_audio_cover_module_default)
                            }
                            when{
                                !it.previousLessonId.isNullOrEmpty() -> setImageViewResource(R.id.iv_media_previous, R.drawable.media_audio_retreat_black)
                                else -> setImageViewResource(R.id.iv_media_previous, R.drawable.media_study_backward_grey)
                            }
                            when{
                                !it.nextLessonId.isNullOrEmpty() -> setImageViewResource(R.id.iv_media_next, R.drawable.media_audio_tc_advance_black)
                                else -> setImageViewResource(R.id.iv_media_next, R.drawable.media_study_forward_grey)
                            }
                        }

                        updater.expandContentView.apply {
                            setTextViewText(R.id.tv_lesson_title_expand, it.title)
                            setTextViewText(R.id.tv_lesson_sub_title_expand, it.speaker)
                            if(WelderexAppFileApi.isFileExist(it.kcAuthorIconPath)){
                                val faceUrl = BitmapFactory.decodeFile(it.kcAuthorIconPath)
                                setImageViewBitmap(R.id.iv_author_expand, faceUrl)
                            }else{
                                setImageViewResource(R.id.iv_author_expand, R.drawable.media_audio_cover_module_default)
                            }
                            when{
                                !it.previousLessonId.isNullOrEmpty() -> setImageViewResource(R.id.iv_media_previous_expand, R.drawable.media_audio_retreat_black)
                                else -> setImageViewResource(R.id.iv_media_previous_expand, R.drawable.media_study_backward_grey)
                            }
                            when{
                                !it.nextLessonId.isNullOrEmpty() -> setImageViewResource(R.id.iv_media_next_expand, R.drawable.media_audio_tc_advance_black)
                                else -> setImageViewResource(R.id.iv_media_next_expand, R.drawable.media_study_forward_grey)
                            }
                        }
                    }

                    updater.notificationManager?.notify(2560, updater.currentNotification)
                }
            }

            when{
                // Uses the same validity test as setMediaPlaybackState. A record that failed to
                // load or to authorize ends in STATE_ERROR, which is published as PAUSED because
                // mediaBinInfo has no valid video.
                mediaBinInfo == null || mediaBinInfo?.vodData == null || mediaBinInfo?.vodData?.isVideoValid != true -> {
                    setMediaPlaybackState(PlaybackStateCompat.STATE_ERROR, code = mediaBinInfo?.vodData?.state, msg =  mediaBinInfo?.vodData?.msg);
                }
                else -> {
                    // Focus is requested before the new source is prepared.
                    requestAudioFocus()
                    player?.let { session ->
                        val videoId = mediaBinInfo?.vodData?.videometa?.videoId
                        val playAuth = mediaBinInfo?.vodData?.playauth
                        val region = mediaBinInfo?.vodData?.region
                        WelderexLogApi.info(session.tag, "bindDataSourceWithStsSource() aliyunVodPlayer=${session.player}")
                        // The Aliyun player is reused across lessons and created only when absent,
                        // as on the first load or after onDestroy nulled it.
                        if (session.player == null) {
                            session.player = AliPlayerFactory.createAliPlayer(AppBaseApplication.application)
                        }
                        // The video id, play auth and region from the authorization result form
                        // the data source.
                        val auth = VidAuth()
                        auth.setVid(videoId)
                        auth.setPlayAuth(playAuth)
                        auth.setRegion(region)
                        session.player?.setDataSource(auth)
                        session.player?.setLoop(false)
                        // With auto-play on, playback begins after prepare without a call to
                        // start, and playerListener reports the resulting states.
                        session.player?.setAutoPlay(true)
                        val config = session.player?.getConfig()
                        // The network and buffer settings are written into the player's own config
                        // object and applied back with setConfig.
                        config?.mNetworkTimeout = 10000
                        config?.mNetworkRetryCount = 2
                        config?.mMaxDelayTime = 5000
                        config?.mMaxBufferDuration = 30000
                        config?.mHighBufferDuration = 3000
                        config?.mStartBufferDuration = 500
                        session.player?.setConfig(config)
                        WelderexLogApi.info(session.tag, "bindDataSourceWithUrlSource() aliyunVodPlayer=${session.player}")
                        val cacheConfig = CacheConfig()
                        cacheConfig.mEnable = true
                        // 2147483647 is Int.MAX_VALUE, so cached items are not limited by
                        // duration. The 200 MB size cap and the download/ folder bound the cache.
                        cacheConfig.mMaxDurationS = 2147483647L
                        cacheConfig.mDir = WelderexAppFileApi.getFileStoragePath("download/")
                        cacheConfig.mMaxSizeMB = 200
                        session.player?.setCacheConfig(cacheConfig)
                        session.player?.prepare()
                    }
                }
            }
        }
        
    }

    // Forwards the notification buttons and headset unplugging to the session callback.
    inner class MediaPlayerReceiver : BroadcastReceiver() {
        /**
         * Each broadcast action is mapped to the matching sessionCallback method, so notification
         * buttons behave like session commands.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            WelderexLogApi.info("MediaPlayerReceiver", "onReceive() action=${intent?.action}")
            when (intent?.action) {
                AudioManager.ACTION_AUDIO_BECOMING_NOISY -> sessionCallback.onPause()
                "com.welderex.media.action.next" -> sessionCallback.onSkipToNext()
                "com.welderex.media.action.previous" -> sessionCallback.onSkipToPrevious()
                "com.welderex.media.action.play_pause" -> {
                    val session = player
                    // Pauses when the player state is 3 and plays otherwise. With no player,
                    // onPlay only publishes PLAYING and requests focus.
                    if (session != null && session.state == 3 && session.state != 4) {
                        sessionCallback.onPause()
                    } else {
                        sessionCallback.onPlay()
                    }
                }
                "com.welderex.media.action.pause" -> sessionCallback.onPause()
                "com.welderex.media.action.stop" -> sessionCallback.onCustomAction("com.welderex.media.action.stop", null)
                "com.welderex.media.action.open" -> sessionCallback.onCustomAction("com.welderex.media.action.open", null)
            }
        }
    }


}
