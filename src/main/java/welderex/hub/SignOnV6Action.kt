package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.set.ui.SettingActivity
import com.welderex.framework.api.WelderexAppAccountApi

/** "Sign on now" of the V6 membership prompt in settings: closes the dialog and opens sign-in. */
class SignOnV6Action(private val activity: SettingActivity) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        WelderexAppAccountApi.login(activity)
    }
}
