package cn.telleto.android.digitize.module.compose

/**
 * No-op filter click callback used by the `AppTabPagerCardPreview_WithFilterButton` preview.
 */
internal object AppTabPagerCardPreviewFilterCallbackLambda : Function0<Unit> {
    /**
     * Does nothing, so a filter button click in this preview has no effect.
     */
    override fun invoke() {
    }
}
