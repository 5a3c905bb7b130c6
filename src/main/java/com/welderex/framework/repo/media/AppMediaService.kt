/*
 * Runs a media browser service that owns the media session, the player and the background-play
 * notification for the app's own clients. A client connects through onGetRoot, then calls the
 * options form of onLoadChildren with the current item and its list. The service either plays a
 * downloaded file locally or fetches vod info and streams it, and publishes metadata and the
 * notification layout. Player events and most session commands end in setMediaPlaybackState, which
 * writes the session state and refreshes the notification. vodInfo, currentMediaInfo and mediaList
 * are shared by all of these and are cleared together by the stop action.
 */
package com.welderex.framework.repo.media

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.FileProvider
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.aliyun.downloader.AliDownloaderFactory
import com.aliyun.downloader.DownloaderConfig
import com.aliyun.player.source.VidAuth
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.framework.repo.network.pojo.AppVodInfo
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AudioFocusListener
import welderex.hub.KeyShared
import welderex.hub.MediaDownloadPreparedListener
import welderex.hub.MediaPlayMode
import welderex.hub.ReceiverCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

class AppMediaService : MediaBrowserServiceCompat() {
    companion object {
        /**
         * Built from the same atypeId that onGetRoot returns as the browser root id.
         */
        val mediaTag = "media_" + WelderexAppEnvApi.atypeId

        /**
         * 开始下载任务
         */
        private fun startDownload(service: AppMediaService, mediaInfo: AppMediaInfo?, vodInfo: AppVodInfo) =
            startDownload(service.mediaRepo, mediaInfo, vodInfo)

        /** Starts [mediaInfo]'s download into [repository] (also for AppMediaClient.addDownloadTask). */
        fun startDownload(repository: AppMediaDownloadManager, mediaInfo: AppMediaInfo?, vodInfo: AppVodInfo) {
            // A null item or an empty mediaId returns silently. An id already present in
            // repository.downloads is logged and left alone, so repeated requests never start a
            // second downloader for it.
            mediaInfo ?: return
            val mediaId = mediaInfo.mediaId
            WelderexLogApi.nLog("${repository.logTag}->addDownloadTask() mediaId=$mediaId")
            if (mediaId.isNullOrEmpty()) return
            if (repository.downloads.containsKey(mediaId)) {
                WelderexLogApi.debug(repository.logTag, "addDownloadTask() mediaId=$mediaId is in the download queue")
                return
            }
            val downloader = AliDownloaderFactory.create(repository.context)
            downloader.setSaveDir(repository.saveDir)
            downloader.setOnPreparedListener(MediaDownloadPreparedListener(downloader, repository, mediaInfo))
            downloader.setOnProgressListener(DownloadProgressListener(repository, mediaInfo))
            downloader.setOnErrorListener(DownloadErrorListener(downloader, repository, mediaInfo))
            downloader.setOnCompletionListener(DownloadCompletionListener(downloader, repository, mediaInfo))
            val config = DownloaderConfig()
            // Connect timeout is 3 seconds and network timeout is 5000 ms.
            config.mConnectTimeoutS = 3
            config.mNetworkTimeoutMs = 5000L
            downloader.setDownloaderConfig(config)
            // Registered before prepare() so that a repeat call for the same id hits the
            // containsKey check above, even while this download is still preparing.
            repository.downloads[mediaId] = downloader
            // The vid is the item's mediaId, while playauth and region come from vodInfo. The
            // caller must therefore pass vod info fetched for this same item.
            val vidAuth = VidAuth()
            vidAuth.setVid(mediaId)
            vidAuth.setPlayAuth(vodInfo.playauth)
            vidAuth.setRegion(vodInfo.region)
            downloader.prepare(vidAuth)
        }

        /**
         * True only when the current item is a video and the foreground activity was started with
         * the media play action. Audio items and a null activity always give false. onPrepared and
         * the play/pause broadcast use it to stay out of the way of the play page.
         */
        private fun isMediaPlayPage(service: AppMediaService): Boolean {
            var isMediaPlayPage = false
            val isVideo = service.currentMediaInfo?.isVideo == true
            if (isVideo) {
                val activity = AppBaseApplication.application.currentActivity
                val isExternal = "action.dict.lesson.media.play" == activity?.intent?.action
                if (isExternal) {
                    isMediaPlayPage = true
                }
            }
            return isMediaPlayPage
        }

        /**
         * Fetches the AudioManager lazily if onCreate's cast produced null. It then requests
         * transient focus on the music stream. A failure is logged instead of thrown, so playback
         * continues without focus.
         */
        private fun requestAudioFocus(service: AppMediaService) {
            try {
                if (service.audioManager == null) service.audioManager = service.getSystemService(
                    Context.AUDIO_SERVICE) as AudioManager
                service.audioManager?.requestAudioFocus(service.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            } catch (e: Exception) {
                WelderexLogApi.exception(service.logTag, e)
            }
        }
    }

    private val logTag by lazy { "AppMediaService" }

    /**
     * SupervisorJob keeps one failed fetch coroutine from cancelling the others. onDestroy cancels
     * it, which drops any vod fetch still pending.
     */
    private val job = SupervisorJob()
    /**
     * Main dispatcher, so the code after each withContext(IO) runs on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private var playerReady = false
    /**
     * Created in onCreate and null before that. It is stopped and released only in onDestroy.
     */
    var player: MediaServicePlayer? = null
    private var mediaSession: MediaSessionCompat? = null
    private lateinit var mediaController: MediaControllerCompat
    private lateinit var notificationBuilder: AppMediaNotificationBuilder
    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var mediaPlayerReceiver: MediaPlayerReceiver
    /**
     * Non-null means startForeground has already run. The stop action resets it, so the next
     * background item calls startForeground again.
     */
    private var foregroundNotification: Notification? = null
    private var audioManager: AudioManager? = null
    /**
     * Persisted playback speed with a default of 1.0. Every published PlaybackState reports it,
     * and onSetPlaybackSpeed overwrites it.
     */
    private var playbackSpeed: Float by KeyShared("00676", 1.0f)

    /**
     * A single Bundle reused across calls. extra_key_media_during is overwritten with the latest
     * duration each time onPrepared or onPlaybackError runs.
     */
    private val playbackExtras by lazy { Bundle() }

    /**
     * Read from the onLoadChildren options. getPreviousMediaInfo and getNextMediaInfo look up
     * neighbours in it by mediaIndex.
     */
    private var mediaList : List<AppMediaInfo>? = null
    /**
     * Null while a fetch is pending, for downloaded items, and after stop. Its validity decides,
     * together with isDownloaded, whether setMediaPlaybackState treats a source as playable.
     */
    private var vodInfo: AppVodInfo? = null
    private var currentMediaInfo : AppMediaInfo? = null
    /**
     * Shared download manager. It answers isDownloaded and localPath and holds the downloads map
     * used for duplicate checks.
     */
    private val mediaRepo by lazy { AppMediaDownloadManager.getInstance(AppBaseApplication.application) }

    /**
     * Order matters here. The session and its token must exist before mediaController is built on
     * that token, and setMediaPlaybackState reads mediaController later.
     */
    override fun onCreate() {
        super.onCreate()
        // Create a MediaSessionCompat
        mediaSession = MediaSessionCompat(applicationContext, "WelderexMediaService", ComponentName(applicationContext, MediaButtonReceiver::class.java), null)
        mediaSession?.setCallback(sessionCallback)
        mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        mediaButtonIntent.setClass(this, MediaButtonReceiver::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        val pendingIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, PendingIntent.FLAG_IMMUTABLE)
        mediaSession?.setMediaButtonReceiver(pendingIntent)
        // Set the session's token so that client activities can communicate with it.
        sessionToken = mediaSession?.sessionToken

        // Initialize the player
        val servicePlayer = MediaServicePlayer()
        // Published before the listener and loop are set. From here on, player events reach
        // playerListener.
        player = servicePlayer
        servicePlayer.playerListener = playerListener
        // The underlying player is set to loop the current item.
        servicePlayer.mediaPlayer.setLoop(true)

        notificationBuilder = AppMediaNotificationBuilder(AppBaseApplication.application)
        notificationManager = NotificationManagerCompat.from(AppBaseApplication.application)

        // mediaController is only initialised when the session produced a token.
        sessionToken?.let {token ->
            mediaController = MediaControllerCompat(this, token)
        }

        mediaPlayerReceiver = MediaPlayerReceiver()
        try {
            // The filter combines the noisy-audio broadcast with six custom actions, which match
            // the branches in MediaPlayerReceiver one for one.
            val intentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY).apply {
                addAction("com.welderex.media.action.previous")
                addAction("com.welderex.media.action.next")
                addAction("com.welderex.media.action.play_pause")
                addAction("com.welderex.media.action.pause")
                addAction("com.welderex.media.action.stop")
                addAction("com.welderex.media.action.open")
            }

            // On Android O and later, registration goes through ReceiverCompat, and older versions
            // use registerReceiver directly. A failure is only logged, which is why onDestroy also
            // guards unregisterReceiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ReceiverCompat.register(this, mediaPlayerReceiver, intentFilter)
            } else {
                registerReceiver(mediaPlayerReceiver, intentFilter)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("MediaPlayerReceiver", e)
        }

        // A safe cast, so this can stay null. requestAudioFocus and onStop fetch the manager again
        // when it is null.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    /**
     * Browser-level custom actions are rejected with an error for every action. Download, open and
     * stop are handled by sessionCallback.onCustomAction instead.
     */
    override fun onCustomAction(action: String, extras: Bundle?, result: MediaBrowserServiceCompat.Result<Bundle>) {
        WelderexLogApi.info(logTag, "onCustomAction() action=$action")
        result.sendError(null)
    }

    /**
     * Releases the session, cancels pending coroutines, unregisters the receiver with a guard
     * against failed registration, and stops and releases the player. Focus is abandoned last.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaSession?.release()
        job.cancel()
        val receiver = mediaPlayerReceiver
        try {
            unregisterReceiver(receiver)
        } catch (e: Exception) {
            WelderexLogApi.exception("MediaPlayerReceiver", e)
        }
        player?.let {
            it.mediaPlayer.stop()
            it.mediaPlayer.release()
        }
        audioManager?.abandonAudioFocus(audioFocusListener)
    }

    /**
     * Public, so MediaPlayerReceiver and playerListener call it directly as well as through
     * transport controls.
     */
    val sessionCallback = object : MediaSessionCompat.Callback() {
        // 媒体控制入口请求播放媒体文件
        override fun onPlay() {
            WelderexLogApi.dLog("$logTag->sessionCallback onPlay()")
            // The player is only restarted when its state is 4 or 2. In any other state only the
            // session state changes.
            if (player?.state == 4 || player?.state == 2) {
                player?.mediaPlayer?.start()
            }
            // STATE_PLAYING is requested, but setMediaPlaybackState turns it into STATE_PAUSED
            // while there is no valid vod info and no download.
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_PLAYING)
            requestAudioFocus(this@AppMediaService)
        }

        // 媒体控制入口请求暂停播放
        override fun onPause() {
            WelderexLogApi.dLog("$logTag->sessionCallback onPause()")
            player?.pause()
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_PAUSED)
        }

