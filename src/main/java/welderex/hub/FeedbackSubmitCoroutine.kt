/*
 * Sends the text of a feedback form and updates the screen with the outcome. submit shows a
 * loading message, runs WelderexAppRequestApi.feedback on the IO dispatcher and suspends for its
 * result, then hides the loading message. A state of 1 counts as success: it clears the input,
 * posts onFeedbackSent to the main dispatcher and calls WelderexAppFeedbackApi.updateMessageState.
 * Any other state shows a toast instead.
 */
package welderex.hub

import android.text.Editable

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppFeedbackApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.policy.ui.UserFeedBackActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object FeedbackSubmitCoroutine {
    suspend fun submit(
        scope: CoroutineScope,
        activity: UserFeedBackActivity,
        input: Editable
    ) {
        activity.showLoadingMessage(
            activity.getString(
                R.string.feedback_msg_sending
            ), true
        )
        val result: AppBaseRequestBean = scope.async(Dispatchers.IO) {
            WelderexAppRequestApi.feedback(input.toString())
        }.await()
        activity.hideLoading()
        if (result.state == 1) {
            (activity.getBinding() as FeedbackBinding).feedbackInput.setText("")
            activity.launch(Dispatchers.Main) {
                activity.onFeedbackSent()
            }
            WelderexAppFeedbackApi.updateMessageState()
        } else {
            val msg = result.msg
            WelderexAppUiApi.showToast(
                if (!msg.isNullOrEmpty()) {
                    result.msg
                } else {
                    activity.getString(R.string.feedback_msg_send_failed)
                }
            )
        }
    }
}
