package cn.telleto.android.digitize.repo.web.js

import android.content.DialogInterface
import com.welderex.framework.api.WelderexAppAccountApi

/** "Sign on now" of the add-to-collection prompt: closes the dialog and opens sign-in from the page's activity. */
class SignOnPromptAction(private val jsInterface: BaseJsInterface) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        WelderexAppAccountApi.login(jsInterface.context)
    }
}
