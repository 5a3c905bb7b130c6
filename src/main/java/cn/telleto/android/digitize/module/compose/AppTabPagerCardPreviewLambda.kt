package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable

/**
 * Compose preview `AppTabPagerCardPreview`; it renders nothing.
 */
@Composable
internal fun AppTabPagerCardPreview() {
}
