package cn.telleto.android.digitize.module.compose

import cn.telleto.android.digitize.module.base.AppWordListType

/**
 * No-op tab callback used by the `AppTabPagerCardPreview_WithFilterButton` preview.
 */
internal object AppTabPagerCardPreviewFilterTabLambda : Function2<AppWordListType?, AppWordListType, Unit> {
    /**
     * Ignores both arguments; the first may be null, the second never is.
     */
    override fun invoke(firstType: AppWordListType?, secondType: AppWordListType) {
    }
}
