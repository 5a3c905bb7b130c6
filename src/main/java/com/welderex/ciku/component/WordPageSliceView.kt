// The lexicon module's word page view (missing from the first commit): the members WordPageSliceActivity calls.
package com.welderex.ciku.component

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ciku.AppHdbDictWord
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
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
) : FrameLayout(context, attrs) {

    interface OnWordChangedListener {
        fun onWordChanged(hdbDictWord: AppHdbDictWord)
    }

    private val textView = TextView(context).apply {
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

    private fun stopAudio() {
        player?.let { runCatching { it.release() } }
        player = null
    }

    /** True when the view went back within itself; it opens no words of its own, so never. */
    fun goBack(): Boolean = false

    /** Stops the pronunciation and lets go of the player. */
    fun releaseView() {
        stopAudio()
    }
}
