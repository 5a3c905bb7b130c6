/*
 * Handles the answer to a clear-clipboard confirmation dialog. The dialog is always dismissed. On
 * the positive button, the current user's stored clipboard records are marked with state 3, the
 * fragment's list is emptied, and the system clipboard is replaced with empty text. The database
 * write is serialized by locking DatabaseHolder. Failures in the write are logged, so the list and
 * clipboard are still cleared.
 */
package welderex.hub

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.set.ui.WebBrowserHistoryFragment
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi
import java.util.ArrayList
import org.sqlite.database.sqlite.SQLiteDatabase

class ClearClipboardListener : (DialogInterface?, Int) -> Unit {
    private val fragment: WebBrowserHistoryFragment

    constructor(fragment: WebBrowserHistoryFragment) {
        this.fragment = fragment
    }

    override fun invoke(di: DialogInterface?, which: Int) {
        di?.dismiss()
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val clipBoardViewModel = fragment.clipBoardViewModel
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            // Mark every clipboard record of the current user with state 3
            synchronized(DatabaseHolder) {
                try {
                    BaseApplication.application
                    // If getDatabase(true) returns null, the update is skipped without any error.
                    val database: SQLiteDatabase? = DatabaseManager.getDatabase(true)
                    database?.execSQL(
                        "update table_clipboard_info set state=? WHERE uid=?;",
                        arrayOf<Any>(3, uid)
                    )
                } catch (e: Exception) {
                    WelderexLogApi.exception(DatabaseHolder.TAG, e)
                }
            }
            val listLiveData = clipBoardViewModel.listLiveData
            // postValue hands the empty list to observers on the main thread.
            listLiveData.postValue(ArrayList())
            val clipboard =
                fragment.getActivity()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", "")
            clipboard.setPrimaryClip(clipData)
        }
    }
}
