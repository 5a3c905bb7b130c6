// The framework's limited-time purchase page: what PromotionHub starts after a coupon is claimed, with a countdown to the promotion's end.
package com.welderex.framework.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.LimitTimeCountdownUpdater
import welderex.hub.PromotionHub

/**
 * Shows the time left on the promotion's coupon, ticking every second; near the end (or when
 * started as the countdown reminder) the hours/minutes/seconds block shows as well. "Buy" opens
 * the purchase page of the granted membership; the page closes when the promotion has ended.
 */
class AppLimitTimePurchaseActivity : AppCompatActivity() {

    /** The page's views, under the names the countdown updater uses. */
    class Binding(
        val root: LinearLayout,
        val couponLeftTime: TextView,
        val contentDialogBodyCountdownEnd: LinearLayout,
        val hours: TextView,
        val minutes: TextView,
        val seconds: TextView,
        val buy: Button,
        val close: Button
    )

    lateinit var binding: Binding
    private val handler = Handler(Looper.getMainLooper())
    private var grant: String? = null
    private var noticeId: String? = null

    private val tick = object : Runnable {
        override fun run() {
            val nid = noticeId ?: PromotionHub.getLimitTimeNowNid()
            val remaining = PromotionHub.getLimitTimeEndTime(nid) - WelderexAppEnvApi.servertime / 1000
            if (remaining <= 0) {
                finish()
                return
            }
            LimitTimeCountdownUpdater(remaining, this@AppLimitTimePurchaseActivity).update()
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        grant = intent.getStringExtra("app_extra_grant")
        noticeId = intent.getStringExtra("app_extra_promotion_notice_id")
        binding = createBinding()
        setContentView(binding.root)
        if (intent.getBooleanExtra("app_extra_promotion_countdown_end", false)) showCountdownReminder()
        binding.buy.setOnClickListener {
            runCatching {
                startActivity(Intent("action.dict.purchase").setPackage(packageName).putExtra("extra_key_grant", grant))
            }
            finish()
        }
        binding.close.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        handler.post(tick)
    }

    override fun onPause() {
        handler.removeCallbacks(tick)
        super.onPause()
    }

    /** Shows the hours/minutes/seconds block of the last minutes before the end. */
    fun showCountdownReminder() {
        binding.contentDialogBodyCountdownEnd.visibility = View.VISIBLE
    }

    private fun createBinding(): Binding {
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
        }
        val couponLeftTime = TextView(this).apply { textSize = 16f }
        fun digit() = TextView(this).apply { textSize = 24f; text = "00" }
        fun colon() = TextView(this).apply { textSize = 24f; text = ":" }
        val hours = digit()
        val minutes = digit()
        val seconds = digit()
        val countdown = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            visibility = View.GONE
            addView(hours); addView(colon()); addView(minutes); addView(colon()); addView(seconds)
        }
        val buy = Button(this).apply { text = "立即购买" }
        val close = Button(this).apply { text = "关闭" }
        root.addView(couponLeftTime)
        root.addView(countdown)
        root.addView(buy)
        root.addView(close)
        return Binding(root, couponLeftTime, countdown, hours, minutes, seconds, buy, close)
    }
}
