/*
 * Dismisses the clicked dialog, if there is one, and opens the sign-on screen from the fragment's
 * context.
 */
package welderex.hub

import android.content.DialogInterface
import android.content.Intent
import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.account.ui.WelderexSignOnActivity

/**
 * 去登录弹窗点击事件
 */
class SignOnDialogListener(
    private val fragment: WordShowView2
) : Function1<DialogInterface?, Unit> {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        BaseApplication.instance
        // A detached fragment has a null context, so no activity is started.
        fragment.context?.let { safeContext ->
            safeContext.startActivity(Intent(safeContext, WelderexSignOnActivity::class.java))
        }
    }
}
