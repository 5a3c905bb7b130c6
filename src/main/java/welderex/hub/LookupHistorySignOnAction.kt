package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.dict.ui.LookupEnglishHistoryFragment
import com.welderex.framework.api.WelderexAppAccountApi

/** "Sign on now" of the collect-needs-login dialog on the lookup history: opens the login screen. */
class LookupHistorySignOnAction(private val fragment: LookupEnglishHistoryFragment) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        WelderexAppAccountApi.toLogin(fragment.activity)
    }
}
