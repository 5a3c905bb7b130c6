/*
 * Draws a module tile: an optional cover image filling the whole box, with a row on top holding a
 * one-line title at the start and a caller-supplied icon at the end. Box stacks its children in
 * declaration order, so the row is painted over the image. Construct with the data, then invoke
 * from a composable.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class SpecialModuleItemContent(
    private val coverResId: Int?,
    private val title: String?,
    private val trailingIcon: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // With a null id no image is drawn and only the row remains; Fit scales the whole
            // picture to fit inside the box.
            coverResId?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = "模块图标",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            // SpaceBetween puts the title at the left edge and the icon at the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A null title becomes empty text, so the icon still sits at the right edge.
                Text(
                    text = title ?: "",
                    Modifier.padding(8.dp),
                    maxLines = 1,
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    ))
                trailingIcon()
            }
        }
    }
}
