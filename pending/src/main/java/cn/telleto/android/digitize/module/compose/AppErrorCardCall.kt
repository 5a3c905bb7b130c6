package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable

/**
 * 重组时以相同参数重新调用 [AppErrorCard]。
 *
 * @param message 错误说明。
 * @param onRetryAction 重试回调。
 */
internal class AppErrorCardCall(
    private val message: String?,
    private val onRetryAction: (() -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both values are forwarded as given, including null; nothing is defaulted here.
        welderex.hub.AppErrorCard(
            message = message,
            onRetryAction = onRetryAction,
        )
    }
}
