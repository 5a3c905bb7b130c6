// The framework's opening of a promotion outside the app: what PromotionHub calls for browserMode "2".
package com.welderex.framework.repo.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welderex.log.api.WelderexLogApi

/**
 * Opens a promotion in the system browser: [contentPosition] 1 opens [redirectUrl]; 0 opens the
 * notice [noticeId] on the app's promotion page, since a notice has no address of its own.
 * [cancelable] and [initialValueMap] go along as extras of that page.
 */
fun start_external_browser(
    contentPosition: Int,
    context: Context,
    noticeId: String? = null,
    redirectUrl: String? = null,
    cancelable: Boolean = true,
    initialValueMap: Map<String, String>? = null
) {
    runCatching {
        val intent = if (contentPosition == 1) {
            Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl ?: return))
        } else {
            Intent("action.dict.promotion").apply {
                setPackage(context.packageName)
                putExtra("extra_notice_id", noticeId ?: return)
                putExtra("extra_action", "notice_data")
                putExtra("extra_cancelable", cancelable)
                initialValueMap?.forEach { (k, v) -> putExtra(k, v) }
            }
        }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }.onFailure { WelderexLogApi.exception("start_external_browser", it) }
}
