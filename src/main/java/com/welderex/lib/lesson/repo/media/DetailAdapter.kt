// The phonetic lesson page's list: a cover-video row and one row per audio entry, built in code (no row layout exists).
package com.welderex.lib.lesson.repo.media

import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welderex.hub.AudioEntry
import welderex.hub.CoverBase
import welderex.hub.CoverItem
import welderex.hub.fileExists
import welderex.hub.hashedFileName

/**
 * Each row reads its live state (scores, record progress, the recording and playing ids) from the
 * activity at bind time, so after changing that state the activity has to notify the adapter
 * before the rows redraw.
 */
class DetailAdapter(private val activity: LessonPhoneticDetailActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable; getItemCount and binding read it directly, so whoever changes it must
     * send the matching notify call.
     */
    val items = ArrayList<CoverBase>()

    override fun getItemCount(): Int = items.size

    /**
     * Only AudioEntry rows count as audio; every other CoverBase gets the cover type.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is AudioEntry) TYPE_AUDIO else TYPE_COVER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_AUDIO) AudioViewHolder(AudioRowBinding.create(parent)) else CoverViewHolder(ImageView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = items[position]
        // A holder is bound only when its kind matches the row's kind: AudioViewHolder with
        // AudioEntry, CoverViewHolder with CoverItem.
        if (holder is AudioViewHolder && row is AudioEntry) bindAudio(holder, row) else if (holder is CoverViewHolder && row is CoverItem) bindCover(holder, row)
    }

    private fun bindAudio(holder: AudioViewHolder, row: AudioEntry) {
        val item = row.item
        val b = holder.binding
        b.tvWord.text = activity.formatHighlightHtml(item.info.word)
        b.tvPhonetic.text = activity.formatHighlightHtml(item.info.phonetic)
        // When no score is saved for the key, the score text is left empty rather than showing
        // "null".
        b.tvScore.text = activity.savedScores[item.key]?.toString().orEmpty()
        b.pbRecordProgress.progress = activity.recordProgressMap[item.key] ?: 0
        // The progress bar shows only on the row whose key equals recordingId; other rows hide it
        // with GONE, so it takes no space there.
        b.pbRecordProgress.visibility = if (activity.recordingId == item.key) View.VISIBLE else View.GONE
        // The animation runs only when this row is the playing one and isPlayingOriginal is true;
        // otherwise it is stopped, which also resets a recycled view.
        if (activity.playingAudioId == item.key && activity.isPlayingOriginal) b.ivPlayOriginal.startAnim() else b.ivPlayOriginal.stopAnim()
        // New click objects are made on every bind and capture this row's item, so a recycled
        // holder never acts on the item it showed before.
        val playOriginal = PlayOriginalClick(activity, item)
        val record = ToggleRecordClick(activity, item)
        val playRecord = RecordClick(activity, item)
        b.ivPlayOriginal.setOnClickListener { playOriginal(it) }
        b.ivRecord.setOnClickListener { record(it) }
        b.ivPlayRecord.setOnClickListener { playRecord(it) }
    }

    private fun bindCover(holder: CoverViewHolder, row: CoverItem) {
        val image = holder.image
        // Cleared first so a recycled view does not show the previous cover while loading. The
        // click listener is set before the null-url return, so a cover without img is still
        // clickable.
        image.setImageDrawable(null)
        val click = PlayCoverVideoClick(activity, row.item)
        image.setOnClickListener { click(it) }
        val url = row.item.img ?: return
        // The cover is cached under the image storage dir by its hashed url, as the lesson covers are.
        activity.lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                // The cache path is the image storage dir plus the url's hashed name. If that file
                // is missing, the download result replaces path, and the file is decoded only if
                // it exists afterwards, so a failed download leaves the bitmap null.
                var path: String? = "${WelderexAppFileApi.getFileStoragePath("image/")}${url.hashedFileName()}"
                if (path?.fileExists() != true) path = WelderexAppRequestApi.downloadFileRequest(url, path)
                path?.takeIf { it.fileExists() }?.let { BitmapFactory.decodeFile(it) }
            }
            // The bitmap is applied only while the holder still has an adapter position; a null
            // bitmap leaves the image cleared.
            if (bitmap != null && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) image.setImageBitmap(bitmap)
        }
    }

    class CoverViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image) {
        init {
            // Full width with adjustViewBounds, so the height follows the image's aspect ratio
            // instead of a fixed size.
            image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            image.adjustViewBounds = true
            image.scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    private companion object {
        const val TYPE_COVER = 0
        const val TYPE_AUDIO = 1
    }
}

class AudioViewHolder(val binding: AudioRowBinding) : RecyclerView.ViewHolder(binding.root)

/** The audio row's views: word, phonetic, score, original-audio, record and replay buttons, replay progress. */
class AudioRowBinding(
    val root: LinearLayout,
    val tvWord: TextView,
    val tvPhonetic: TextView,
    val tvScore: TextView,
    val ivPlayOriginal: ListenAnimView,
    val ivRecord: ImageView,
    val ivPlayRecord: ImageView,
    val pbRecordProgress: ProgressBar,
) {
    companion object {
        fun create(parent: ViewGroup): AudioRowBinding {
            val context = parent.context
            val pad = WelderexAppUiApi.dip2px(12f)
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val texts = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
            val word = TextView(context).apply { textSize = 18f }
            val phonetic = TextView(context).apply { textSize = 15f; setPadding(pad, 0, pad, 0) }
            val score = TextView(context).apply { textSize = 15f }
            texts.addView(word)
            texts.addView(phonetic)
            texts.addView(score)
            val buttons = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
            val size = WelderexAppUiApi.dip2px(40f)
            val playOriginal = ListenAnimView(context)
            val record = ImageView(context).apply { setImageResource(R.drawable.ic_sentence_reading_record) }
            val playRecord = ImageView(context).apply { setImageResource(R.drawable.ic_sentence_reading_play) }
            // Each of the three buttons is a square of size pixels with an end margin of pad.
            listOf(playOriginal, record, playRecord).forEach { buttons.addView(it, LinearLayout.LayoutParams(size, size).apply { marginEnd = pad }) }
            // Horizontal style with max 100, so values in recordProgressMap are read as
            // percentages, and ProgressBar clamps anything outside 0 to 100.
            val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
            root.addView(texts)
            root.addView(buttons)
            root.addView(progress, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The arguments follow the constructor order: root, word, phonetic and score, then the
            // three buttons and the progress bar.
            return AudioRowBinding(root, word, phonetic, score, playOriginal, record, playRecord, progress)
        }
    }
}
