/*
 * Shows translation chat messages in a RecyclerView and chooses each row's layout by message type:
 * 0 and 2 use the system layout with dark horn drawables, and any other type uses the user layout
 * with light ones. Rows are read by position from messages, which addOrUpdateMessage grows or
 * updates before notifying. Taps are forwarded through the two optional listeners, with a null
 * text sent as an empty string.
 */
package welderex.hub

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutTranslationChatSystemBinding
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutTranslationChatUserBinding
import com.welderex.lib.ocr.VoiceTranslationActivity
import com.welderex.lib.ocr.bean.TranslationChatContentInfo
import com.welderex.widget.AppAudioPlayView

internal class TranslationChatAdapter(
  mContext: VoiceTranslationActivity
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Receives the text to play and the tapped horn view; while this is null, horn taps do nothing.
   */
  var onAudioClickListener: ((String, AppAudioPlayView) -> Unit)? = null
  var onTextClickListener: ((String) -> Unit)? = null
  val context: Context = mContext
  val lightHornIcons: Array<Int> = arrayOf(
    R.drawable.ocr_sound_light_horn1,
    R.drawable.ocr_sound_light_horn2,
    R.drawable.ocr_sound_light_horn3
  )
  val darkHornIcons: Array<Int> = arrayOf(
    R.drawable.ocr_sound_dark_horn1,
    R.drawable.ocr_sound_dark_horn2,
    R.drawable.ocr_sound_dark_horn3
  )
  /**
   * When null, the adapter reports zero items and addOrUpdateMessage changes nothing.
   */
  var messages: MutableList<TranslationChatContentInfo>? = ArrayList()
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // View types 0 and 2 use the system layout, all others the user layout
    if (viewType != 0 && viewType != 2) {
      val binding: LayoutTranslationChatUserBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_translation_chat_user, parent, false)
      return BindingViewHolder<TranslationChatContentInfo, LayoutTranslationChatUserBinding>(binding)
    }
    val binding: LayoutTranslationChatSystemBinding = DataBindingUtil.inflate(
      LayoutInflater.from(context), R.layout.layout_translation_chat_system, parent, false)
    return BindingViewHolder<TranslationChatContentInfo, LayoutTranslationChatSystemBinding>(binding)
  }
  
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Returns early only when messages is null, since the elements themselves are non-null.
    val info = messages?.get(position) ?: return
    holder.itemView.setOnClickListener {
      onTextClickListener?.invoke(info.content ?: "")
    }
    val type = getItemViewType(position)
    if (type != 0 && type != 2) {
      // If the view has no data binding, the row keeps only the click listener set above.
      val b = DataBindingUtil.getBinding<LayoutTranslationChatUserBinding>(holder.itemView) ?: return
      b.setContent(info.content)
      b.setTranslation(info.translation ?: "...")
      val translation = info.translation
      val voiceTranslate = b.ivVoiceTranslate
      val voiceContent = b.ivVoiceContent
      // Horns appear only once a non-empty translation exists, so a user row without one offers no
      // playback.
      if (!translation.isNullOrEmpty()) {
        voiceContent.show()
        voiceTranslate.show()
      } else {
        voiceContent.makeGone()
        voiceTranslate.makeGone()
      }
      voiceContent.setDrawableArr(lightHornIcons.toIntArray())
      voiceTranslate.setDrawableArr(lightHornIcons.toIntArray())
      voiceContent.setOnClickListener {
        onAudioClickListener?.invoke(info.content ?: "", b.ivVoiceContent)
      }
      voiceTranslate.setOnClickListener {
        onAudioClickListener?.invoke(info.translation ?: "", b.ivVoiceTranslate)
      }
    } else {
      val b = DataBindingUtil.getBinding<LayoutTranslationChatSystemBinding>(holder.itemView) ?: return
      b.setContent(info.content)
      // Unlike user rows, a null translation is passed on without the "..." placeholder.
      b.setTranslation(info.translation)
      val translation = info.translation
      val voiceTranslate = b.ivVoiceTranslate
      val voiceContent = b.ivVoiceContent
      // Type 2 rows never show horns, even with a translation, while type 0 handles horns like
      // user rows.
      if (!translation.isNullOrEmpty() &&
        getItemViewType(position) != 2
      ) {
        voiceContent.show()
        voiceTranslate.show()
      } else {
        voiceContent.makeGone()
        voiceTranslate.makeGone()
      }
      voiceContent.setDrawableArr(darkHornIcons.toIntArray())
      voiceTranslate.setDrawableArr(darkHornIcons.toIntArray())
      voiceContent.setOnClickListener {
        onAudioClickListener?.invoke(info.content ?: "", b.ivVoiceContent)
      }
      voiceTranslate.setOnClickListener {
        onAudioClickListener?.invoke(info.translation ?: "", b.ivVoiceTranslate)
      }
    }
  }
  
  fun addOrUpdateMessage(message: TranslationChatContentInfo?) {
    if (null == message) return
    // Matching uses the message class's equals; for example, an equal message at index 1 replaces
    // the one there, and only that item is notified.
    if (messages?.contains(message) == true) {
      val index = messages?.indexOf(message) ?: 0
      messages?.set(index, message)
      notifyItemChanged(index)
    } else {
      messages?.add(message)
      // itemCount is read after the add, so when two messages grow to three, position 2 is
      // notified.
      notifyItemInserted(itemCount - 1)
    }
  }
  
  override fun getItemCount(): Int {
    return messages?.size ?: 0
  }
  
  override fun getItemViewType(position: Int): Int {
    // A null type falls back to 0, the system layout.
    return messages?.get(position)?.type ?: 0
  }
}
