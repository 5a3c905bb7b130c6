package welderex.hub

import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectionBookActivity

/** Action for showing book version selection dialog. */
class ShowBookVersionAction(
    private val activity: DictationSelectionBookActivity,
    private val versionState: ValueHolder<String>
) : Function0<Unit> {

    /**
     * The title is assigned after show(), before the dialog's view is made. A null state value
     * leaves the dialog's previous title in place.
     */
    override fun invoke() {
        activity.versionDialog
            .show(activity.supportFragmentManager, "showSelectBookVersion")
        val dialog = activity.versionDialog
        val currentVersion = versionState.value
        if (currentVersion != null) {
            dialog.title = currentVersion
        }
    }
}
