/*
 * Lays out a home module card's body. The module title is centred in a box that fills the card. A
 * caller-supplied trailing icon is drawn in a full-width box over it. invoke() has to be called
 * from a composable context.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.telleto.android.digitize.pojo.HomeModuleInfo

// Default content for the base module item card: title + trailing icon box.
internal class DefaultModuleItemContent(
    private val module: HomeModuleInfo.HomeModuleIntroInfo,
    private val trailingIcon: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize()) {
            // A null title renders as empty text, and maxLines = 1 keeps a long title to one line.
            Text(
                text = module.title ?: "",
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .align(Alignment.Center),
                maxLines = 1,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )
            // This box is declared after the title, so it draws on top of it. CenterEnd pins the
            // icon to the right edge, vertically centred.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                trailingIcon()
            }
        }
    }
}
