/*
 * Shows the check-in camp prompt about learned new words on the given activity, with one
 * acknowledge button. The holder starts empty and is filled only after the dialog is built, so
 * DismissDialogAction reads it at click time.
 */
package cn.telleto.android.digitize.module.exam.vm

import android.app.Activity
import android.app.AlertDialog
import com.welderex.framework.api.WelderexAppUiApi
import kotlin.jvm.internal.Ref
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ShowCheckinCampDialogAction(private val activity: Activity) : () -> Unit{
    override fun invoke() {
        val rv = Ref.ObjectRef<AlertDialog?>()
        rv.element = WelderexAppUiApi.showWelderexCommonDialog(activity, null, activity.getString(R.string.hub_prompt_checkin_camp_new_words_learned_finished), activity.getString(R.string.i_know),
            DismissDialogAction(rv)
        )
    }

}
