// The courses screen's shared composable lambda: the search icon of its app bar.
package welderex.hub

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

internal object CourseSearchIcon {
    /** The search button's icon, held once so every recomposition reuses the same lambda. */
    val iconButtonContent: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_scb_search),
            contentDescription = "Search",
            tint = Color.Unspecified,
        )
    }
}
