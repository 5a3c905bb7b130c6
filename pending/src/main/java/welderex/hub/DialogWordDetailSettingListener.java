/*
 * Stores the new checked state of a compound button in the word detail dialog's
 * wordShowNativeBookPref each time that state changes.
 */
package welderex.hub;

import android.widget.CompoundButton;

import cn.telleto.android.digitize.widgets.dialog.DialogWordDetailSetting;

import kotlin.reflect.KProperty;

public final class DialogWordDetailSettingListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogWordDetailSetting dialog;

    public DialogWordDetailSettingListener(DialogWordDetailSetting dialogWordDetailSetting) {
        this.dialog = dialogWordDetailSetting;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DialogWordDetailSetting.Companion companion = DialogWordDetailSetting.Companion;
        DialogWordDetailSetting dialogWordDetailSetting = this.dialog;
        Intrinsics.g(dialogWordDetailSetting, "");
        // The setter needs the KProperty from slot 4 of the dialog's delegated property array, and
        // the primitive flag is boxed to fit its generic value parameter.
        KProperty<Object> property = DialogWordDetailSetting.$$delegatedProperties[4];
        Boolean value = z;
        dialogWordDetailSetting.wordShowNativeBookPref.setValue(property, value);
    }
}
