/*
 * Design-time preview of AppIconCard given a drawable resource id at 48 by 48 dp, passing no tint
 * or padding.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AppIconCard

@Preview
@Composable
fun AppIconCardPreview_Resource() {
    AppIconCard(
        iconRes = R.drawable.ic_dictionary,
        contentDescription = "词典图标",
        width = 48.dp,
        height = 48.dp
    )
}
