/*
 * Stores the arguments for one StudyTimeCard and draws that card when invoked as a composable.
 * Every field, including a null dailyWords, is passed through unchanged. Edits and the selection
 * leave only through onDailyWordsChange, onDateChange and onSelect.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable

class StudyTimeCardLambda4(
    private val title: String,
    private val description: String,
    private val isSelected: Boolean,
    private val isCustom: Boolean,
    private val dailyWords: Int?,
    private val estimatedDate: String,
    private val onDailyWordsChange: (String) -> Unit,
    private val onDateChange: (String) -> Unit,
    private val onSelect: () -> Unit
) :  @Composable () -> Unit {
    @Composable
    override operator fun invoke() {

        StudyTimeCard(title = title, description = description, isSelected = isSelected, isCustom = isCustom, dailyWords = dailyWords, estimatedDate = estimatedDate, onDailyWordsChange = onDailyWordsChange, onDateChange = onDateChange, onSelect = onSelect)
    }
}
