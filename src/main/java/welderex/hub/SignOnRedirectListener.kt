/*
 * Click handler that closes the dialog and starts the sign-on activity from the adapter's
 * RecyclerView context.
 */
package welderex.hub

import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.ocr.adapter.OcrClickWordShowListAdapter

import com.welderex.account.ui.WelderexSignOnActivity

/**
 * Dismisses the dialog and opens the sign-on screen.
 */
class SignOnRedirectListener(
    private val adapter: OcrClickWordShowListAdapter
) : (DialogInterface?) -> Unit {
    /**
     * A null dialog is allowed.
     */
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        BaseApplication.getInstance()
        // If the adapter is not attached to a RecyclerView, the context is null and no activity is
        // started.
        val ctx: Context? = adapter.recyclerView?.context
        ctx?.startActivity(Intent(ctx, WelderexSignOnActivity::class.java))
    }
}
