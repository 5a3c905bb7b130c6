/*
 * Routes clicks in the dictation settings dialog to that dialog, choosing the action by an id
 * fixed when the listener is built, so one class can serve many buttons. Option clicks pass the
 * clicked view's tag, as a string, to the dialog's update method for time interval, play order,
 * play count or define display. The confirm action reads the dialog's four chosen values, writes
 * each non-null one through its preference delegate, then dismisses; the cancel action only
 * dismisses.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting;
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate;

import kotlin.reflect.KProperty;

public final class DictationSettingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; several ids share a branch, e.g. 0, 7, 8 and 9 all update the
     * time interval.
     */
    public final int actionId;
    public final DialogDictationSetting dialog;

    public DictationSettingClickListener(DialogDictationSetting dialogDictationSetting, int actionId) {
        this.actionId = actionId;
        this.dialog = dialogDictationSetting;
    }

    @Override
    public final void onClick(View view) {
        // Every branch except 5 and 6 calls toString on the view's tag, so those views need a
        // non-null tag.
        switch (actionId) {
            case 0:
                dialog.updateTimeInterval(view.getTag().toString());
                break;
            case 1:
                dialog.updatePlayOrder(view.getTag().toString());
                break;
            case 2:
                dialog.updatePlayOrder(view.getTag().toString());
                break;
            case 3:
                dialog.updateDefineShow(view.getTag().toString());
                break;
            case 4:
                dialog.updateDefineShow(view.getTag().toString());
                break;
            case 5:
                // Persist the chosen settings, then close
                KProperty[] props = DialogDictationSetting.properties;
                // Each value is written only when non-null, so an unset choice leaves its stored
                // preference as it was. The array index pairs each delegate with its property:
                // timeInterval uses entry 1, playCount 0, playOrder 2 and defineShow 3.
                Number number = dialog.timeInterval;
                if (number != null) {
                    int intValue = number.intValue();
                    SharedPreferenceDelegate sharedPreferenceDelegate = dialog.playTimePref;
                    KProperty property = props[1];
                    sharedPreferenceDelegate.setValue(intValue, property);
                }
                Number number2 = dialog.playCount;
                if (number2 != null) {
                    int intValue2 = number2.intValue();
                    SharedPreferenceDelegate sharedPreferenceDelegate2 = dialog.playNumPref;
                    KProperty property2 = props[0];
                    sharedPreferenceDelegate2.setValue(intValue2, property2);
                }
                Number number3 = dialog.playOrder;
                if (number3 != null) {
                    int intValue3 = number3.intValue();
                    SharedPreferenceDelegate sharedPreferenceDelegate3 = dialog.playOrderPref;
                    KProperty property3 = props[2];
                    sharedPreferenceDelegate3.setValue(intValue3, property3);
                }
                Number number4 = dialog.defineShow;
                if (number4 != null) {
                    int intValue4 = number4.intValue();
                    SharedPreferenceDelegate sharedPreferenceDelegate4 = dialog.defineShowPref;
                    KProperty property4 = props[3];
                    sharedPreferenceDelegate4.setValue(intValue4, property4);
                }
                dialog.dismiss();
                break;
            // Closes the dialog without writing any preference.
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.updateTimeInterval(view.getTag().toString());
                break;
            case 8:
                dialog.updateTimeInterval(view.getTag().toString());
                break;
            case 9:
                dialog.updateTimeInterval(view.getTag().toString());
                break;
            case 10:
                dialog.updatePlayCount(view.getTag().toString());
                break;
            case 11:
                dialog.updatePlayCount(view.getTag().toString());
                break;
            // Any id not matched above, including negatives and ids above 11, updates the play
            // count like 10 and 11.
            default:
                dialog.updatePlayCount(view.getTag().toString());
                break;
        }
    }

}
