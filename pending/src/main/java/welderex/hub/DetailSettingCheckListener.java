/*
 * Writes a checkbox's state into the dialog's autoPlayVoice delegated property, storing 1 when
 * checked and 0 when unchecked.
 */
package welderex.hub;

import android.widget.CompoundButton;

import cn.telleto.android.digitize.widgets.dialog.DialogEnglishWordDetailSetting;

import kotlin.reflect.KProperty;

public final class DetailSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogEnglishWordDetailSetting settingsDialog;

    public DetailSettingCheckListener(DialogEnglishWordDetailSetting dialogEnglishWordDetailSetting) {
        this.settingsDialog = dialogEnglishWordDetailSetting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DialogEnglishWordDetailSetting.Companion companion = DialogEnglishWordDetailSetting.companion;
        DialogEnglishWordDetailSetting dialog = settingsDialog;
        // Throws if the listener was built with a null dialog.
        NullChecks.checkNotNullParameter(dialog, "");
        // The delegate's setValue takes this KProperty from index 1 of the dialog's properties
        // array as its key.
        KProperty<Object> property = DialogEnglishWordDetailSetting.properties[1];
        // The boolean is stored as an Integer, 1 or 0, rather than as a Boolean.
        Integer integer = isChecked ? 1 : 0;
        dialog.autoPlayVoice.setValue(property, integer);
    }
}
