/*
 * Shows the add-collection dialog for a uwid. When the dialog reports a result, it checks whether
 * the uwid is now in the collection and passes that Boolean to the caller's callback.
 */
package cn.telleto.android.digitize.module.home.fragment

import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface
import com.welderex.collection.api.DBCollectionApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DialogManager
import org.json.JSONException

internal fun showAddCollectionDialog(
    fragment: ReadFlutterFragment,
    type: Int,
    uwid: String,
    refreshCallback: (Boolean) -> Unit,
) {
    // Any other context, or none, skips the dialog, and the callback is never called.
    if (fragment.context as? BaseActivity != null) {
        val activity: FragmentActivity = fragment.requireActivity()
        val dialog = DialogManager.getDialog().showAddCollection(activity, type, uwid)
        dialog?.onDialogResult = {
            try {
                WelderexLogApi.error(BaseJsInterface.TAG, "addCollectionDialog uwid: $uwid")
                refreshCallback(DBCollectionApi.isWordInCollection(uwid))
            } catch (e: JSONException) {
                WelderexLogApi.exception(BaseJsInterface.TAG, e)
            }
        }
    }
}
