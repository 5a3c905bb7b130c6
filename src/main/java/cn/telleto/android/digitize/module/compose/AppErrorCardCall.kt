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
        // A null message falls back to the card's default text; the retry action is forwarded as given.
        if (message == null) welderex.hub.AppErrorCard(onRetry = onRetryAction) else welderex.hub.AppErrorCard(
            text = message,
            onRetry = onRetryAction,
        )
    }
}
