/*
 * Sign-in prompt action that dismisses the dialog it receives and then opens the sign-on screen
 * from the owner view's context.
 */
package cn.telleto.android.digitize.widgets.view

import android.content.DialogInterface
import android.content.Intent

import com.welderex.account.ui.WelderexSignOnActivity

import welderex.hub.ApplicationHolder

class WordShowSignInDialogAction(
    private val owner: EnglishWordShowSearchView
) : (DialogInterface?) -> Unit {
    override fun invoke(dialogInterface: DialogInterface?) {
        dialogInterface?.dismiss()
        ApplicationHolder.getApplication()

        val localContext = owner.context
        // The dialog is dismissed even when there is no context, and in that case no screen opens.
        if (localContext != null) {
            val intent = Intent(localContext, WelderexSignOnActivity::class.java)
            localContext.startActivity(intent)
        }
    }
}
