/*
 * Owns one audio player and the flags around it. setDataSource creates or resets a player of the
 * chosen PlayerType, binds the listener with setSurface and prepares it through configurePlayer,
 * which applies volume, balance and looping first. Playback starts only through
 * requestFocusThenPlay, which requests focus when audioConfig asks for it and runs
 * ActuallyPlayAction once granted. The released, started and playing flags are shared with
 * ActuallyPlayAction, and released stays true until a non-null data source is set, so a source
 * must be attached before playing. Changes to playing go through setPlayingState, which posts the
 * new state to the host handler.
 */
package welderex.hub

import android.media.AudioFocusRequest
import android.os.Build

class AudioPlayerController(
    val context: AudioHost,
    val audioFactory: PlayerFactory,
    @JvmField var audioConfig: AudioContextAndroid,
    val playerHelper: SoundPoolManager
) {

    var player: MediaPlayerControl? = null
    @JvmField var dataSource: MediaPlayerListener? = null
    var volume = 1f
    var balance = 0.0f
    var loopMode: LoopMode = LoopMode.RELEASE
    @JvmField var playerType: PlayerType = PlayerType.MEDIA_PLAYER
    /**
     * Starts true, so ActuallyPlayAction does nothing until setDataSource attaches a non-null
     * source and clears it.
     */
    var released: Boolean = true
    var playing = false
    var started = false
    var rate = 1.0f
    /**
     * -1 means no saved position; setPlayerType stores the old player's position here, and a zero
     * or unreadable position is also stored as -1.
     */
    var savedPosition: Int = -1

    val audioFocus: AudioFocusHelper = AudioFocusHelper(this)

    fun release() {
        audioFocus.abandonFocus()
        // Focus is abandoned even when already released; setDataSource(null) then marks the
        // controller released, clears playing and started and releases the player, provided a
        // source was set.
        if (!released) {
            if (started) player?.stop()
            setDataSource(null)
            player = null
        }
    }

    fun postError(message: String) {
        context.handler.post(PostErrorRunnable(3, this, message))
    }

    fun pausePlayback() {
        audioFocus.abandonFocus()
        if (!released) {
            // In RELEASE loop mode pausing tears the player down entirely through release.
            if (loopMode != LoopMode.RELEASE) {
                var position = 0
                if (started) {
                    started = false
                    if (playing) player?.pause()
                }
                if (playing) {
                    // A prepared player is stopped and prepared again so it is ready for the next
                    // start; otherwise it is rewound to 0 and -1 is saved.
                    if (player?.isPrepared() == true) {
                        player?.stop()
                        setPlayingState(false)
                        player?.prepare()
                    } else {
                        if (playing) {
                            if (player?.isPrepared() != true) {
                                player?.seekTo(0)
                                position = -1
                            }
                        }
                        savedPosition = position
                    }
                }
            } else release()
        }
    }

    fun setPlayerType(type: PlayerType) {
        if (playerType != type) {
            playerType = type
            val p = player
            if (p != null) {
                // Reading the position may throw, so any Throwable is treated like having no
                // position.
                val pos = try {
                    p.currentPosition?.takeIf { it != 0 }
                } catch (e: Throwable) {
                    null
                }
                savedPosition = pos ?: -1
                setPlayingState(false)
                p.release()
            }
            // The replacement is created even when there was no old player, and is prepared only
            // if a data source is already bound.
            val newPlayer = createPlayer()
            player = newPlayer
            val ds = dataSource
            if (ds != null) {
                newPlayer.setSurface(ds)
                configurePlayer(newPlayer)
            }
        }
    }

    fun setDataSource(dataSource: MediaPlayerListener?) {
        var p: MediaPlayerControl?
        if (this.dataSource != dataSource) {
            if (dataSource != null) {
                p = player
                // A fresh player is made when released or absent; an existing player that is
                // playing is reset before rebinding.
                if (released || p == null) {
                    p = createPlayer()
                    player = p
                    released = false
                } else if (playing) {
                    p.reset()
                    setPlayingState(false)
                }
                p.setSurface(dataSource)
                configurePlayer(p)
            } else {
                released = true
                setPlayingState(false)
                started = false
                player?.release()
            }
            this.dataSource = dataSource
        } else {
            // Setting the same source again rebuilds nothing and only posts a playing-state
            // notification with true, whatever the current state.
            context.handler.post(PlayingStateRunnable(this, true))
        }
    }

    fun configurePlayer(yj: MediaPlayerControl) {
        applyVolume(yj, volume, balance)
        yj.setLooping(loopMode == LoopMode.LOOP)
        yj.prepare()
    }

    fun setPlayingState(playing: Boolean) {
        if (this.playing != playing) {
            this.playing = playing
            context.handler.post(PlayingStateRunnable(this, playing))
        }
    }

    fun createPlayer(): MediaPlayerControl = when (playerType) {
        PlayerType.MEDIA_PLAYER -> AudioMediaPlayer(this)
        PlayerType.SOUND_POOL -> SoundPoolPlayer(this, playerHelper)
    }

    fun requestFocusThenPlay() {
        val action = ActuallyPlayAction(this)
        val focusHelper = audioFocus
        val owner = focusHelper.controller
        val focus = owner.audioConfig.audioFocus
        // An audioFocus of 0 skips the focus request and plays at once.
        if (focus == 0) {
            action()
        } else if (Build.VERSION.SDK_INT >= 26) {
            val request = AudioFocusRequest.Builder(focus)
                .setAudioAttributes(owner.audioConfig.buildAttributes())
                .setOnAudioFocusChangeListener(FocusChangeListener(focusHelper, action))
                .build()
            focusHelper.focusRequest = request
            // 1 is AUDIOFOCUS_REQUEST_GRANTED; on any other result playback does not start here.
            if (owner.context.audioManager.requestAudioFocus(request) == 1) {
                action()
            }
        } else {
            // pre-O devices use the deprecated stream based request
            val listener = LegacyFocusChangeListener(focusHelper, action)
            focusHelper.focusListener = listener
            @Suppress("DEPRECATION")
            if (owner.context.audioManager.requestAudioFocus(listener, 3, focus) == 1) {
                action()
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyVolume(yj: MediaPlayerControl, f: Float, balance: Float) {
            // Balance runs from -1 to 1 and scales the opposite side down: balance 0.5 gives left
            // 0.5 and right min(1, 1.5) = 1, so volume 0.8 yields 0.4 left and 0.8 right.
            val left = minOf(1f, 1f - balance)
            val right = minOf(1f, 1f + balance)
            yj.setVolume(f * left, f * right)
        }
    }

    fun setAudioConfig(audioContext: AudioContextAndroid) {
        // Focus is abandoned only when switching from some focus type to none.
        if (audioConfig == audioContext) return

        val prevFocus = audioConfig.audioFocus
        val newFocus = audioContext.audioFocus

        if (prevFocus != 0 && newFocus == 0) audioFocus.abandonFocus()

        audioConfig = audioContext.copy()
        context.audioManager.mode = audioConfig.audioMode
        @Suppress("DEPRECATION")
        context.audioManager.isSpeakerphoneOn = audioConfig.isSpeakerphoneOn

        // An existing player is stopped and given the new config, then rebound and prepared again
        // if a source is bound.
        player?.let { p ->
            p.stop()
            setPlayingState(false)
            p.setDataSource(audioConfig)
            dataSource?.let { ds ->
                p.setSurface(ds)
                configurePlayer(p)
            }
        }
    }
}
