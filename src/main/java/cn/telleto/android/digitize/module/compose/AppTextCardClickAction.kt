/*
 * Wraps a click callback so that each invocation first logs the clicked annotated text and then
 * runs the wrapped callback.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.ui.text.AnnotatedString
import com.welderex.log.api.WelderexLogApi

internal class AppTextCardClickAction(private val finalText: AnnotatedString, private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        WelderexLogApi.uLog("[action] click $finalText")
        onClick.invoke()
    }

}
