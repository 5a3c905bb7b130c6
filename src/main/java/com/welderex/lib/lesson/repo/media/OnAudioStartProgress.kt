/*
 * Updates one row's record progress during replay and then resets that row. It polls the
 * activity's record player every 100 ms and writes a percentage into recordProgressMap and the
 * row's bar. It stops once the shared flag clears or the activity replays another row.
 */
package com.welderex.lib.lesson.repo.media

import welderex.hub.AudioItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun onAudioStartProgress(
    activity: LessonPhoneticDetailActivity,
    item: AudioItem,
    isRecordPlaying: Ref.BooleanRef,
) {
    // 录音回放期间每 100ms 刷新一次进度
    if (isRecordPlaying.element && activity.recordingId == item.key) {
        delay(100)
        while (true) {
            val player = activity.recordAudioPlayer as com.welderex.asr.dao.player.AudioPlayer
            val currentMillis = player.getCurrentPosition2()
            val totalMillis = player.getDuration2().takeIf { it > 0 } ?: 1
            // A duration of 0 or less becomes 1 to avoid division by zero. For example, 1500 of
            // 3000 ms gives 50, and the bar clamps the value to 0..100.
            val progressValue = ((currentMillis * 100) / totalMillis).toInt()
            activity.recordProgressMap[item.key] = progressValue
            val position = activity.positionByAudioId[item.key]
            if (position != null) {
                val holder = activity.binding.rvContent.findViewHolderForAdapterPosition(position) as? AudioViewHolder
                holder?.binding?.pbRecordProgress?.setProgress(progressValue.coerceIn(0, 100))
            }
            if (!isRecordPlaying.element || activity.recordingId != item.key) {
                break
            }
            delay(100)
        }
    }
    // 播放结束清理状态
    activity.recordProgressMap[item.key] = 0
    val position = activity.positionByAudioId[item.key] ?: return
    val holder = activity.binding.rvContent.findViewHolderForAdapterPosition(position) as? AudioViewHolder
    holder?.binding?.pbRecordProgress?.setProgress(0)
    activity.notifyItemPayload(item.key, "payload_record_state")
}
