/*
 * Keeps one SoundPool per distinct AudioAttributes, built on first request with up to 32 streams
 * and a load-complete listener tied to this manager and the pool's wrapper.
 */
package welderex.hub

import android.media.AudioAttributes
import android.media.SoundPool

class SoundPoolManager(val ref: PluginRef) {
    val soundPools = HashMap<AudioAttributes, SoundPoolWrapper>()

    fun ensurePool(audioContext: AudioContextAndroid) {
        val audioAttributes = audioContext.toAudioAttributes()

        // Equal attributes reuse the stored pool, so repeat calls create nothing.
        if (!soundPools.containsKey(audioAttributes)) {
            val soundPool = SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(32)
                .build()
            ref.handleLog("Create SoundPool with $audioAttributes")
            val soundPoolWrapper = SoundPoolWrapper(soundPool)
            soundPool.setOnLoadCompleteListener(SoundPoolLoadCompleteListener(this, soundPoolWrapper))
            soundPools[audioAttributes] = soundPoolWrapper
        }
    }

}
