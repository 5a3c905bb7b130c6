/*
 * Drives the limited-offer countdown text on a one-second CountDownTimer. Each tick ignores
 * millisUntilFinished and asks CouponOperationApi for the coupon's remaining seconds. It formats
 * that value and posts the coupon message plus the countdown to the view model's countdownText.
 * When the time runs out, onFinish hands off to startLimitedPurchaseTimerOnFinish on the main
 * thread.
 */
package cn.telleto.android.digitize.module.purchase.vm

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.operation.api.CouponOperationApi
import welderex.hub.ApplicationHolder
import welderex.hub.OperationConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LimitedPurchaseTimer(
        private val viewModel: PurchaseViewModel,
        millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val couponBean = viewModel.couponBean
        if (couponBean != null) {
            val time = OperationConstants.operationRegistry
            val nid = couponBean.nid
            time.javaClass
            val timestampDiff = CouponOperationApi.getRemainingSeconds(nid)
            // A non-positive remaining time finishes through the timer held by the view model,
            // which does nothing if that field is null. This tick still posts text for the zero or
            // negative value.
            if (timestampDiff <= 0) {
                viewModel.countDownTimer?.onFinish()
            }
            val timeStr = WelderexAppEnvApi.secondToTime(timestampDiff.toInt())

            val timeContent = BaseApplication.appLogger.javaClass.let {
                ApplicationHolder.getApplication2().getString(R.string.limited_purchase_countdown, timeStr)
            }

            // postValue lets this run off the main thread. A null purchasemsg leaves only the
            // formatted countdown.
            viewModel.countdownText.postValue((couponBean.purchasemsg ?: "") + timeContent)
        }
    }

    override fun onFinish() {
        // viewModelScope is cancelled when the view model is cleared, so the follow-up is dropped
        // after that.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            startLimitedPurchaseTimerOnFinish(viewModel)
        }
    }
}
