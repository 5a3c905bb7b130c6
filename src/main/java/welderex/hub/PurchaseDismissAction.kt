/*
 * Dismisses the dialog if one is given, calls WordPagesActivity.onPurchaseDismissed with the
 * activity, then stores true under setting "082".
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.widgets.dialog.DialogPurchase

class PurchaseDismissAction(val dialog: DialogPurchase?,val activity: WordPagesActivity) : Function0<Unit>{
    override fun invoke() {
        dialog?.dismiss()
        WordPagesActivity.onPurchaseDismissed(activity)
        SettingsStore.put("082", true)
    }
}
