package welderex.hub

import android.os.Handler
import android.os.HandlerThread

/** The thread an [AudioTrackPlayer] writes its audio on, so the writer never blocks the caller. */
class AudioTrackWorker(val player: AudioTrackPlayer) :
    Handler(HandlerThread("AudioTrackWorker").apply { start() }.looper)
