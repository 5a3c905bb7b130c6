/*
 * Handles a tap on the daily sentence settings icon by flagging a refresh, loading sentence
 * collections, then opening the settings dialog, which reloads the daily list on close for
 * members.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.widget.ImageView
import cn.telleto.android.digitize.widgets.dialog.DialogDailyStudySentenceSetting
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseDialogFragment

/**
 *每日一句的设置点击监听
 */
class DailySentenceSettingClickListener(private val fragment: DailySentenceFragment): (ImageView)->Unit {
    override fun invoke(it: ImageView) {

        // The flag is set before the load call, so it is already true while
        // loadSentenceCollectionDatas runs.
        fragment.getWordShowViewModel().dailySentencesRefresh = true
        fragment.getWordShowViewModel().loadSentenceCollectionDatas()

        val dialog: AppBaseDialogFragment = DialogDailyStudySentenceSetting()
        dialog.show(fragment.childFragmentManager, "DialogDailyStudySentenceSetting")
        // The callback is assigned after show() and runs when the dialog is dismissed; if
        // isAuthorize rejects the grant, nothing is reloaded.
        dialog.dismissCallback = {
            if (
                WelderexAppAuthApi.isAuthorize(
                    WelderexAppEnvApi.getAppMembershipGrant(),
                    false
                )
            ) {
                fragment.getWordShowViewModel().getDailyStudySentencesList()
            }

        }
    }
}
