package welderex.hub

/** Posted to the main thread: hands an evaluation status to the evaluator's listener. */
class StatusRunnable(private val evaluator: SpeechEvaluator, private val status: Int) : Runnable {
    override fun run() = evaluator.onStatus(status)
}
