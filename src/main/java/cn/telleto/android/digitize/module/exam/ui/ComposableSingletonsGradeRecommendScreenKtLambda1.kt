/*
 * Emits a fixed 20 dp blank row for a lazy list. Nothing is read from the item scope, so every
 * call draws the same gap.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsGradeRecommendScreenKtLambda1 {
    @Composable
    @JvmStatic
    fun invoke(item: LazyItemScope) {
        Spacer(Modifier.height(20.dp))
    }
}
