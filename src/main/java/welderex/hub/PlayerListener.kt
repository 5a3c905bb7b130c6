/*
 * Declares start, stop, volume and per-id data delivery callbacks for a player.
 */
package welderex.hub

import android.annotation.TargetApi
import android.os.Build

interface PlayerListener {
    fun start()
    fun stop()
    @TargetApi(Build.VERSION_CODES.M)
    fun setVolume(volume: Float)
    fun onData(id: Int, data: ByteArray?, length: Int)
}
