/*
 * Draws a 40 dp delete icon with 8 dp padding inside that size, whose click action is built from
 * onDelete and introInfo.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
inline fun ModuleDeleteButton(
    noinline onDelete: (introInfo: HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    introInfo: HomeModuleInfo.HomeModuleIntroInfo
) {

    // onDelete must be noinline because it is stored as a value in IntroInfoCallbackAction rather
    // than called inline.
    Image(
        painter = painterResource(id = R.drawable.ic_delete_circle),
        contentDescription = "删除",
        modifier = Modifier
            .size(40.dp)
            .padding(8.dp)
            .clickable(onClick = IntroInfoCallbackAction(onDelete, introInfo))
    )
}
