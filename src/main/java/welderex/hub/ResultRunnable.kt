package welderex.hub

/** Posted to the main thread: hands the evaluation result and its score to the evaluator's listener. */
class ResultRunnable(private val evaluator: SpeechEvaluator, private val result: String?, private val score: Int) : Runnable {
    override fun run() = evaluator.onResult(result, score)
}
