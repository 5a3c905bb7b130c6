/*
 * Declares the player contract callers drive: load a source, prepare, control playback and its
 * settings, and read state. Duration and position are nullable, so callers must handle a missing
 * value.
 */
package welderex.hub

interface MediaPlayerControl {
    fun setLooping(looping: Boolean)
    val isPlaying: Boolean
    fun seekTo(msec: Int)
    fun setVolume(leftVolume: Float, rightVolume: Float)
    fun reset()
    fun setDataSource(audioContextAndroid: AudioContextAndroid)
    fun setSurface(listener: MediaPlayerListener)
    val isPrepared: Boolean
    val duration: Int?
    fun setSpeed(speed: Float)
    val currentPosition: Int?
    fun pause()
    fun prepare()
    fun release()
    fun start()
    fun stop()
}
