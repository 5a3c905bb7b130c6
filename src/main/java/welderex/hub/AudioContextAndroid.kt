/*
 * Immutable audio playback settings whose defaults describe media music playback with full focus
 * in normal mode. Only usage and content type reach the platform AudioAttributes.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build

import androidx.annotation.RequiresApi

import java.util.Objects

data class AudioContextAndroid @SuppressLint("InlinedApi") constructor(
  val isSpeakerphoneOn: Boolean = false,
  val stayAwake: Boolean = false,
  val contentType: Int = AudioAttributes.CONTENT_TYPE_MUSIC,
  val usageType: Int = AudioAttributes.USAGE_MEDIA,
  val audioFocus: Int = AudioManager.AUDIOFOCUS_GAIN,
  val audioMode: Int = AudioManager.MODE_NORMAL,
) {
  @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
  fun toAudioAttributes(): AudioAttributes =
      AudioAttributes.Builder().setUsage(usageType).setContentType(contentType).build()

  /**
   * Hashes the same six properties the data class compares in equals, so equal contexts hash
   * alike.
   */
  override fun hashCode(): Int =
      Objects.hash(isSpeakerphoneOn, stayAwake, contentType, usageType, audioFocus, audioMode)

}
