// The media module's video player page: the members its hosts use.
package com.welderex.media.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** portraitAllowed: false keeps the page landscape-only (the host sets the orientation). */
class WelderexVideoPlayerFragment(private val portraitAllowed: Boolean = true) : Fragment() {

    /** Callbacks to the hosting page. */
    interface PlayerListener {
        fun onAutoPlayNext()
        fun onPlayNext()
        fun onSlideSwitch()
        fun onShare(bitmap: Bitmap?)
        fun onSwitchLesson(position: Int, isNext: Boolean)
        fun onEnterFullScreen()
        fun onReload()
        fun onToggleOrientation()
        fun onScrollBy(dy: Int)
    }

    var playerListener: PlayerListener? = null

    /** true when the page plays the lessons of one series one after another. */
    var episodeMode = false

    @JvmField
    var currentSpeed: Float = 1.0f

    @JvmField
    var isPlaying = false

    /** The speeds of the speed menu and their labels, indexed together. */
    private val speeds = arrayOf(2.0f, 1.5f, 1.25f, 1.0f, 0.75f)
    private val speedMenu = listOf("2.0X", "1.5X", "1.25X", "正常", "0.75X")

    private var videoView: VideoView? = null
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        val video = VideoView(requireContext())
        video.setOnPreparedListener { mp ->
            mediaPlayer = mp
            applySpeed()
        }
        video.setOnCompletionListener {
            isPlaying = false
            playerListener?.onAutoPlayNext()
        }
        root.addView(video, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        videoView = video
        // The speed button shows the current speed and opens the speed menu.
        val speed = TextView(requireContext())
        speed.id = R.id.tv_video_speed
        speed.text = speedMenu.getOrNull(speeds.indexOf(currentSpeed)) ?: currentSpeed.toString()
        speed.setOnClickListener(SpeedMenuClickListener(this, speeds, speedMenu))
        root.addView(speed, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        return root
    }

    /** Gives the player [currentSpeed] (once it is prepared; preparing applies it too). */
    fun applySpeed() {
        val mp = mediaPlayer ?: return
        runCatching { mp.playbackParams = mp.playbackParams.setSpeed(currentSpeed) }
    }

    fun pause() {
        videoView?.pause()
        isPlaying = false
    }

    fun release() {
        videoView?.stopPlayback()
        mediaPlayer = null
        isPlaying = false
    }

    /** Takes a picture of the page and hands it to the host for sharing (null when there is no view yet). */
    fun completeSnapShot() {
        val root = view
        val bitmap = if (root == null || root.width <= 0 || root.height <= 0) null else {
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        }
        playerListener?.onShare(bitmap)
    }

    override fun onDestroyView() {
        release()
        videoView = null
        super.onDestroyView()
    }
}
