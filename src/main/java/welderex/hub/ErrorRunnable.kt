package welderex.hub

/** Posted to the evaluator's main handler: hands an engine error type to the evaluator's listener. */
class ErrorRunnable(private val evaluator: SpeechEvaluator, private val errorType: Int) : Runnable {
    override fun run() {
        evaluator.onError(errorType)
    }
}
