package welderex.hub

/** Helpers for the volume waveform bars of the voice input. */
object WaveformUtils {
    /** Sets every bar of [data] back to 0 (silence). */
    @JvmStatic
    fun reset(data: FloatArray) {
        data.fill(0f)
    }
}
