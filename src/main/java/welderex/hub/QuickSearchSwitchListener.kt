// The app's switch of the quick-search notification on the settings page: the members its callers use.
package welderex.hub

import android.widget.CompoundButton
import cn.telleto.android.digitize.module.set.ui.SuspendActivity

/** Stores the switch in the activity's setting (pref "074") and shows or removes the notification. */
class QuickSearchSwitchListener(private val activity: SuspendActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.quickSearchStatus = isChecked
        QuickSearchNotifier.setEnabled(activity, isChecked)
    }
}
