package cn.telleto.android.digitize.widgets.dialog

/** The start button on the last new-feature page: closes the bottom sheet. */
class NewFeatureDismissAction(private val dialog: DialogNewFeatureBottom) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
