/*
 * Shows the add-collection dialog for one word and, when it is dismissed, tells the caller through
 * callback whether uwid is in the collection. If the fragment's context is not a BaseActivity or
 * no dialog is returned, callback is never called.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.fragment.ReadFlutterFragment
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface
import com.welderex.collection.api.DBCollectionApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONException

class AddCollectionDialogLauncher(
    private val fragment: ReadFlutterFragment,
    private val itemId: Int,
    private val uwid: String,
    private val callback: (Boolean) -> Unit
) {

    suspend fun launch() {
        val context = fragment.context
        if (context is BaseActivity) {
            val activity = fragment.requireActivity()
            val addCollectionDialog = DialogHelper.DialogFactory.showAddCollection(
                activity, itemId, uwid
            )

            // 对话框回调时回传该单词是否已收藏
            addCollectionDialog?.let {
                it.dismissCallback = {
                    try {
                        WelderexLogApi.error(BaseJsInterface.TAG, "addCollectionDialog uwid: $uwid")
                        // Read at dismiss time so the result includes changes made in the dialog;
                        // a JSONException skips callback and is only logged.
                        val isWordInCollection = DBCollectionApi.isWordInCollection(uwid)
                        callback(isWordInCollection)
                    } catch (e: JSONException) {
                        WelderexLogApi.exception(BaseJsInterface.TAG, e)
                    }
                }
            }
        }
    }
}
