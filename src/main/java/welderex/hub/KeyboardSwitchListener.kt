package welderex.hub

import android.widget.CompoundButton
import cn.telleto.android.digitize.module.set.ui.SettingActivity

/**
 * The settings switch "show the keyboard on the home page": stores the choice in the page's
 * keyboardDefaultShow preference.
 */
class KeyboardSwitchListener(private val activity: SettingActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.keyboardDefaultShow = isChecked
    }
}
