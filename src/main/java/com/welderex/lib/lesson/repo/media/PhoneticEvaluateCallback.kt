package com.welderex.lib.lesson.repo.media

import welderex.hub.SpeechEvaluateController

/**
 * The phonetic lesson page's side of an evaluation (ActionDispatcher kind 22's job): marks the row
 * being evaluated, saves and shows its score, and redraws the row's record state.
 */
class PhoneticEvaluateCallback(private val activity: LessonPhoneticDetailActivity) : SpeechEvaluateController.Callback {

    override fun onRecordStart(sessionKey: String) {
        activity.lastPhoneticId = sessionKey
        activity.notifyItemPayload(sessionKey, "payload_record_state")
    }

    override fun onEvaluating(sessionKey: String) {
        activity.notifyItemPayload(sessionKey, "payload_record_state")
    }

    override fun onRecordCancel(sessionKey: String) {
        activity.lastPhoneticId = null
        activity.notifyItemPayload(sessionKey, "payload_record_state")
    }

    override fun onEvaluateSuccess(sessionKey: String, score: Int, audioPath: String) {
        activity.lastPhoneticId = null
        activity.savedScores[sessionKey] = score
        activity.scorePreference.edit().putInt(activity.scorePreferenceKey(sessionKey), score).apply()
        activity.notifyItemPayload(sessionKey, "payload_record_state")
        // Every scored row may complete the chapter.
        activity.tryPreloadRecords()
    }

    override fun onEvaluateFailure(sessionKey: String?, reason: SpeechEvaluateController.FailureReason, errorCode: Int?) {
        activity.lastPhoneticId = null
        // A null key has no row to redraw.
        sessionKey?.let { activity.notifyItemPayload(it, "payload_record_state") }
    }
}
