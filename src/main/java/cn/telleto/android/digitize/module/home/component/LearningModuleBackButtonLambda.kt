/*
 * Draws a back-arrow icon button that calls the click callback it was built with.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The class holds only the callback, and each invoke draws a fresh IconButton wired to it.
 */
internal class LearningModuleBackButtonLambda(
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The white back arrow, as on the module editor's top bar (ModulesEditComponents2).
        IconButton(onClick = onBackClick) {
            Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
    }
}
