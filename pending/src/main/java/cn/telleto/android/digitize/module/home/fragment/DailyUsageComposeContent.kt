package cn.telleto.android.digitize.module.home.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import welderex.hub.DailySensesComponents

/**
 * Compose content lambda for the daily usage screen.
 */
class DailyUsageComposeContent(private val fragment: DailyUsageFragment) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // When the changed flags mask to 0x2 and the composer allows skipping, the screen is not
        // recomposed.
        if ((changed and 0xB) == 0x2 && composer!!.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Start and end tracing use the same check, so they stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -32686297,
                    changed,
                    -1,
                    "cn.telleto.android.digitize.module.home.fragment.DailyUsageFragment.createObserver.<no name provided>.onChanged.<anonymous>.<anonymous> (DailyUsageFragment.kt:99)"
                )
            }
            DailySensesComponents.DailyCollocationScreen(
                fragment.dailySensesViewModel(),
                ValueChangedCallback(fragment),
                OpenGrammarPageAction(fragment),
                composer,
                8,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
