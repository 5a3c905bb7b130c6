/*
 * Captures an entity, both click callbacks and the collected id list, so that invoking it
 * recomposes DictionaryCard positionally with those same four values.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.pojo.DailyWordSensesEntity

/** 以相同参数重新组合 DictionaryCard */
private class DictionaryCardRestart(
    private val data: DailyWordSensesEntity,
    private val onGrammerClick: (String, Boolean) -> Unit,
    private val onFavoriteClick: (String, String, Boolean) -> Unit,
    private val collectedUwids: List<String>,
) {
    @Composable
    operator fun invoke() {
        DictionaryCard(data, onGrammerClick, onFavoriteClick, collectedUwids)
    }
}
