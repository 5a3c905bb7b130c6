package welderex.hub

import com.welderex.asr.dao.welderex.WelderexSpeechEvaluator

/** Asks a speech evaluator to pause through its handler when it loses audio focus (the job of MultiTargetListener type 14). */
class EvaluatorFocusPauser(private val evaluator: WelderexSpeechEvaluator) : Pausable {
    override fun pause2() {
        evaluator.handler?.sendEmptyMessage(evaluator.MSG_PAUSE)
    }

    /** Nothing resumes on regaining focus. */
    override fun resume() {
    }
}
