/*
 * Row-scoped composable with the same bold 16sp onPrimary styling as WordScanButtonOneLambda but
 * different fixed text. WordScanSingletons wraps it as WordScanLambdaTwo.
 */
package welderex.hub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val WordScanButtonTwoLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = "开启二维码扫描",
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
