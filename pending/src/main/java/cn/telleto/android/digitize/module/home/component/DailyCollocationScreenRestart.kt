/*
 * Holds the view model and both click callbacks so that invoking it composes
 * DailyCollocationScreen again with those same three arguments, in that order.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.home.vm.DailyWordViewModel

/** 以相同参数重新组合 DailyCollocationScreen */
private class DailyCollocationScreenRestart(
    private val viewModel: DailyWordViewModel,
    private val onFavoriteClick: (Long?, Long?, Boolean) -> Unit,
    private val onGrammerClick: (String?, String?) -> Unit,
) {
    @Composable
    operator fun invoke() {
        DailyCollocationScreen(viewModel, onFavoriteClick, onGrammerClick)
    }
}
