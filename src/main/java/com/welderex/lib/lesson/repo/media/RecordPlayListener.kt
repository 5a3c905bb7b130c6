package com.welderex.lib.lesson.repo.media

import kotlin.jvm.internal.Ref
import welderex.hub.AudioItem

/**
 * End of a recording replay on the phonetic lesson page: the shared flag ends the progress loop,
 * and when this row is still the one replaying, its replay state is cleared.
 */
class RecordPlayListener(
    private val isRecordPlaying: Ref.BooleanRef,
    private val activity: LessonPhoneticDetailActivity,
    private val item: AudioItem,
) : () -> Unit {
    override fun invoke() {
        isRecordPlaying.element = false
        if (activity.recordingId == item.key) {
            activity.stopRecording()
        }
    }
}
