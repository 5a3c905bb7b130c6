/*
 * Runs one round of QR payment polling. After the wait, it either ends the dialog with success or
 * asks the server for the auth state again. It then adjusts the wait by the repeat count and
 * schedules the next round, or gives up and shows a failure toast. repeatCount and timeGap live on
 * the dialog and carry over between rounds.
 */
package welderex.hub

import android.view.View

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.pay.ui.DialogQrPay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * One round of polling the QR payment result; the wait between rounds grows with the repeat count.
 */
internal suspend fun DialogQrPay.pollQrPay() {
    WelderexLogApi.info(getLogTag(), "repeatCount=$repeatCount timeGap=$timeGap time=${WelderexAppEnvApi.getTs()}")
    delay(timeGap)
    // A non-null authId is assumed here. A positive auth check reports success with a null first
    // argument, closes the dialog and stops the loop.
    if (WelderexAppAuthApi.isAuthorize(authId!!, false)) {
        onPayResult?.invoke(null, true)
        dismiss()
        return
    }
    withContext(Dispatchers.IO) { WelderexAppRequestApi.auth(authId) }
    // From round 61 on, a tip view appears beside the QR code.
    if (repeatCount > 60) (binding!! as QrPayDialogBinding).tipView.visibility = View.VISIBLE
    // Ranges overlap and the first match wins. Rounds 0–119 keep the current gap; 120–180 use 4s,
    // 181–240 use 6s and 241–300 use 30s. The else branch only fails from round 301 on.
    when (repeatCount) {
        in 120..180 -> timeGap = 4000L.toLong()
        in 180..240 -> timeGap = 6000L.toLong()
        in 240..300 -> timeGap = 30000L.toLong()
        else -> if (repeatCount >= 300) {
            WelderexAppUiApi.showToast(R.string.qr_code_pay_failed)
            dismiss()
            return
        }
    }
    // The counter goes up before startPoll, so the next round sees the new value.
    repeatCount = repeatCount + 1
    startPoll()
}
