/*
 * Draws the empty-state cell of a lazy grid: an illustration, a message and a rounded button. The
 * button calls back so the caller can navigate to the full module list. Layout comes entirely from
 * modifiers, and the grid item scope passed in takes no part in it.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ColorPalette

/**
 * 空状态 Item
 */
internal class MyModulesTabEmptyItem(
    private val onNavigateToAllModules: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // Fills the cell and centres its three children on both axes, keeping 32dp of padding
        // inside the cell edge.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The illustration has a fixed size of 120dp, and its content description is the
            // Chinese phrase for "empty state".
            Image(
                painter = painterResource(R.drawable.ic_index_empty),
                contentDescription = "空状态",
                modifier = Modifier.size(120.dp),
            )

            // The message tells the user that no learning sections have been added yet, and it
            // sits 16dp below the image.
            Text(
                text = "您还没有添加任何学习栏目",
                modifier = Modifier.padding(top = 16.dp),
                color = ColorPalette.bodyText,
                fontSize = 16.sp,
            )

            // Modifier order matters here. The clip comes before clickable and background, so both
            // the ripple and the blue fill stay inside the 24dp rounded shape. The padding after
            // background puts the label 32dp by 12dp inside the coloured area.
            Box(
                modifier =
                    Modifier
                        .padding(top = 24.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .clickable { onNavigateToAllModules() }
                        .background(Color(0xFF207CF5))
                        .padding(horizontal = 32.dp, vertical = 12.dp),
            ) {
                // The label means "go add sections". The whole Box takes the click, not just this
                // text.
                Text(
                    text = "前往添加栏目",
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
