/*
 * Handles a click on the dictation screen. A user who is not logged in is sent to the account
 * module and nothing else happens. A logged-in user gets an input dialog, and the name entered
 * there goes to the screen view model's addLesson.
 */
package welderex.hub

import android.view.View

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.common.dictation.ui.DictationMainActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi

internal class AddLessonClickAction(private val activity: DictationMainActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (!WelderexAppAccountApi.isLogin()) {
            BaseApplication.Companion.getInstance()
            WelderexAccountModuleApi.openWelderexAccountModule(
                activity,
                null,
                null,
                null,
                false
            )
            // Returning here keeps the add-lesson dialog from opening before login, so the click
            // has to be repeated after logging in.
            return
        }
        DialogHelper.Companion.showInputDialog(
            activity.currentActivity,
            R.string.dictation_add_lesson_hint,
            R.string.dictation_add_lesson_input_hint
        ) { name ->
            activity.getViewModel().addLesson(name)
        }
    }
}
