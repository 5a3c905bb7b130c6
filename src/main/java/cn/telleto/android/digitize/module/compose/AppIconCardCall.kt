/*
 * Holds every argument for welderex.hub.AppIconCard in an object of composable function type, and
 * each invoke() forwards them unchanged. The image inputs (resource id, url, bitmap, file,
 * painter, vector) are all nullable and all passed through. Any choice among them is left to
 * AppIconCard, not made here.
 */
package cn.telleto.android.digitize.module.compose

import android.graphics.Bitmap
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import java.io.File
import welderex.hub.AppIconCard

/**
 * 重组时以相同参数重新调用 [AppIconCard]。
 */
internal class AppIconCardCall(
    private val modifier: Modifier,
    private val resId: Int?,
    private val url: String?,
    private val bitmap: Bitmap?,
    private val file: File?,
    private val painter: Painter?,
    private val imageVector: ImageVector?,
    private val contentDescription: String?,
    private val tint: Color?,
    private val width: Dp,
    private val height: Dp,
    private val paddingValues: PaddingValues,
    private val contentScale: ContentScale,
    private val cornerRadius: Dp,
    private val placeholderRes: Int?,
    private val onClick: (() -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Several names change on the way: resId becomes iconRes, url is passed as text,
        // imageVector as vector and paddingValues as padding. Renaming a field here does not
        // rename the card's parameter.
        welderex.hub.AppIconCard(
            modifier = modifier,
            iconRes = resId,
            text = url,
            bitmap = bitmap,
            file = file,
            painter = painter,
            vector = imageVector,
            contentDescription = contentDescription,
            tint = tint,
            width = width,
            height = height,
            padding = paddingValues,
            contentScale = contentScale,
            cornerRadius = cornerRadius,
            placeholderRes = placeholderRes,
            onClick = onClick,
        )
    }
}
