// The lexicon module's word page view: the members WordPageSliceActivity calls.
package com.welderex.ciku.component

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ciku.AppHdbDictWord
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AudioPlaybackListener
import welderex.hub.PlayerListener
import welderex.hub.ResourceUrls
import welderex.hub.WordPosAdapter

/**
 * Shows one word of the lexicon (found by uwid through the page's view model): the word, its part
 * of speech and definitions; plays its pronunciation when auto play is on (twice when asked, at the
 * set speed) and tells the listener which word is shown.
 */
class WordPageSliceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), AudioPlaybackListener {

    interface OnWordChangedListener {
        fun onWordChanged(hdbDictWord: AppHdbDictWord)
    }

    val textView = TextView(context).apply {
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    /** The uwid shown; 0 or less when none. */
    var uwid: Int = 0
        private set
    private var playAudioTwice = false
    private var audioSpeed = 1f
    private var autoPlayAudio = false
    private var wordChangedListener: OnWordChangedListener? = null
    private var player: MediaPlayer? = null
    /** Plays downloaded sentence audio (PCM pieces) and reports back to this view. */
    private var trackPlayer: PlayerListener? = null

    /** Posts work (such as playback after a download) to the main thread. */
    val mainHandler = Handler(Looper.getMainLooper())
    /** The full-sentence view, when the page shows one; hidden while a single sentence is shown. */
    var fullSentenceView: View? = null
    var onFullSentenceViewShowListener: (() -> Unit)? = null
    var isFullSentenceShown = false
    /** The sentence shown and the word highlighted in it; -1 for none. */
    var highlightIndex = -1
    var sentenceIndex = -1

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun enablePlayAudioTwice(enable: Boolean) {
        playAudioTwice = enable
    }

    fun setAudioPlayerSpeed(speed: Float) {
        audioSpeed = speed
    }

    fun enableAutoPlayAudio(enable: Boolean) {
        autoPlayAudio = enable
    }

    fun setOnWordChangedListener(listener: OnWordChangedListener?) {
        wordChangedListener = listener
    }

    /**
     * Shows the word [uwid] at least [minHeight] pixels high; [searchWord] is named in the "not
     * found" text. The scroll view goes back to the top and the part-of-speech list shows the word.
     */
    fun showWordByUwid(
        minHeight: Float,
        uwid: Int,
        searchWord: String?,
        scrollView: ScrollView?,
        posView: RecyclerView?,
        posAdapter: WordPosAdapter?,
    ) {
        stopAudio()
        this.uwid = uwid
        minimumHeight = minHeight.toInt()
        val dictWord = if (uwid > 0) posAdapter?.viewModel?.getDictWordByUwid(uwid.toString(), 8207) else null
        scrollView?.scrollTo(0, 0)
        if (dictWord == null) {
            WelderexLogApi.eLog("WordPageSliceView->showWordByUwid() failed searchWord=$searchWord uwid=$uwid")
            textView.text = WelderexAppStringApi.text2Html(
                context.getString(R.string.com_welderex_hdb_word_not_find, searchWord ?: uwid.toString()))
            posView?.visibility = View.GONE
            return
        }
        val html = StringBuilder("<b>").append(dictWord.word ?: "").append("</b>")
        val define = dictWord.getDefine(0).toString()
        if (define.isNotEmpty()) html.append("<br>").append(define)
        textView.text = WelderexAppStringApi.text2Html(html.toString())

        val hdbWord = AppHdbDictWord().apply {
            key = dictWord.word
            this.uwid = uwid
            parentUwid = dictWord.parentUwid
            isSelect = true
        }
        posAdapter?.setNewData(listOf(hdbWord))
        posView?.visibility = if (dictWord.pos.isNullOrEmpty()) View.GONE else View.VISIBLE
        wordChangedListener?.onWordChanged(hdbWord)

        val pron = dictWord.pron?.firstOrNull { !it.name.isNullOrEmpty() }
        if (autoPlayAudio && pron != null) {
            playAudio(ResourceUrls.audioUrl(pron.lang, pron.name), if (playAudioTwice) 2 else 1)
        }
    }

    private fun playAudio(url: String, times: Int) {
        val mp = MediaPlayer()
        player = mp
        var left = times
        try {
            mp.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            mp.setDataSource(url)
            mp.setOnPreparedListener {
                runCatching { it.playbackParams = it.playbackParams.setSpeed(audioSpeed) }
                it.start()
            }
            mp.setOnCompletionListener {
                left--
                if (left > 0) it.start() else stopAudio()
            }
            mp.setOnErrorListener { _, _, _ -> stopAudio(); true }
            mp.prepareAsync()
        } catch (e: Exception) {
            WelderexLogApi.exception("WordPageSliceView", e)
            stopAudio()
        }
    }

    /** Lays the view out again after the shown sentence or highlight changed. */
    fun refreshLayout() {
        requestLayout()
        invalidate()
    }

    /** Plays bytes [startOffset, endOffset) of [data] (all of it when the range is empty) as speech audio. */
    fun playAudio(data: ByteArray?, startOffset: Int, endOffset: Int, audioName: String) {
        if (data == null || data.isEmpty()) {
            WelderexLogApi.eLog("WordPageSliceView->playAudio() no data for $audioName")
            return
        }
        val start = startOffset.coerceIn(0, data.size)
        val end = if (endOffset > start) endOffset.coerceAtMost(data.size) else data.size
        val piece = data.copyOfRange(start, end)
        val track = WelderexAppSpeechApi.getAppAudioTrackPlayer(this)
        trackPlayer = track
        track.start()
        track.onData(0, piece, piece.size)
        track.onData(0, null, 0)
    }

    /** Stops any sentence or word audio that is playing. */
    fun stopPlayback() {
        trackPlayer?.let { runCatching { it.stop() } }
        trackPlayer = null
        stopAudio()
    }

    override fun onAudioStart() {}

    override fun onAudioPause() {}

    /** The audio ended: the track player is let go and the highlight cleared (on the main thread). */
    override fun onAudioEnd() {
        mainHandler.post { stopPlayback() }
        clearHighlight()
    }

    override fun onAudioStop() = clearHighlight()

    override fun onAudioError() {
        mainHandler.post { stopPlayback() }
        clearHighlight()
    }

    private fun clearHighlight() {
        mainHandler.post {
            highlightIndex = -1
            refreshLayout()
        }
    }

    private fun stopAudio() {
        player?.let { runCatching { it.release() } }
        player = null
    }

    /** True when the view went back within itself; it opens no words of its own, so never. */
    fun goBack(): Boolean = false

    /** Stops the pronunciation and lets go of the player. */
    fun releaseView() {
        stopPlayback()
    }
}