        // 媒体控制入口请求停止播放
        override fun onStop() {
            WelderexLogApi.dLog("$logTag->sessionCallback onStop()")
            // The state is published before the player is stopped and reset. After reset the
            // player needs a new load through onLoadChildren.
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_STOPPED)
            player?.mediaPlayer?.stop()
            player?.mediaPlayer?.reset()
            try {
                if (audioManager == null) audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager?.abandonAudioFocus(audioFocusListener)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        // 媒体控制入口拖拽指定位置播放
        override fun onSeekTo(pos: Long) {
            WelderexLogApi.info(logTag, "sessionCallback onSeekTo() pos=${pos}")
            player?.seekTo(pos)
        }

        // 媒体控制入口请求切换倍速
        override fun onSetPlaybackSpeed(speed: Float) {
            WelderexLogApi.dLog("$logTag->sessionCallback onSetPlaybackSpeed()")
            // Stored first so that later published states report the new speed. No new state is
            // published here.
            playbackSpeed = speed
            player?.mediaPlayer?.setSpeed(speed)
        }

        // 媒体控制入口请求跳转下一首歌
        override fun onSkipToNext() {
            WelderexLogApi.dLog("$logTag->sessionCallback onSkipToNext()")
            // Only publishes STATE_SKIPPING_TO_NEXT and does not touch the player.
            // setMediaPlaybackState keeps the skip states even with no source, but gives them no
            // actions.
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_SKIPPING_TO_NEXT)
        }

