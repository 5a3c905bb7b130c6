/*
 * Sends a view click to one of eight actions, chosen by the int given at construction. Each action
 * works on the target object stored with that int. The switch casts the target to the class its
 * branch expects, so the constructor pair must match or the click fails with a ClassCastException.
 * Values 0 to 6 are distinct actions; every other value, negative ones included, takes the default
 * branch, which dismisses the customer service dialog.
 */
package welderex.hub;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.camera.ui.BookScanHistoryActivity;
import cn.telleto.android.digitize.module.camera.ui.BookScanHistoryActivity$ClearConfirmCallback;
import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting;
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookUnitsFragment;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.welderex.account.ui.WelderexSignOnActivity;
import com.welderex.framework.api.WelderexAppEnvApi;
import com.welderex.framework.base.AppBaseFragment;
import com.welderex.lib.ocr.OcrRecognitionActivity;
import com.welderex.policy.api.WelderexUserPolicyApi;
import com.welderex.policy.ui.ContactCustomerServiceDialog;

import kotlin.reflect.KProperty;

public final class ClickDispatcher10 implements View.OnClickListener {
    /**
     * Selects the branch in onClick, from 0 to 6 or the default for anything else.
     */
    public final int type;
    /**
     * Object the selected branch casts and acts on.
     */
    public final Object target;

    public ClickDispatcher10(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.target;
        switch (kind) {
            // Shows a confirm dialog with a title and message on the activity's current host.
            // BookScanHistoryActivity$ClearConfirmCallback receives the choice, so any clearing is
            // left to that callback rather than done here.
            case 0: {
                BookScanHistoryActivity bookScanHistoryActivity = (BookScanHistoryActivity) obj;
                int defaultIndex = BookScanHistoryActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bookScanHistoryActivity, "");
                DialogHelper.DialogFactory dialogFactory = DialogHelper.companion;
                BaseActivity baseActivity = bookScanHistoryActivity.currentActivity;
                Integer valueOf = Integer.valueOf(R.string.title_prompt);
                Integer valueOf2 = Integer.valueOf(R.string.confirm_clear_all_history);
                BookScanHistoryActivity$ClearConfirmCallback clearConfirmCallback = new BookScanHistoryActivity$ClearConfirmCallback(bookScanHistoryActivity);
                dialogFactory.getClass();
                DialogHelper.DialogFactory.showCommonDialogTwoTitles(baseActivity, valueOf, valueOf2, Integer.valueOf(R.string.title_confirm), clearConfirmCallback);
                return;
            }
            // The clicked view's tag carries the chosen interval. The tag must be set, because
            // calling toString on a null tag throws a NullPointerException.
            case 1: {
                DialogDictationSetting dialogDictationSetting = (DialogDictationSetting) obj;
                DialogDictationSetting.Companion companion = DialogDictationSetting.Companion;
                Intrinsics.checkNotNullParameter(dialogDictationSetting, "");
                dialogDictationSetting.selectTimeInterval(view.getTag().toString());
                return;
            }
            // Finishes the activity that hosts the units fragment, so the whole screen closes, not
            // just the fragment.
            case 2: {
                AppBaseFragment appBaseFragment = (SchoolBookUnitsFragment) obj;
                int defaultIndex = SchoolBookUnitsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(appBaseFragment, "");
                appBaseFragment.finishHostActivity();
                return;
            }
            case 3:
                MaterialDatePicker.T((MaterialDatePicker) obj, view);
                return;
            // Opens the same privacy policy call as the bind-mobile screen does, with the app type
            // id as a string.
            case 4: {
                WelderexSignOnActivity welderexSignOnActivity = (WelderexSignOnActivity) obj;
                KProperty<Object>[] properties = WelderexSignOnActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(welderexSignOnActivity, "");
                WelderexUserPolicyApi.Companion.showUserPrivacyPolicy(welderexSignOnActivity, String.valueOf(WelderexAppEnvApi.Companion.getAtypeId()));
                return;
            }
            // The sort callback is optional; the menu is dismissed whether or not one was set.
            case 5: {
                CollectionPopupMenu collectionPopupMenu = (CollectionPopupMenu) obj;
                int mode = CollectionPopupMenu.MODE;
                Intrinsics.checkNotNullParameter(collectionPopupMenu, "");
                NoArgFunction<UnitValue> onSort = collectionPopupMenu.onSort;
                if (onSort != null) {
                    onSort.invoke();
                }
                collectionPopupMenu.dismiss();
                return;
            }
            // Hands the click to the OCR screen's own back handling instead of finishing it here.
            case 6: {
                OcrRecognitionActivity ocrRecognitionActivity = (OcrRecognitionActivity) obj;
                int defaultIndex = OcrRecognitionActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(ocrRecognitionActivity, "");
                ocrRecognitionActivity.handleBack();
                return;
            }
            // Also reached for any type value outside 0 to 6.
            default: {
                DialogFragment dialogFragment = (ContactCustomerServiceDialog) obj;
                int defaultIndex = ContactCustomerServiceDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dialogFragment, "");
                dialogFragment.dismiss();
                return;
            }
        }
    }
}
