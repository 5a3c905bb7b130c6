/*
 * Wraps a byte array as a MediaPlayer data source, which is set in onPrepared. The SoundPool path
 * rejects it by throwing IllegalStateException through error(). Equality and hashing follow the
 * wrapped source.
 */
package welderex.hub

import android.media.MediaPlayer
import android.os.Build
import androidx.annotation.RequiresApi

// 字节数组媒体数据源
@RequiresApi(Build.VERSION_CODES.M)
class ByteArrayMediaSource(bytes: ByteArray) : MediaPlayerListener {

    val source = ByteArrayMediaDataSource(bytes)

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.setDataSource(source)
    }

    override fun onSourceChanged(soundPoolPlayer: SoundPoolPlayer) {
        error("Bytes sources are not supported on LOW_LATENCY mode yet.")
    }

    /**
     * Two instances are equal when their wrapped sources are equal by the source's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByteArrayMediaSource) return false
        return source == other.source
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "BytesSource(dataSource=$source)"
}
