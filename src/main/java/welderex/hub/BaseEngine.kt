/*
 * Manages audio focus for a subclass, using AudioFocusRequest on API 26 and later and the
 * stream-based call below that. requestAudioFocus2 reports through its callback whether playback
 * may start now. onAudioFocusChange then passes losses and regains to the subclass's
 * FocusListener. Two flags, pausedByLoss and focusDelayed, record why focus is missing, so a later
 * gain is forwarded only when a transient loss or a delayed grant came before it.
 * releaseAudioFocus2 abandons focus through the API that matches the SDK level.
 */
package welderex.hub

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi

abstract class AudioFocusBase2Kt : AudioManager.OnAudioFocusChangeListener {
    private val tag by lazy { AudioFocusBase2Kt::class.java.simpleName }

    protected val audioManager by lazy {
        AppBaseApplication.application.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val lock = Any()
    private var pausedByLoss = false
    private var focusDelayed = false

    abstract fun getListener(): FocusListener

    /**
     * On API 26 and later this is read only when focusRequest is first built, so a gainMode passed
     * after that changes only the pre-O path.
     */
    private var focusGain: Int = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT

    private var contentType: Int? = null

    /**
     * Built on first use and then reused, so the request and the abandon use the same object. It
     * is null below API 26, and its callbacks run on the main looper.
     */
    private val focusRequest: AudioFocusRequest? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(focusGain)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(contentType ?: AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setAcceptsDelayedFocusGain(true)
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(this, Handler(Looper.getMainLooper()))
                .build()
        } else {
            null
        }
    }


    fun requestAudioFocus2(gainMode: Int? = null, listener: ((Boolean) -> Unit)? = null) {
        gainMode?.let {
            focusGain = it
        }
        contentType = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusDelayed = false
            val request = focusRequest
            if (request == null) {
                listener?.invoke(true)
            } else {
                val requestAudioFocus = audioManager.requestAudioFocus(request)
                synchronized(lock) {
                    val result = when (requestAudioFocus) {
                        AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                            true
                        }

                        // The caller is told false for now, and the flag lets the later
                        // AUDIOFOCUS_GAIN reach onFocusGained.
                        AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                            focusDelayed = true
                            false
                        }

                        AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                            false
                        }

                        else -> {
                            false
                        }
                    }
                    listener?.invoke(result)
                    WelderexLogApi.nLog("$tag->handleAudioFocus() requestAudioFocus=$requestAudioFocus playbackNowAuthorized=$result")
                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 there is no delayed grant, so only GRANTED counts as success.
            val requestAudioFocus =
                audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, focusGain)
            listener?.invoke(requestAudioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        }

    }

    override fun onAudioFocusChange(focusChange: Int) {
        WelderexLogApi.debug(tag, "onAudioFocusChange() focusChange=$focusChange")
        when (focusChange) {
            // Transient losses set pausedByLoss so the next gain resumes playback. A permanent
            // loss clears it, so a later gain is ignored.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                synchronized(lock) {
                    pausedByLoss = true
                    focusDelayed = false
                }
                getListener().onFocusLost()
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                synchronized(lock) {
                    pausedByLoss = false
                    focusDelayed = false
                }
                getListener().onFocusLost()
            }

            // For example, after AUDIOFOCUS_LOSS both flags are false, so this gain is not
            // forwarded.
            AudioManager.AUDIOFOCUS_GAIN -> if (focusDelayed || pausedByLoss) {
                synchronized(lock) {
                    focusDelayed = false
                    pausedByLoss = false
                }
                getListener().onFocusGained()
            }
        }
    }

    /**
     * On API 26 and later this builds the request if none was built yet. Neither flag is reset
     * here.
     */
    fun releaseAudioFocus2() {
        WelderexLogApi.debug(tag, "releaseAudioFocus()")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let {
                audioManager.abandonAudioFocusRequest(it)
            }
        } else {
            audioManager.abandonAudioFocus(this)
        }
    }

    interface FocusListener {
        fun onFocusLost()
        fun onFocusGained()
    }
}
