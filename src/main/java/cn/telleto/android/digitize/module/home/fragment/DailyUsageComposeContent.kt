/*
 * Draws the daily collocation screen from the fragment's daily senses view model. Value changes
 * are sent back to the fragment as type 5, and grammar-page requests are sent back as well.
 */
package cn.telleto.android.digitize.module.home.fragment

import androidx.compose.runtime.Composable
import welderex.hub.DailyCollocationScreen

/**
 * Compose content lambda for the daily usage screen.
 */
class DailyUsageComposeContent(private val fragment: DailyUsageFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DailyCollocationScreen(
            fragment.dailySensesViewModel(),
            ValueChangedCallback(fragment),
            OpenGrammarPageAction(fragment)
        )
    }
}
