/*
 * Shows a payment QR code in a dialog and polls until the purchase is authorized, then opens a
 * success dialog and closes. onCreate reads the grant, price and quantity from the arguments.
 * initViews shows the price, and initData draws the QR code from a URL built from environment,
 * account and grant values plus an MD5 signature. onResume resets the poll counters and starts
 * requestAuth, which schedules itself round after round. onStop clears active and cancels the
 * pending job, so polling stops while the dialog is not visible.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseDialogFragment
import welderex.hub.ModuleInfoRepository
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BitmapHelper
import welderex.hub.HostConfig
import welderex.hub.Prefs
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogQrPay : AppBaseDialogFragment(), View.OnClickListener {

    private var payGrant: String? = null
    private var payPrice: String? = null
    private var payQuantity: String? = null
    private var qrUrl: String? = null
    private var qrBitmap: Bitmap? = null
    private var requestJob: Job? = null
    /**
     * Counts poll rounds since the last reset; requestAuth uses it for the expired label and the
     * back-off.
     */
    private var repeatCount = 0
    private var timeGap = 2000L
    /**
     * Cleared in onStop, so a requestAuth call made after that returns without launching a job.
     */
    private var active = true


    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_qr_pay
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? {
        // Takes the shorter screen side as the width, so a 1920x1080 screen gives a 1080 px wide
        // dialog.
        val width = if (resources.displayMetrics.widthPixels > resources.displayMetrics.heightPixels)
            resources.displayMetrics.heightPixels else resources.displayMetrics.widthPixels
        return Triple(width, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)
    }

    override fun initViews() {
        contentView().findViewById<TextView>(R.id.tv_qr_code_expired).setOnClickListener { refreshQrCode() }
        // Without a price argument, falls back to the price that ModuleInfoRepository stores for
        // the grant.
        if (payPrice.isNullOrEmpty()) {
            val weakPrice: HomeModuleInfo.HomeModulePriceInfo? = ModuleInfoRepository.loadModulePriceInfo(payGrant, Gson())
            payPrice = weakPrice?.price
        }
        payPrice?.let { price ->
            contentView().findViewById<TextView>(R.id.tv_activate_all_price).text = getString(R.string.print_price, price)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ali_pay -> {
                dismiss()
            }
        }

    }

    /**
     * 刷新二维码
     */
    override fun initData() = refreshQrCode()

    fun refreshQrCode() {
        val grant = payGrant
        val quantity = payQuantity
        qrUrl = if (grant == null) {
            null
        } else {
            val channel = WelderexAppEnvApi.channel.toString()
            val version = WelderexAppEnvApi.version
            val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
            val ts = WelderexAppEnvApi.ts
            val clientId = WelderexAppEnvApi.clientId
            // A null, empty or "0" quantity is left out of both the signature and the path. With
            // quantity 2 the URL ends in /grant/2/md5/qrpay.html, and without one it ends in
            // /grant/md5/qrpay.html.
            val hasQuantity = !quantity.isNullOrEmpty() && quantity != "0"
            // Signature source, hashed into the last path segment
            val sign = "8027$version$channel$clientId$uid$grant${if (hasQuantity) quantity else ""}$ts" +
                    "<QR_PAY_SIGN_SALT>"
            val separator = File.separator
            // A null base URL gives an empty host, so the URL then starts directly with the path.
            val host = HostConfig.getBaseUrl("pay.", "") ?: ""
            val quantityPath = if (hasQuantity) "$quantity$separator" else ""
            val md5 = WelderexAppStringApi.getMD5String(sign)
            "${host}8027$separator$channel$separator$uid$separator$clientId$separator" +
                    "$version$separator$ts$separator$grant$separator$quantityPath$md5${separator}qrpay.html"
        }
        WelderexLogApi.info(logTag(), "qrUrl=$qrUrl")
        qrBitmap = BitmapHelper.createQrCode(
            qrUrl!!,
            WelderexAppUiApi.dip2px(150f),
            WelderexAppUiApi.dip2px(150f),
            8
        )
        qrBitmap?.let {
            requireView().findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(it)
        }

        // Hides the expired label and resets the counters, so the back-off in requestAuth restarts
        // at 2 s; the running poll job itself is left untouched.
        requireView().findViewById<TextView>(R.id.tv_qr_code_expired).visibility = View.GONE
        repeatCount = 0
        timeGap = 2000
    }

    /**
     * 认证状态
     */
    private fun requestAuth() {
        if (!active) {
            return
        }

        // Only shows a toast; the poll is still launched.
        if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getAppContext())) {
            WelderexAppUiApi.showToast(R.string.no_network)
        }
        requestJob = launch {
            WelderexLogApi.info(logTag(), "repeatCount=$repeatCount timeGap=$timeGap time=${WelderexAppEnvApi.ts}")
            delay(timeGap)
            // Checks the current authorization state; a success opens the purchase-success dialog
            // and ends the loop.
            val isAuth = WelderexAppAuthApi.isAuthorize(payGrant!!, false)
            if (isAuth) {
                // Only this one grant also writes a preference flag.
                if (payGrant == "2054912") {
                    Prefs.put("029", true)
                }
                DialogFactory.showPurchaseSuccess(activity, payGrant)
                dismiss()
                return@launch
            }
            withContext(Dispatchers.IO) {
                // Refreshes authorization for three grants on the IO dispatcher before the next
                // round checks again.
                WelderexAppRequestApi.auth(listOf("2054914", "2054913", "2054912"))
            }
            // Shown after 61 unanswered polls, a little over two minutes at the 2 s gap; it stays
            // visible until a new code is drawn.
            if (repeatCount > 60) {
                requireView().findViewById<TextView>(R.id.tv_qr_code_expired).visibility = View.VISIBLE
            }
            // The first matching range wins. Counts 0–119 keep 2 s, 120–180 give 4 s, 181–240 give
            // 6 s and 241–300 give 30 s. Only from 301 does the dialog toast a failure and close.
            if (repeatCount in 120..180) {
                timeGap = 4000
            } else if (repeatCount in 180..240) {
                timeGap = 6000
            } else if (repeatCount in 240..300) {
                timeGap = 30000
            } else if (repeatCount >= 300) {
                WelderexAppUiApi.showToast(R.string.qr_code_pay_failed)
                dismiss()
                return@launch
            }
            // Increments before recursing; each round launches a new job and replaces requestJob.
            repeatCount++
            requestAuth()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the fields null.
        arguments?.let { bundle ->
            payGrant = bundle.getString("extra_pay_grant")
            payPrice = bundle.getString("extra_pay_price")
            payQuantity = bundle.getString("extra_pay_quantity")
        }
    }

    override fun onDestroy() {
        // Frees the QR bitmap when the dialog is destroyed.
        BitmapHelper.recycle(qrBitmap)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        active = false
        requestJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cancels a still-running poll, so resuming never leaves two loops running side by side.
        requestJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        timeGap = 2000
        repeatCount = 0
        active = true
        requestAuth()

    }

}
