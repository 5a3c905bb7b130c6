/*
 * Lays out a bar as three rows: leading icons, a weighted title and trailing icons. After layout,
 * each side row stores its measured width, and the title gets extra padding on the narrower side.
 * Widths are only known after layout, so the first frame centres the title between the icons. The
 * corrected padding arrives through a recomposition triggered by titlePadding.
 */
package cn.telleto.android.digitize.base.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

@Composable
internal fun centerTopAppBarContent(
    contentPadding: PaddingValues,
    leading: (@Composable RowScope.() -> Unit)?,
    navController: NavController?,
    title: @Composable () -> Unit,
    trailing: (@Composable RowScope.() -> Unit)?,
) {
    // Remembered across recomposition, but only read from the layout callbacks, so writing them
    // never recomposes anything. Only titlePadding does.
    var leadingWidth by remember { mutableStateOf(0.dp) }
    var trailingWidth by remember { mutableStateOf(0.dp) }
    // Starts empty, so the title has no extra padding until the side widths have been measured.
    val titlePadding = remember { mutableStateOf(PaddingValues()) }

    // Pads the title on the narrower side so it stays centred across the whole bar.
    fun calculateTitlePadding() {
        // Example: leading 48dp and trailing 96dp give -48dp, so the title gets 48dp of start
        // padding and both edges of its area sit 96dp from the bar ends. Equal widths give zero
        // padding.
        val difference = leadingWidth - trailingWidth
        setTitlePadding(
            titlePadding,
            if (difference > 0.dp) PaddingValues(end = difference) else PaddingValues(start = -difference)
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
            .height(AppBarHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Side icons get medium content alpha. This row has no weight, so it is as wide as its
        // content, and 0dp wide when leading is null.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            val density = LocalDensity.current
            Row(
                Modifier
                    .fillMaxHeight()
                    .onGloballyPositioned { coordinates ->
                        leadingWidth = with(density) { coordinates.size.width.toDp() }
                        // Each side's callback runs this, so a pass made with only one width known
                        // is replaced once the other side reports.
                        calculateTitlePadding()
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leading?.invoke(this)
            }
        }
        // weight(1f) gives the title all the width the side rows leave. The padding trims that
        // area on one side, and Arrangement.Center centres the title in what remains.
        Row(
            Modifier
                .fillMaxHeight()
                .weight(1f)
                .padding(titlePaddingOf(titlePadding)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title text uses the h6 style unless the title sets its own.
            ProvideTextStyle(value = MaterialTheme.typography.h6) {
                title()
            }
        }
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            val density = LocalDensity.current
            Row(
                Modifier
                    .fillMaxHeight()
                    .onGloballyPositioned { coordinates ->
                        trailingWidth = with(density) { coordinates.size.width.toDp() }
                        calculateTitlePadding()
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                trailing?.invoke(this)
            }
        }
    }
}

/**
 * Reading the state here, during composition, makes this scope recompose whenever setTitlePadding
 * writes a new value.
 */
private fun titlePaddingOf(
    titlePadding: MutableState<PaddingValues>
) = titlePadding.value

/**
 * Called only from the layout callbacks. The write schedules the recomposition that applies the
 * new padding.
 */
private fun setTitlePadding(
    titlePadding: MutableState<PaddingValues>,
    paddingValues: PaddingValues
) {
    titlePadding.value = paddingValues
}
