/*
 * Renders a full-width white banner as a lazy list item. The banner holds a drawable that is
 * scaled to fill the width, inset and rounded. Clicking it starts the grading assessment through a
 * GradingAssessmentAction bound to the given view model and context.
 */
package cn.telleto.android.digitize.module.home.component

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import cn.telleto.android.digitize.module.home.vm.ReadModuleViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.roundCorners

class GradingBannerItem(private val viewModel: ReadModuleViewModel, private val context: Context) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, num: Int) {
        // When the change bits masked as shown match and the composer is skipping, the item keeps
        // its previous output.
        if ((num and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Box(Modifier.fillMaxWidth().background(Color.White)) {
            // Padding is applied before the click handler, so the click area covers only the inset
            // image and not the white margin around it.
            Image(
                painterResource(R.drawable.icon_grade_assemble_reading),
                contentDescription = null,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(vertical = 8.dp).roundCorners(10).clickable(onClick = GradingAssessmentAction(viewModel, context)),
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}