        // 媒体控制入口请求跳转上一首歌
        override fun onSkipToPrevious() {
            WelderexLogApi.dLog("$logTag->sessionCallback onSkipToPrevious()")
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS)
        }

        override fun onCustomAction(action: String?, extras: Bundle?) {
            WelderexLogApi.dLog("$logTag->sessionCallback onCustomAction() action=$action")
            when(action){
                // 下载
                "com.welderex.media.action.download" -> {
                    // Uses the typed getParcelable on API 33 and later. Older versions use the
                    // untyped call and a safe cast, so a wrong type becomes null and the action is
                    // ignored.
                    val mediaInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) extras?.getParcelable("extra_key_media_info", AppMediaInfo::class.java) else extras?.getParcelable<Parcelable>("extra_key_media_info") as? AppMediaInfo
                    mediaInfo ?: return
                    // When the cached vod info belongs to this media id it is reused. Otherwise
                    // fresh vod info is fetched on IO, and the download starts only if
                    // isVideoValid.
                    if (mediaInfo.mediaId == vodInfo?.videometa?.videoId) {
                        startDownload(this@AppMediaService, mediaInfo, vodInfo!!)
                    } else {
                        scope.launch(Dispatchers.Main) {
                            val vodInfo = withContext(Dispatchers.IO) {
                                WelderexAppRequestApi.vodInfo(mediaInfo.dtype, mediaInfo.grant, mediaInfo.kcId, mediaInfo.mediaId)
                            }
                            if (vodInfo.isVideoValid) {
                                startDownload(this@AppMediaService, mediaInfo, vodInfo)
                            }
                        }
                    }
                }

                // 打开
                "com.welderex.media.action.open" -> {
                    // STATE_NONE makes setMediaPlaybackState open the play page, but only when a
                    // playable source exists. Otherwise it is published as paused.
                    setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_NONE)
                }

                // 关闭
                "com.welderex.media.action.stop" -> {
                    // Stops playback, removes notification 2561 and leaves the foreground. It then
                    // clears the service state and AppMediaClient's copies, so later state updates
                    // see no source.
                    onStop()
                    notificationManager.cancel(2561)
                    ServiceCompat.stopForeground(this@AppMediaService, ServiceCompat.STOP_FOREGROUND_REMOVE)
                    foregroundNotification = null
                    currentMediaInfo = null
                    vodInfo = null
                    mediaList = null
                    AppMediaClient.get().currentMediaInfo = null
                    AppMediaClient.get().currentMediaList = null
                    AppMediaClient.get().currentVodInfo = null
                }
            }
        }
    }

    /**
     * 媒体播放器核心媒体播放事件回调
     * 错误回调
     * 准备回调
     * 播放进度回调
     * 完成回调
     */
    private val playerListener = object : MediaServicePlayer.MediaPlayerListener {
        // A position of 0 is non-null, so setMediaPlaybackState also sets an error code of 0 with
        // no message.
        override fun onError() {
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_ERROR, playbackPosition = 0)
        }

        override fun onPlaybackError(errorCode: Int, errorMsg: String?) {
            playbackExtras.apply {
                putLong("extra_key_media_during", player?.duration() ?: 0L)
            }
            // The error code travels in the delayTime slot, which becomes the state's position.
            // For example, errorCode 7 is published as STATE_CONNECTING at position 7, with the
            // duration in extras.
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_CONNECTING, delayTime = errorCode.toLong(), playbackExtras = playbackExtras)
        }

        override fun onPrepared() {
            // When the play page is showing a video, readiness is not published from here.
            if (isMediaPlayPage(this@AppMediaService)) return
            playbackExtras.apply {
                putLong("extra_key_media_during", player?.duration() ?: 0L)
            }
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_PLAYING, playbackExtras = playbackExtras)
        }

        override fun onLoadingBegin() {
            // Buffering reports progress in the position slot. Begin gives 0, progress gives the
            // percent (onLoadingProgress(40) gives position 40), and end gives 100.
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_BUFFERING)
        }

        override fun onLoadingProgress(percent: Int) {
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_BUFFERING, delayTime = percent.toLong())
        }

        override fun onLoadingEnd() {
            setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_BUFFERING, delayTime = 100L)
        }

        // Client completion listeners run first, then the session publishes skip-to-next.
        override fun onCompletion() {
            // 跳转下一首歌
            AppMediaClient.get().onCompletionListener?.onCompletion()
            AppMediaClient.get().pageCompletionListener?.onCompletion()
            sessionCallback.onSkipToNext()
        }

        override fun onSeekComplete() {}
    }

    /**
     * 音频焦点监听器
     */
    private val audioFocusListener = AudioFocusListener(this)

    /**
     * Only this app's own package gets a root, whose id is the atypeId string. Any other caller
     * gets null, which refuses the connection.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot? {
        WelderexLogApi.info(logTag, "onGetRoot() clientPackageName=$clientPackageName clientUid=$clientUid")
        return if (packageName == clientPackageName) MediaBrowserServiceCompat.BrowserRoot(WelderexAppEnvApi.atypeId.toString(), null) else null
    }

    override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        WelderexLogApi.info(logTag, "onLoadChildren() parentId=$parentId no options")
        // The form without options always answers with an empty list. Items are only produced by
        // the options overload below.
        result.sendResult(mutableListOf())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Hands media-button intents to the session, which dispatches them to sessionCallback.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>, options: Bundle) {
        WelderexLogApi.info(logTag, "onLoadChildren() parentId=$parentId has options")

        // Detached because the result is sent later from the coroutine. Every return path in the
        // withContext block sends exactly one result.
        result.detach()

        // Clears the previous item's vod info before the new one is fetched. Until it is set
        // again, setMediaPlaybackState forces every state to paused and the block after
        // withContext returns early, so stale info can never start the old stream.
        vodInfo = null

        // Parcel reads, the download check, the vod request, metadata building and notification
        // setup all run inside withContext(IO). Starting playback after the block runs on Main.
        scope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                currentMediaInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) options.getParcelable("extra_key_media_info", AppMediaInfo::class.java) else options.getParcelable<Parcelable>(
                    "extra_key_media_info") as? AppMediaInfo
                mediaList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) options.getParcelableArrayList("extra_key_media_list_info", AppMediaInfo::class.java) else options.getParcelableArrayList(
                    "extra_key_media_list_info")
                // With no current item, an empty result is sent. vodInfo is still null, so the
                // code after withContext returns at once.
                val mediaInfo = currentMediaInfo ?: return@withContext result.sendResult(mutableListOf())
                // A downloaded item plays from its local path and leaves vodInfo null. The
                // remote-load code after withContext therefore never runs for it.
                if (mediaRepo.isDownloaded(mediaInfo.mediaId)) {
                    // 当前视频已下载,立即使用本地资源进行播放
                    requestAudioFocus(this@AppMediaService)
                    player?.loadLocal(mediaRepo.localPath(mediaInfo.mediaId!!), currentMediaInfo?.isAudio == true, false)
                } else {
                    // 获取视频点播信息
                    val info = WelderexAppRequestApi.vodInfo(mediaInfo.dtype, mediaInfo.grant, mediaInfo.kcId, mediaInfo.mediaId)
                    // Stored even when invalid, so a video item later takes the STATE_ERROR branch
                    // with the vod state and message.
                    vodInfo = info
                    // For an item that isn't video, an invalid answer shows its message, sends an
                    // empty result and skips the metadata and notification. Video items fall through and get
                    // STATE_ERROR after withContext.
                    if ((info == null || !info.isVideoValid) && !mediaInfo.isVideo) {
                        WelderexAppUiApi.showToast(info?.msg)
                        result.sendResult(mutableListOf())
                        return@withContext
                    }
                }

                // 构建媒体描述
                val metadataBuilder = MediaMetadataCompat.Builder()
                // The item is serialised with Moshi. On failure the exception is logged and an
                // empty string is stored under extra_key_media_data.
                val jsonResult = runCatching {
                    WelderexAppJsonApi.moshi.adapter(AppMediaInfo::class.java).nullSafe().toJson(mediaInfo)
                }
                jsonResult.exceptionOrNull()?.let { WelderexLogApi.exception("WelderexAppJsonApi", it) }
                metadataBuilder.putString("extra_key_media_data", jsonResult.getOrNull() ?: "")
                // The metadata media id is the item's kcId, not its mediaId.
                metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaInfo.kcId)
                val metadata = metadataBuilder.build()
                val mediaItem = MediaBrowserCompat.MediaItem(metadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
                val items = mutableListOf(mediaItem)
                mediaSession?.setMetadata(metadata)
                result.sendResult(items)

                // Double-checked lazy creation of the shared AppMediaClient, so playMode can be
                // read. The same pattern is repeated further down and in setMediaPlaybackState.
                if (AppMediaClient.instance == null) {
                    synchronized(AppMediaClient::class.java) {
                        if (AppMediaClient.instance == null) {
                            AppMediaClient.instance = AppMediaClient()
                        }
                    }
                }
                // 媒体播放模式处理
                if (AppMediaClient.instance!!.playMode == MediaPlayMode.MEDIA_PLAY_MODE_BACKGROUND) { // 处理后台播放
                    // startForeground runs once until the stop action ends the foreground. Later
                    // items only rebuild and re-post the notification under the same id 2561.
                    if (foregroundNotification == null) {
                        startForeground(2561, notificationBuilder.build().also {
                            foregroundNotification = it
                        })
                    }

                    val builder = notificationBuilder
                    val previousMediaInfo = getPreviousMediaInfo()
                    val nextMediaInfo = getNextMediaInfo()
                    // The previous notification under id 2561 is cancelled before the views are
                    // refilled for the new item.
                    builder.systemNotificationManager()?.cancel(2561)
                    builder.build()

                    if (AppMediaClient.instance == null) {
                        synchronized(AppMediaClient::class.java) {
                            if (AppMediaClient.instance == null) {
                                AppMediaClient.instance = AppMediaClient()
                            }
                        }
                    }
                    val coverPath = AppMediaClient.instance!!.localCoverPath(mediaInfo)
                    // 封面图优先使用本地文件
                    builder.coverUri = try {
                        if (coverPath != null && WelderexAppFileApi.isFileExist(coverPath)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val context: Context = AppBaseApplication.application
                                FileProvider.getUriForFile(context, context.packageName + ".provider", File(coverPath))
                            } else {
                                Uri.fromFile(File(coverPath))
                            }
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }

                    // 折叠通知
                    builder.collapseContentView.setTextViewText(R.id.tv_lesson_title, mediaInfo.title)
                    builder.collapseContentView.setTextViewText(R.id.tv_lesson_sub_title, mediaInfo.subTitle)
                    val collapseCover = builder.coverUri
                    if (collapseCover != null) {
                        builder.collapseContentView.setImageViewUri(R.id.iv_author, collapseCover)
                    } else {
                        builder.collapseContentView.setImageViewResource(R.id.iv_author, R.drawable.base_img_media_cover)
                    }
                    // Only the drawables change: active when a neighbour exists in mediaList,
                    // disabled otherwise. The same logic is repeated for the expanded view.
                    if (previousMediaInfo != null) {
                        builder.collapseContentView.setImageViewResource(R.id.iv_media_previous, R.drawable.base_ic_media_notify_play_preview)
                        builder.collapseContentView.setImageViewResource(R.id.iv_media_previous, R.drawable.base_ic_media_notify_play_preview)
                    } else {
                        builder.collapseContentView.setImageViewResource(R.id.iv_media_previous, R.drawable.base_ic_media_notify_play_preview_disable)
                    }
                    if (nextMediaInfo != null) {
                        builder.collapseContentView.setImageViewResource(R.id.iv_media_next, R.drawable.base_ic_media_notify_play_next)
                    } else {
                        builder.collapseContentView.setImageViewResource(R.id.iv_media_next, R.drawable.base_ic_media_notify_play_next_disable)
                    }

                    // 展开通知
                    builder.expandContentView.setTextViewText(R.id.tv_lesson_title_expand, mediaInfo.title)
                    builder.expandContentView.setTextViewText(R.id.tv_lesson_sub_title_expand, mediaInfo.subTitle)
                    val expandCover = builder.coverUri
                    if (expandCover != null) {
                        builder.expandContentView.setImageViewUri(R.id.iv_author_expand, expandCover)
                    } else {
                        builder.expandContentView.setImageViewResource(R.id.iv_author_expand, R.drawable.base_img_media_cover)
                    }
                    if (previousMediaInfo != null) {
                        builder.expandContentView.setImageViewResource(R.id.iv_media_previous_expand, R.drawable.base_ic_media_notify_play_preview)
                    } else {
                        builder.expandContentView.setImageViewResource(R.id.iv_media_previous_expand, R.drawable.base_ic_media_notify_play_preview_disable)
                    }
                    if (nextMediaInfo != null) {
                        builder.expandContentView.setImageViewResource(R.id.iv_media_next_expand, R.drawable.base_ic_media_notify_play_next)
                    } else {
                        builder.expandContentView.setImageViewResource(R.id.iv_media_next_expand, R.drawable.base_ic_media_notify_play_next_disable)
                    }

                    // 播放按钮 区分音视频
                    if (mediaInfo.isVideo) {
                        // Video items get the disabled play drawable in both views, and audio
                        // items get the active one.
                        builder.expandContentView.setImageViewResource(R.id.iv_media_play_expand, R.drawable.base_ic_media_notify_play_disable)
                        builder.collapseContentView.setImageViewResource(R.id.iv_media_play, R.drawable.base_ic_media_notify_play_disable)
                    } else {
                        builder.expandContentView.setImageViewResource(R.id.iv_media_play_expand, R.drawable.base_ic_media_notify_play)
                        builder.collapseContentView.setImageViewResource(R.id.iv_media_play, R.drawable.base_ic_media_notify_play)
                    }

                    // Re-posting under id 2561 replaces the notification that startForeground
                    // posted.
                    builder.systemNotificationManager()?.notify(2561, builder.notification)
                    // Reset so that the next STATE_CONNECTING shows playing once for this item.
                    builder.hasShownPlaying = false
                }
            }

            // 如果获取视频点播信息失败，立即返回
            val currentVodInfo = vodInfo ?: return@launch
            // vodInfo is null here when there was no item, when the item was downloaded, or when a
            // new call cleared it. A downloaded item already started local playback inside the
            // block.
            if (mediaRepo.isDownloaded(currentMediaInfo?.mediaId)) return@launch
            // Valid vod info streams remotely and expects videometa.videoId and playauth to be
            // present. Invalid info is published as STATE_ERROR, with the vod state as error code
            // and its message.
            if (currentVodInfo.isVideoValid) {
                // 媒体文件合规,立即使用远程资源进行播放
                requestAudioFocus(this@AppMediaService)
                val activity = AppBaseApplication.application.currentActivity
                val isMediaPlayPage = activity?.intent?.action == "action.dict.lesson.media.play"
                WelderexLogApi.iLog("onLoadChildren() currentActivity=${activity?.javaClass?.simpleName} isMediaPlayPage=${isMediaPlayPage}")

                // The fourth argument is the item's isAudio flag when the play page is in front,
                // and true otherwise.
                player?.load(currentVodInfo.videometa!!.videoId!!, currentVodInfo.playauth!!, currentVodInfo.region,
                    if (isMediaPlayPage) currentMediaInfo?.isAudio == true else true, false)
            } else {
                // 媒体文件不合规
                setMediaPlaybackState(playbackState = PlaybackStateCompat.STATE_ERROR,
                    playbackPosition = currentVodInfo.state,
                    message = currentVodInfo.msg)
            }
        }
    }

    /**
     * The index comes from mediaIndex, or 0 without one. For example, index 2 in a five-item list
     * returns item 1, while index 0 looks up -1 and returns null.
     */
    private fun getPreviousMediaInfo(): AppMediaInfo? {
        WelderexLogApi.error(logTag, "getPreviousMediaInfo() showPrompts=false")
        val index = currentMediaInfo?.mediaIndex ?: 0 // 无集合用默认0
        return mediaList?.getOrNull(index - 1)?.also {
            WelderexLogApi.debug(logTag, "getPreviousMediaInfo() mediaInfo=$it")
        }
    }

    /**
     * The lookup is index + 1 with getOrNull. Index 4 in a five-item list looks up 5 and returns
     * null, as does a null mediaList.
     */
    private fun getNextMediaInfo(): AppMediaInfo? {
        WelderexLogApi.error(logTag, "getNextMediaInfo() showPrompts=false")
        val index = currentMediaInfo?.mediaIndex ?: 0 // 无集合用默认0
        return mediaList?.getOrNull(index + 1)?.also {
            WelderexLogApi.debug(logTag, "onSkipNextVideo() mediaInfo=$it")
        }
    }

    /**
     * 更新媒体会话的播放状态,并同步刷新通知栏
     * 没有可播放的媒体源时,状态统一置为暂停(上一首/下一首除外)
     * 状态为 STATE_NONE 时打开媒体播放页
     */
    fun setMediaPlaybackState(playbackState: Int, delayTime: Long? = null, playbackExtras: Bundle? = null, playbackPosition: Int? = null, message: CharSequence? = null) {
        WelderexLogApi.info(logTag, "setMediaPlaybackState() state=${playbackState}")
        val stateBuilder = PlaybackStateCompat.Builder()
        var state = playbackState
        val actions: Long
        val currentVodInfo = vodInfo
        // There is no playable source when vod info is missing or invalid and the item is not
        // downloaded. For example, onPlay before the fetch finishes is published as STATE_PAUSED
        // with only ACTION_PAUSE, while the skip states keep their value with no actions.
        if ((currentVodInfo == null || !currentVodInfo.isVideoValid) && !mediaRepo.isDownloaded(currentMediaInfo?.mediaId)) {
            if (state != PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS && state != PlaybackStateCompat.STATE_SKIPPING_TO_NEXT) {
                state = PlaybackStateCompat.STATE_PAUSED
                actions = PlaybackStateCompat.ACTION_PAUSE
            } else {
                actions = 0L
            }
        } else {
            // STATE_NONE is never published. It opens a page and returns, so the session state and
            // notification stay unchanged.
            if (state == PlaybackStateCompat.STATE_NONE) {
                // 打开媒体播放页
                WelderexLogApi.uLog("openMediaPlayPage() kcId=${currentMediaInfo?.kcId}")
                val kcId = currentMediaInfo?.kcId
                // With a kcId, an implicit play-page intent limited to this package is started.
                // NEW_TASK is needed because the start comes from an application context.
                // Otherwise the live current activity is relaunched, or the launcher intent if
                // that is unavailable.
                if (!kcId.isNullOrEmpty()) {
                    val context: Context = AppBaseApplication.application
                    val intent = Intent()
                    intent.setPackage(AppBaseApplication.application.packageName)
                    intent.action = "action.dict.lesson.media.play"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("extra_from_media_notify", true)
                    context.startActivity(intent)
                } else {
                    val activity = AppBaseApplication.application.currentActivity
                    if (activity != null && !activity.isFinishing) {
                        val intent = Intent(AppBaseApplication.application, AppBaseApplication.application.currentActivity!!.javaClass)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        AppBaseApplication.application.startActivity(intent)
                    } else {
                        val launchIntent = AppBaseApplication.application.packageManager
                            .getLaunchIntentForPackage(AppBaseApplication.application.packageName)
                        if (launchIntent != null) {
                            launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            AppBaseApplication.application.startActivity(launchIntent)
                        }
                    }
                }
                return
            }
            // Paused and error allow pause, while playing and connecting allow play. Paused and
            // playing also allow play/pause. Buffering and the skip states get no actions.
            actions = when (state) {
                PlaybackStateCompat.STATE_PAUSED -> PlaybackStateCompat.ACTION_PAUSE or PlaybackStateCompat.ACTION_PLAY_PAUSE
                PlaybackStateCompat.STATE_PLAYING -> PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PLAY_PAUSE
                PlaybackStateCompat.STATE_ERROR -> PlaybackStateCompat.ACTION_PAUSE
                PlaybackStateCompat.STATE_CONNECTING -> PlaybackStateCompat.ACTION_PLAY
                else -> 0L
            }
        }
        // The position slot is delayTime, or 0 when absent, and the update time is now. Callers
        // reuse this slot for buffering percent and error codes.
        stateBuilder.setState(state, delayTime ?: 0L, playbackSpeed, SystemClock.elapsedRealtime())
        stateBuilder.setActions(actions)
        stateBuilder.setExtras(playbackExtras)
        // An error code is set only when playbackPosition is given: 0 from onError, or the vod
        // state from the invalid-vod branch.
        if (playbackPosition != null) {
            stateBuilder.setErrorMessage(playbackPosition, message)
        }
        mediaSession?.setPlaybackState(stateBuilder.build())

        val validVodInfo = vodInfo
        // The same source check runs after publishing. With no source, the notification is
        // cancelled and nothing else is updated.
        if ((validVodInfo == null || !validVodInfo.isVideoValid) && !mediaRepo.isDownloaded(currentMediaInfo?.mediaId)) {
            notificationManager.cancel(2561)
            return
        }
        if (AppMediaClient.instance == null) {
            synchronized(AppMediaClient::class.java) {
                if (AppMediaClient.instance == null) {
                    AppMediaClient.instance = AppMediaClient()
                }
            }
        }
        if (AppMediaClient.instance!!.playMode == MediaPlayMode.MEDIA_PLAY_MODE_BACKGROUND) {
            // 更新通知栏
            try {
                // The state is read back through mediaController, which is bound to this session's
                // token.
                val controllerState = mediaController.playbackState
                WelderexLogApi.info(logTag, "updateNotification() state=${controllerState?.state}")
                when (controllerState?.state) {
                    PlaybackStateCompat.STATE_CONNECTING -> {
                        controllerState.extras?.getLong("extra_key_media_during")
                        // STATE_CONNECTING switches the notification to playing only once per
                        // item. onLoadChildren resets the flag when it rebuilds the views.
                        if (!notificationBuilder.hasShownPlaying) {
                            notificationBuilder.showPlaying()
                            notificationBuilder.hasShownPlaying = true
                        }
                    }
                    // Playing shows the playing notification, while paused and error show paused.
                    // Buffering and the skip states leave the notification unchanged.
                    PlaybackStateCompat.STATE_PLAYING -> notificationBuilder.showPlaying()
                    PlaybackStateCompat.STATE_PAUSED -> notificationBuilder.showPaused()
                    PlaybackStateCompat.STATE_ERROR -> notificationBuilder.showPaused()
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
        }
    }

    /**
     * An inner class, so it can reach sessionCallback and player. It is registered in onCreate and
     * unregistered in onDestroy.
     */
    inner class MediaPlayerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            WelderexLogApi.info("MediaPlayerReceiver", "onReceive() action=${intent?.action}")
            when (intent?.action) {
                AudioManager.ACTION_AUDIO_BECOMING_NOISY -> { // Pause from the headphones/Bluetooth
                    sessionCallback.onPause()
                }

                "com.welderex.media.action.next" -> { // Next from control panel
                    sessionCallback.onSkipToNext()
                }

                "com.welderex.media.action.previous" -> { // Prev from control panel
                    sessionCallback.onSkipToPrevious()
                }

                "com.welderex.media.action.play_pause" -> { // Play/Pause from control panel
                    // Ignored while the play page is showing a video.
                    if(isMediaPlayPage(this@AppMediaService)) return
                    // Player state 3 pauses, and any other state plays.
                    if (player?.state == 3) {
                        sessionCallback.onPause()
                    } else {
                        sessionCallback.onPlay()
                    }
                }

                "com.welderex.media.action.pause" ->{
                    sessionCallback.onPause()
                }

                "com.welderex.media.action.stop" ->{
                    // Stop and open broadcasts reuse the session's custom-action handling. Those
                    // branches never read extras, so null is passed.
                    sessionCallback.onCustomAction("com.welderex.media.action.stop", null)
                }

                "com.welderex.media.action.open" ->{
                    sessionCallback.onCustomAction("com.welderex.media.action.open", null)
                }
            }
        }
    }
}
