/*
 * No-argument callback that calls AppDetailActivity.updateButtonState for the held activity each
 * time it is invoked.
 */
package cn.telleto.android.digitize.module.auth.ui

import kotlin.jvm.internal.Lambda

class RefreshCallback(private val activity: AppDetailActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        AppDetailActivity.updateButtonState(activity)
    }
}
