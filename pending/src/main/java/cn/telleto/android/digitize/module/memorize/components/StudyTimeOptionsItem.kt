/*
 * Renders one study-time choice as a card. It works out the daily word quota for the given option,
 * asks ReviewLearningDb for a completion date from that quota and the total word count, and then
 * hands the text, the date and the selection state to studyTimeCard.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import welderex.hub.DatabaseHolder

private class StudyTimeOptionsItem(
    private val wordCount: Int,
    private val customLimit: Int?,
    private val studyTime: StudyTime,
    private val onCustomChange: (Int) -> Unit,
    private val onStudyTimeChanged: (StudyTime) -> Unit
) {
    @Composable
    operator fun invoke(option: StudyTime) {
        val reviewLearningDb = DatabaseHolder.reviewLearningDb
        // Custom uses the user's limit (or at most 20), never more than the word count
        val competitionWords = if (option == StudyTime.Custom) {
            // With wordCount 50, a null customLimit gives min(50, min(50, 20)) = 20, a customLimit
            // of 30 gives 30, and 80 is capped to 50.
            wordCount.coerceAtMost(customLimit ?: wordCount.coerceAtMost(20))
        } else {
            option.dailyWords
        }
        val scheduled = ReviewLearningDb.getScheduledDate(competitionWords, wordCount)
        // In the preset texts the minutes and word figures are written into the string, and only
        // the date comes from scheduled.
        val timeText = when (option) {
            StudyTime.Five -> "5分钟/天，约10词，预计完成时间：$scheduled"
            StudyTime.Eight -> "8分钟/天，约15词，预计完成时间：$scheduled"
            StudyTime.Ten -> "10分钟/天，约20词，预计完成时间：$scheduled"
            StudyTime.Fifteen -> "15分钟/天，约30词，预计完成时间：$scheduled"
            StudyTime.Custom -> "每日学词约XXX 词，预计完成时间：XXXX-XX-XX"
            else -> ""
        }
        
        // The card shows as selected when this option equals the current studyTime, and custom
        // input that is not a valid integer reaches onCustomChange as 0.
        studyTimeCard(
            title = option.title,
            timeText = timeText,
            isSelected = studyTime == option,
            isCustom = option == StudyTime.Custom,
            customValue = customLimit,
            scheduledDate = scheduled,
            onCustomChange = { newValue -> onCustomChange(newValue.toIntOrNull() ?: 0) },
            onNext = { },
            onSelect = { onStudyTimeChanged(option) }
        )
    }
}
