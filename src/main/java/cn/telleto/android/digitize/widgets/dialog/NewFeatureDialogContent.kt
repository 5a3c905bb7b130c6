package cn.telleto.android.digitize.widgets.dialog

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.NewFeatureImgScreen

/**
 * Compose content for DialogNewFeatureBottom: two image pages, with the start click handled by
 * NewFeatureDismissAction(dialog).
 */
class NewFeatureDialogContent(
    private val dialog: DialogNewFeatureBottom,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        NewFeatureImgScreen(
            images = listOf(
                R.drawable.pic_tc_xgn1,
                R.drawable.pic_tc_xgn2,
            ),
            onDismiss = NewFeatureDismissAction(dialog),
        )
    }

}
