/*
 * Holds prebuilt composable lambdas for a history screen: a top-bar title and icons, plus a red
 * background labelled 删除 for row deletion. Storing them as object properties creates each lambda
 * only once, so callers pass the same instance on every composition.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object ReadTextHistoryComposables {
    val titleLambda: @Composable () -> Unit = {
        Text("AI-畅学历史", fontSize = 18.sp)
    }

    val backIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = "返回",
            tint = Color.Black
        )
    }

    val clearIconLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_history_delete),
            contentDescription = "清空"
        )
    }

    /**
     * The lambda has a RowScope receiver, so it can only be invoked inside a Row; CenterEnd
     * alignment places the label at the trailing edge.
     */
    val deleteBackgroundLambda: @Composable RowScope.() -> Unit = {
        Box(
            modifier = cornerPadding(
                12f,
                Modifier
                    .fillMaxSize()
                    .padding(vertical = 12.dp)
            )
                .background(Color.Red),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The 16 dp padding keeps the white label off the edges of the red area.
            Text("删除", modifier = Modifier.padding(16.dp), color = Color.White)
        }
    }
}
