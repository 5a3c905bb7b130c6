// The app's switch listener of the floating-search settings page: which switch is told by an index.
package welderex.hub

import android.widget.CompoundButton
import cn.telleto.android.digitize.module.set.ui.ClipboardToggleTask
import cn.telleto.android.digitize.module.set.ui.SuspendActivity

/**
 * Index 1 is the copy-search switch: stores it (pref "075") and starts or stops the clipboard
 * listener. Any other index is the quick-search switch (pref "074" and its notification).
 */
class IndexedCheckedChangeListener(
    private val activity: SuspendActivity,
    private val index: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (index == 1) {
            activity.copySearchStatus = isChecked
            CopySearchSwitch.setEnabled(activity, isChecked)
        } else {
            ClipboardToggleTask(activity, isChecked).invoke()
        }
    }
}
