/*
 * Stores six values and, when invoked, recomposes DictionaryEntry with them in their declared
 * order.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cn.telleto.android.digitize.pojo.DailyWordSensesEntity

/** 以相同参数重新组合 DictionaryEntry */
private class DictionaryEntryRestart(
    private val term: String,
    private val exampleData: List<DailyWordSensesEntity.ExampleData>,
    private val explanation: String,
    private val modifier: Modifier,
    private val collectedUwids: List<String>,
    private val onFavoriteClick: (String, String, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments pass by position, so reordering the same-typed fields or DictionaryEntry's
        // parameters would swap values without a compile error.
        DictionaryEntry(term, exampleData, explanation, modifier, collectedUwids, onFavoriteClick)
    }
}
