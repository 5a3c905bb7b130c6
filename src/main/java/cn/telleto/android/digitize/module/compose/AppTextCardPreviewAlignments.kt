/*
 * Preview that stacks three full-width AppTextCard instances, one for each horizontal text
 * alignment, so start, center and end placement can be compared side by side.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import welderex.hub.AppTextCard

@Preview(showBackground = true)
@Composable
private fun AppTextCardPreview_Alignments() {
    // Full width plus 16dp padding gives each card the same space, and spacedBy(8.dp) puts 8dp of
    // space between the cards.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The cards differ only in text and textAlign, so any visual difference between them comes
        // from the alignment.
        AppTextCard(
            modifier = Modifier.fillMaxWidth(),
            text = "左对齐",
            textAlign = TextAlign.Start,
        )
        AppTextCard(
            modifier = Modifier.fillMaxWidth(),
            text = "居中对齐",
            textAlign = TextAlign.Center,
        )
        AppTextCard(
            modifier = Modifier.fillMaxWidth(),
            text = "右对齐",
            textAlign = TextAlign.End,
        )
    }
}
