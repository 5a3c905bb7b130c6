/*
 * Draws the empty state of a lazy grid item: a column centered on both axes with an illustration,
 * a message and a rounded button that calls onAddClick. The item is used as a composable function
 * called with a LazyGridItemScope.
 */
package welderex.hub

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

class EmptyModulesItem(private val onAddClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content description, which means "empty state", is the label read out by
            // accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_index_empty),
                contentDescription = "空状态",
                modifier = Modifier.size(120.dp)
            )
            // Tells the user that no study sections have been added yet, in the shared palette
            // color.
            Text(
                text = "您还没有添加任何学习栏目",
                modifier = Modifier.padding(top = 16.dp),
                color = ColorPalette.color08,
                fontSize = 16.sp
            )
            // Modifier order matters here. Clip comes before clickable and background, so the
            // ripple and the fill are both cut to the 24dp rounded shape. The last padding sits
            // inside the background and gives the button its inner spacing.
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .clickable(onClick = onAddClick)
                    .background(Color(0xFF207CF5))
                    .padding(horizontal = 32.dp, vertical = 12.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label asks the user to go and add sections.
                Text(
                    text = "前往添加栏目",
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
    }
}
