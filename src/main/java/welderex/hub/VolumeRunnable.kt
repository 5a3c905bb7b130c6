package welderex.hub

/** Posted to the main thread: hands the recording volume to the evaluator's listener. */
class VolumeRunnable(private val evaluator: SpeechEvaluator, private val volume: Double) : Runnable {
    override fun run() = evaluator.onVolume(volume)
}
