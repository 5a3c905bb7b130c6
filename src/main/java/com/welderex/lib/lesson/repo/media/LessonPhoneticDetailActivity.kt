/*
 * Shows one lesson chapter's phonetic entries, read from the intent: an optional cover-video row
 * and then one row per entry that has audio. Each row can play the original audio, record a
 * pronunciation evaluation, and replay that recording. Original audio goes through
 * MediaPlayViewModel and is matched by mediaId plus a kcId from buildAudioKey. Rows are matched by
 * an item key that also carries the row index, and positionByAudioId turns that key into an
 * adapter position for payload refreshes. Record replay uses a separate player and shares
 * recordingId and recordProgressMap with onAudioStartProgress. readIntent then refreshList must
 * run before any lookup, because refreshList rebuilds every key map.
 */
package com.welderex.lib.lesson.repo.media

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.welderex.ase.constant.WelderexAppIseConstant
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.api.LessonGlobals
import com.welderex.lib.lesson.api.LessonOpenHelper
import com.welderex.lib.lesson.databinding.ActivityLessonPhoneticDetailBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.pojo.LessonImageTextInfo
import welderex.hub.AudioEntry
import welderex.hub.AudioItem
import welderex.hub.CompatApis
import welderex.hub.CoverBase
import welderex.hub.CoverItem
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.LessonStrings
import welderex.hub.MediaPlayMode
import welderex.hub.SpeechEvaluateController
import welderex.hub.ViewVisibilityUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LessonPhoneticDetailActivity : AppBaseViewBindingActivity<ActivityLessonPhoneticDetailBinding>() {

    companion object {
        /** 原音播放动画帧 */
        val listenAnimFrames = intArrayOf(
            R.drawable.ic_sentence_reading_listen_arr_00,
            R.drawable.ic_sentence_reading_listen_arr_01,
            R.drawable.ic_sentence_reading_listen_arr_00,
        )
    }

    /**
     * Ids and lesson info come from the intent in readIntent; lessonInfo's id, then lessonId, then
     * dataType are tried in turn wherever a lesson key is built.
     */
    var lessonId: String? = null
    var dataType: String? = null // 课程类型
    var intentGrant: String? = null // 权限
    var lessonInfo: LessonChapterInfo.BaseInfo? = null // 章节信息

    /**
     * Holds the row item key (as built in refreshList), not the raw audio id, of the row whose
     * original audio is shown as playing; null when none.
     */
    var playingAudioId: String? = null
    var isPlayingOriginal = false

    /**
     * Item key of the row whose recording is being replayed; stopRecording and the progress loop
     * both compare against it.
     */
    var recordingId: String? = null
    /**
     * Incremented on every stopRecording call, whether or not anything was playing.
     */
    var recordCount = 0L // 每次停止录音回放时递增

    /**
     * Compared with the row key in toggleRecord, so that only the row being evaluated can stop the
     * evaluation.
     */
    var lastPhoneticId: String? = null
    var lastMediaId: String? = null

    var progressRatio = 0.0

    /**
     * Polling coroutine started in onResume; kept so that onPause, onDestroy and a later onResume
     * can cancel it.
     */
    var playbackMonitorJob: Job? = null

    val mediaPlayViewModel by viewModels<MediaPlayViewModel>()

    val recordAudioPlayer by lazy {
        com.welderex.asr.dao.player.AudioPlayer(null)
    }

    val detailAdapter by lazy {
        DetailAdapter(this)
    }

    /**
     * Maps a row item key to its adapter position. The cover row, when present, takes position 0,
     * so audio rows are shifted by one.
     */
    val positionByAudioId = HashMap<String, Int>()

    /**
     * Row item key to the last saved score. Only scores of 0 or more are loaded, because -1 marks
     * an absent preference.
     */
    val savedScores = HashMap<String, Int>()

    val highlightColor by lazy { Color.parseColor("#1F7FFF") }
    val scoreHighColor by lazy { Color.parseColor("#02C462") }
    val scoreMiddleColor by lazy { Color.parseColor("#FF833C") }
    val scoreLowColor by lazy { Color.parseColor("#F4504F") }

    val commonTypeface by lazy {
        WelderexAppResApi.getTypefaceByName(LessonOpenHelper.getFontAssetPath())
    }

    /** 封面目标宽度 */
    val coverTargetWidth by lazy {
        WelderexAppUiApi.getScreenWidth(this, false) - WelderexAppUiApi.dip2px(48f, this)
    }

    /** 评测控制器 */
    val speechEvaluateController by lazy {
        SpeechEvaluateController(this, PhoneticEvaluateCallback(this))
    }

    /**
     * Rows in adapter order; rebuilt only in refreshList and read by every key lookup below.
     */
    var itemList: List<CoverBase> = emptyList()

    /**
     * Row item key to replay progress as a percentage, reset to 0 when replay stops.
     */
    val recordProgressMap = HashMap<String, Int>()

    /** 媒体播放监听器 */
    val playbackListener = StringUiComponentsKt(this)

    /**
     * The preferences file name is the app type name plus "_lesson". Keys come from
     * scorePreferenceKey, so scores are kept per user, lesson and row.
     */
    val scorePreference by lazy {
        applicationContext.getSharedPreferences("${WelderexAppEnvApi.atypeName}_lesson", MODE_PRIVATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called again in onResume, so the view model is set up both on first creation and when
        // the screen comes back.
        mediaPlayViewModel.init()
    }

    override fun onDestroy() {
        // Stops the polling and the record replay before the evaluation controller is torn down.
        cancelPlaybackMonitor()
        stopRecording()
        speechEvaluateController.destroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads see the new extras, then reloads the whole
        // list.
        setIntent(intent)
        readIntent(intent)
        refreshList()
    }

    override fun onPause() {
        super.onPause()
        cancelPlaybackMonitor()
        // Clears the listener only if it is still this screen's own instance, leaving any listener
        // another screen has set in place.
        if (mediaPlayViewModel.playerState.listener === playbackListener) {
            mediaPlayViewModel.playerState.listener = null
        }
    }

    override fun onResume() {
        super.onResume()
        mediaPlayViewModel.init()
        // 设置监听器
        mediaPlayViewModel.playerState.listener = playbackListener
        // If the player is suspended, no polling is needed. Otherwise, while a row is marked as
        // playing, the state is checked every 150 ms.
        if (mediaPlayViewModel.playerState.suspended) {
            cancelPlaybackMonitor()
        } else {
            if (playingAudioId != null) {
                playbackMonitorJob?.cancel()
                playbackMonitorJob = lifecycleScope.launch {
                    while (true) {
                        val currentPlayingId = playingAudioId ?: break
                        val currentMedia = mediaPlayViewModel.playerState.currentMedia
                        // The row counts as still playing only while the player's media has both
                        // the row's audio id and its kcId.
                        val stillSameMedia =
                            currentMedia?.mediaId == audioIdOf(currentPlayingId) &&
                                currentMedia?.kcId == buildAudioKeyById(currentPlayingId)
                        // On a media change or suspension the row state is synced once and the
                        // loop ends. The loop also ends if playingAudioId has been cleared.
                        if (!stillSameMedia || mediaPlayViewModel.playerState.suspended) {
                            syncPlaybackState()
                            break
                        }
                        delay(150)
                    }
                    playbackMonitorJob = null
                }
            }
        }
        // 同步页面 UI 状态
        syncPlaybackState()
        detailAdapter.notifyDataSetChanged()
    } // override end => onResume()

    override fun initData() {
        readIntent(intent)
        refreshList()
    }

    override fun initView() {
        binding.rvContent.adapter = detailAdapter
        ViewVisibilityUtils.setThrottledClickListener(binding.ivBack, 300L) {
            finish()
        }
    }

    /** 解析 HTML，无颜色样式时给加粗文字着色 */
    fun formatHighlightHtml(html: String?): CharSequence {
        if (html == null || html.isBlank()) {
            return ""
        }
        val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val colorSpans = spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java)
        if (colorSpans.isEmpty()) {
            val builder = SpannableStringBuilder(spanned)
            val styleSpans = builder.getSpans(0, builder.length, StyleSpan::class.java)
            for (span in styleSpans) {
                if (span.style == Typeface.BOLD) {
                    builder.setSpan(
                        ForegroundColorSpan(highlightColor),
                        builder.getSpanStart(span),
                        builder.getSpanEnd(span),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return builder
        }
        return spanned
    }

    /**
     * Opens the shared detail page with a single media entry for the cover video. With no video
     * id, only a toast is shown.
     */
    fun playCoverVideo(info: LessonImageTextInfo) {
        val videoId = info.videoId
        if (videoId.isNullOrEmpty()) {
            WelderexAppUiApi.showToast(LessonStrings.lesson_phonetic_detail_no_cover_video)
            return
        }
        val mediaInfo = AppMediaInfo()
        mediaInfo.dtype = dataType
        mediaInfo.grant = getGrant()
        mediaInfo.mediaId = videoId
        mediaInfo.mediaType = 0
        // The video's kcId is the lesson id, unlike audio rows, which use the longer key from
        // buildAudioKey.
        mediaInfo.kcId = lessonInfo?.id ?: lessonId
        mediaInfo.title = lessonInfo?.title
        mediaInfo.cover = info.img
        val videoLessonInfo = LessonOpenHelper.createBaseInfo(videoId)
        LessonOpenHelper.openDetailPage(
            this,
            videoLessonInfo,
            dataType,
            getGrant(),
            videoId,
            arrayListOf(mediaInfo),
            binding.tvTitle.text?.toString(),
            null
        )
    }

    /**
     * Starts or stops a pronunciation evaluation for one row. Rows without a phonetic are ignored.
     */
    fun toggleRecord(item: AudioItem) {
        val info = item.info
        val key = item.key
        if (info.phonetic.isNullOrBlank()) {
            return
        }
        // While an evaluation runs, a tap on the same row stops it and a tap on any other row is
        // ignored.
        if (speechEvaluateController.isEvaluating()) {
            if (lastPhoneticId == key) {
                speechEvaluateController.stop()
            }
            return
        }
        // Evaluates the word if it is not blank, otherwise the phonetic. HTML tags are stripped
        // and the text trimmed, so markup-only input ends in the failure toast.
        val source = info.word?.takeIf { it.isNotBlank() } ?: info.phonetic ?: ""
        val evaluateText = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        if (evaluateText.isEmpty()) {
            WelderexAppUiApi.showToast(LessonStrings.lesson_voice_follow_reading_record_failed)
            return
        }
        // Record replay and original audio are both halted first, so that nothing else plays
        // during the evaluation.
        stopRecording()
        mediaPlayViewModel.playerState.pause()
        speechEvaluateController.start(
            key,
            WelderexAppIseConstant.IseCategory.READ_WORD,
            evaluateText,
            recordFilePath(key)
        )
    }

    /**
     * Plays or toggles a row's original audio. Nothing happens while an evaluation runs.
     */
    fun onPlayOriginalClick(item: AudioItem) {
        val key = item.key
        val audioId = item.info.audioId
        if (audioId.isNullOrEmpty()) {
            WelderexAppUiApi.showToast(LessonStrings.lesson_voice_follow_reading_no_audio)
            return
        }
        if (speechEvaluateController.isEvaluating()) {
            return
        }
        stopRecording()
        val previousId = playingAudioId
        // On a row switch, both the old and the new row get an audio-state refresh, so the old
        // animation stops.
        if (previousId != key) {
            playingAudioId = key
            if (previousId != null) {
                notifyItemPayload(previousId, "payload_audio_state")
            }
            notifyItemPayload(key, "payload_audio_state")
        }
        val currentMedia = mediaPlayViewModel.playerState.currentMedia
        val audioKey = buildAudioKey(item)
        // If the player already holds this row's media, it is toggled through playOrPause instead
        // of reloaded.
        if (currentMedia != null && currentMedia.kcId == audioKey && currentMedia.mediaId == audioId) {
            mediaPlayViewModel.playOrPause(currentMedia, true, true)
            return
        }
        // Existing listeners are told to stop, and the player is paused, before new media is
        // loaded.
        mediaPlayViewModel.playerState.listener?.onStop()
        mediaPlayViewModel.playerState.secondaryListener?.onStop()
        isPlayingOriginal = false
        mediaPlayViewModel.playerState.pause()
        val mediaInfo = AppMediaInfo()
        mediaInfo.dtype = dataType
        mediaInfo.grant = getGrant()
        mediaInfo.mediaId = audioId
        mediaInfo.mediaType = 1
        mediaInfo.kcId = audioKey
        val wordTitle = HtmlCompat.fromHtml(item.info.word ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        // Title is the word with HTML stripped, or the lesson title when that text is empty.
        mediaInfo.title = if (wordTitle.isEmpty()) lessonInfo?.title else wordTitle
        lifecycleScope.launch {
            mediaPlayViewModel.play(
                audioId,
                listOf(mediaInfo),
                true,
                null,
                null,
                MediaPlayMode.MEDIA_PLAY_MODE_FOREGROUND
            )
        }
    }

    /**
     * Replays the user's recording for a row. It acts as a toggle when the same row is already
     * replaying.
     */
    fun onPlayRecordClick(item: AudioItem) {
        val key = item.key
        if (item.info.phonetic.isNullOrBlank() || speechEvaluateController.isEvaluating()) {
            return
        }
        val recordPath = recordFilePath(key)
        // With no recording file, a toast is shown and the row's record state is refreshed so its
        // controls match.
        if (!WelderexAppFileApi.isFileExist(recordPath)) {
            WelderexAppUiApi.showToast(LessonStrings.lesson_voice_follow_reading_no_record)
            notifyItemPayload(key, "payload_record_state")
            return
        }
        if (recordingId == key && (recordAudioPlayer as com.welderex.asr.dao.player.AudioPlayer).isPlaying2()) {
            stopRecording()
            return
        }
        // Original audio is paused and any other replay stopped before recordingId is set, because
        // stopRecording clears recordingId.
        mediaPlayViewModel.playerState.pause()
        stopRecording()
        recordingId = key
        recordProgressMap[key] = 0
        notifyItemPayload(key, "payload_record_state")
        recordAudioPlayer.playAudio2(recordPath)
        // A fresh flag holder is made for each replay and handed to the listener.
        // onAudioStartProgress reads the same holder to know when to stop updating.
        val isRecordPlaying = Ref.BooleanRef()
        (recordAudioPlayer as com.welderex.asr.dao.player.AudioPlayer)
            .setPlayListener(RecordPlayListener(isRecordPlaying, this, item))
    }

    /**
     * Stops record replay and clears recordingId. The previous row's progress is set to 0 and both
     * its progress and state payloads are refreshed. Safe to call when nothing is playing.
     */
    fun stopRecording() {
        val previousId = recordingId
        recordCount += 1
        if ((recordAudioPlayer as com.welderex.asr.dao.player.AudioPlayer).isPlaying2()) {
            (recordAudioPlayer as com.welderex.asr.dao.player.AudioPlayer).stopPlayer2()
        }
        recordingId = null
        if (previousId != null) {
            recordProgressMap[previousId] = 0
            notifyItemPayload(previousId, "payload_record_progress")
            notifyItemPayload(previousId, "payload_record_state")
        }
    }

    fun refreshList() {
        // Title fallback: non-blank mainTitle, then title, then the dictionary string.
        binding.tvTitle.text = lessonInfo?.mainTitle?.takeIf { it.isNotBlank() }
            ?: lessonInfo?.title
                    ?: getString(LessonStrings.lesson_dictionary)
        val detailList = lessonInfo?.data?.list ?: emptyList()
        val coverItems = ArrayList<CoverBase>()
        // At most one cover row: the first entry with a video id.
        val coverVideoInfo = detailList.firstOrNull { !it.videoId.isNullOrEmpty() }
        if (coverVideoInfo != null) coverItems.add(CoverItem(coverVideoInfo))
        val audioItems = detailList.filter { !it.audioId.isNullOrEmpty() }
        // Row keys join the lesson key, audio id and index among audio rows, e.g. lesson "L1",
        // audio "a9", index 0 gives "L1_a9_0". The index keeps keys unique when two entries share
        // an audio id. An audio id that is non-empty but blank becomes "no_audio".
        audioItems.forEachIndexed { index, info ->
            val lessonKey = lessonInfo?.id ?: lessonId ?: dataType ?: "phonetic"
            val audioIdKey = info.audioId?.takeIf { it.isNotBlank() } ?: "no_audio"
            coverItems.add(AudioEntry(AudioItem("${lessonKey}_${audioIdKey}_$index", info)))
        }
        itemList = coverItems

        // Scores are reloaded from preferences for the current keys, so entries from a previous
        // lesson don't linger after onNewIntent.
        savedScores.clear()
        itemList.forEach { item ->
            if (item is AudioEntry) {
                val key = item.item.key
                val score = scorePreference.getInt(scorePreferenceKey(key), -1)
                if (score >= 0) savedScores[key] = score
            }
        }

        positionByAudioId.clear()
        itemList.forEachIndexed { index, item ->
            if (item is AudioEntry) positionByAudioId[item.item.key] = index
        }

        // The adapter list is replaced in place, then fully redrawn.
        detailAdapter.items.clear()
        detailAdapter.items.addAll(itemList)
        detailAdapter.notifyDataSetChanged()
        tryPreloadRecords()
    }

    fun readIntent(intent: Intent?) {
        // A null intent leaves all previously read values as they are.
        intent ?: return
        lessonId = intent.getStringExtra("extra_id")
        dataType = intent.getStringExtra("extra_dtype")
        intentGrant = intent.getStringExtra("extra_grant")
        // API 33 and above read the lesson info through CompatApis; older versions read the
        // serializable extra "key_lesson_info".
        lessonInfo = if (Build.VERSION.SDK_INT >= 33) {
            CompatApis.getLessonInfo(intent) as LessonChapterInfo.BaseInfo?
        } else {
            intent.getSerializableExtra("key_lesson_info") as? LessonChapterInfo.BaseInfo
        }
        // dtype and grant are pushed into the view model so that playback uses the same values.
        mediaPlayViewModel.dtype = dataType
        mediaPlayViewModel.grant = getGrant()
    }

    /**
     * Linear scan returning the first row whose audio id and buildAudioKey both match. parentId is
     * the player's kcId.
     */
    fun findAudioItemId(parentId: String?, audioId: String?): String? {
        itemList.forEach { item ->
            if (item is AudioEntry && item.item.info.audioId == audioId && buildAudioKey(item.item) == parentId) {
                return item.item.key
            }
        }
        return null
    }

    fun notifyItemPayload(itemId: String, payload: String) {
        // Keys with no known position, such as stale keys after a list refresh, are ignored.
        val position = positionByAudioId[itemId] ?: return
        detailAdapter.notifyItemChanged(position, payload)
    }

    fun audioIdOf(itemId: String): String? {
        val position = positionByAudioId[itemId] ?: return null
        return (itemList.getOrNull(position) as? AudioEntry)?.item?.info?.audioId
    }

    /**
     * Builds the kcId for original audio without the row index. For example "L1_a9": rows sharing
     * an audio id in the same lesson share this value.
     */
    fun buildAudioKey(item: AudioItem): String {
        val lessonKey = lessonInfo?.id ?: lessonId ?: dataType ?: "phonetic"
        val audioIdKey = item.info.audioId?.takeIf { it.isNotBlank() } ?: "no_audio"
        return "${lessonKey}_${audioIdKey}"
    }

    fun buildAudioKeyById(itemId: String): String? {
        val item = positionByAudioId[itemId]?.let { (itemList.getOrNull(it) as? AudioEntry)?.item }
        return item?.let(::buildAudioKey)
    }

    /**
     * A blank user uid becomes "guest". The same path is used when recording in toggleRecord and
     * when replaying in onPlayRecordClick.
     */
    fun recordFilePath(itemId: String): String {
        val uid = WelderexAppAccountApi.currentLoginUserUid.takeIf { it.isNotBlank() } ?: "guest"
        val fileName = "lesson_phonetic_${uid}_${lessonInfo?.id ?: lessonId ?: dataType}_${itemId}"
        return WelderexAppFileApi.getEvaluateRecordPath(fileName)
    }

    fun getGrant(): String? {
        // When the lesson config marks VIP grant, the app membership grant replaces the one from
        // the intent.
        return if (LessonGlobals.lessonConfig?.isVipGrant == true) WelderexAppEnvApi.appMembershipGrant else intentGrant
    }

    fun scorePreferenceKey(itemId: String): String {
        // Each level is skipped if blank, so with a blank id, lessonId "L2" and user "u1", row "k"
        // gets "lesson_phonetic_score_u1_L2_k".
        val lessonKey = lessonInfo?.id?.takeIf { it.isNotBlank() } ?: lessonId?.takeIf { it.isNotBlank() } ?: dataType?.takeIf { it.isNotBlank() } ?: "default"
        val uid = WelderexAppAccountApi.currentLoginUserUid.takeIf { it.isNotBlank() } ?: "guest"
        return "lesson_phonetic_score_${uid}_${lessonKey}_${itemId}"
    }

    /**
     * Records chapter learning only when every row with a phonetic has either a saved score or a
     * recording file. It does nothing if no row has a phonetic.
     */
    fun tryPreloadRecords() {
        // 带音标的条目
        val pendingItemIds = itemList.mapNotNull { item ->
            if (item !is AudioEntry) {
                return@mapNotNull null
            }
            val key = item.item.key
            if (item.item.info.phonetic.isNullOrBlank()) {
                null
            } else {
                key
            }
        }
        if (pendingItemIds.isEmpty()) {
            return
        }
        var missingRecordCount = 0 // 缺失录音文件的数量
        for (itemId in pendingItemIds) {
            if (savedScores[itemId] == null) {
                // score 不存在
                if (!WelderexAppFileApi.isFileExist(recordFilePath(itemId))) {
                    missingRecordCount += 1
                    // One missing file is enough to skip recording, so the scan stops at the first
                    // one.
                    break
                }
            }
        }
        if (missingRecordCount == 0) {
            // 每个条目都已有评分或录音，记录章节学习
            LessonOpenHelper.recordChapterLearning(dataType, lessonInfo)
        }
    }

    /**
     * Starts or stops the play animation on a visible row. If the row is off screen, a payload
     * refresh is queued so it updates when bound.
     */
    fun updateAudioState(itemId: String, isPlaying: Boolean) {
        val position = positionByAudioId[itemId] ?: return
        val holder = binding.rvContent.findViewHolderForAdapterPosition(position) as? AudioViewHolder ?: run {
            notifyItemPayload(itemId, "payload_audio_state")
            return
        }
        if (isPlaying) {
            holder.binding.ivPlayOriginal.startAnim()
        } else {
            holder.binding.ivPlayOriginal.stopAnim()
        }
    }

    fun syncPlaybackState() {
        val currentMedia = mediaPlayViewModel.playerState.currentMedia
        val currentMediaId = currentMedia?.mediaId
        val currentKcId = currentMedia?.kcId
        val duration = mediaPlayViewModel.playerState.duration ?: 0L
        val position = mediaPlayViewModel.playerState.position ?: 0L
        // Playing means a non-empty media id, that media matching a row here, the player not
        // suspended, and position below duration. Unknown duration (0) counts as playing, while
        // position 3000 of duration 3000 does not.
        val isCurrentMedia = !currentMediaId.isNullOrEmpty() &&
                findAudioItemId(currentKcId, currentMediaId) != null &&
                !mediaPlayViewModel.playerState.suspended &&
                (duration <= 0L || position < duration)
        isPlayingOriginal = isCurrentMedia

        val previousPlayingId = playingAudioId

        playingAudioId = if (isPlayingOriginal) {
            val playingMedia = mediaPlayViewModel.playerState.currentMedia
            val mediaId = playingMedia?.mediaId
            val kcId = playingMedia?.kcId
            if (!mediaId.isNullOrEmpty()) {
                // The previous row is kept when it still matches the media. This matters because
                // several rows can share an audio id and kcId, and findAudioItemId would return
                // the first of them.
                val prevId = previousPlayingId
                if (prevId != null &&
                    audioIdOf(prevId) == mediaId &&
                    buildAudioKeyById(prevId) == kcId
                ) {
                    prevId
                } else {
                    findAudioItemId(kcId, mediaId)
                }
            } else {
                null
            }
        } else {
            null
        }

        // The old row's animation is stopped before the current row is updated.
        val previousId = previousPlayingId
        if (previousId != null && previousId != playingAudioId) {
            updateAudioState(previousId, false)
        }

        val currentId = playingAudioId
        if (currentId != null) {
            updateAudioState(currentId, isPlayingOriginal)
        }
    }

    fun cancelPlaybackMonitor() {
        playbackMonitorJob?.cancel()
        playbackMonitorJob = null
    }

}
