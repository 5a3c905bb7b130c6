/*
 * Lays out a list of FeatureItems as a stack of full-width feature cards.
 */
package cn.telleto.android.digitize.module.dict.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import welderex.hub.FeatureItem

class FeatureGridItems(
    private val features: List<FeatureItem>,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        // maxItemsInEachRow = 1 puts every card on its own row, so only the 12dp vertical spacing
        // takes effect. An empty list leaves just the padded, empty FlowRow.
        FlowRow(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = 1
        ) {
            features.forEach { item ->
                Box(modifier = Modifier.fillMaxWidth()) {
                    renderFeatureCard(item)
                }
            }
        }
    }
}
