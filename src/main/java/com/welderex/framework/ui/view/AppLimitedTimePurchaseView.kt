/*
 * Shows a limited-time coupon badge pinned near the bottom-right of the screen, with a countdown
 * driven by a background timer. Each time the view becomes visible, onViewVisible reloads the
 * coupon from stored JSON. If there is none it hides the view; otherwise it starts a one-second
 * timer running a CouponCountdownTask, and hiding the view cancels that timer. countdownTimer is
 * the one timer the view owns, and each path that starts a new timer cancels the old one first.
 * maxInflationCount reaches the task wrapped in a Lazy, so the promotion lookup runs once per
 * start and the result is shared.
 */
package com.welderex.framework.ui.view

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.io.api.CouponCounter
import com.welderex.framework.repo.network.pojo.GenCouponBean
import com.welderex.framework.repo.operation.api.CouponOperationApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CouponCountdownTask
import welderex.hub.DbPreferenceDelegate
import welderex.hub.CouponBadgeHider
import welderex.hub.LimitedTimePurchaseBinding
import welderex.hub.PromotionRepository
import welderex.hub.TimerFactory
import welderex.hub.applyViewVisibilityWithAction
import welderex.hub.setVisible
import java.util.Timer

class AppLimitedTimePurchaseView constructor(
    private val activity: AppDispatcherActivity,
) : FrameLayout(activity) {

    val TAG: String by lazy {
        AppLimitedTimePurchaseView::class.java.simpleName
    }

    var couponBean: GenCouponBean? = null

    private val viewContentWidth: Int by lazy {
        WelderexAppUiApi.dip2px(100f)
    }

    /** The gap kept under the floating views: 100dp, as the floating search view keeps. */
    private val floatingGapHeight: Float by lazy {
        WelderexAppUiApi.dip2px(100f).toFloat()
    }

    /**
     * 关联的抵扣券是否有推广赚的任务
     */
    private val maxInflationCount: Int
        get() {
            // Counts the coupon's promotion tasks, from 0 to 2: one for a non-empty appraisetext
            // and one for a non-empty sharetext, so both set gives 2. With no nid or no stored
            // promotion info the count is 0.
            val nid = couponBean?.nid
            if (!nid.isNullOrEmpty()) {
                val info = PromotionRepository.getPromotionInfo(couponBean!!.nid!!)
                if (info != null) {
                    val appraiseCount = if (info.condition!!.appraisetext.isNullOrEmpty()) 0 else 1
                    val shareCount = if (info.condition!!.sharetext.isNullOrEmpty()) 0 else 1
                    return appraiseCount + shareCount
                }
            }
            return 0
        }

    private val binding: LimitedTimePurchaseBinding by lazy {
        LimitedTimePurchaseBinding.inflate(activity.layoutInflater, this, true)
    }

    /**
     * Kept so the next onViewVisible or onViewInvisible can cancel it. It is null when no
     * countdown is running.
     */
    private var countdownTimer: Timer? = null

    init {
        val displayMetrics = resources.displayMetrics
        // Starts flush with the right edge and 100dp above the bottom, shifted down by the status
        // bar height. On a 2340px-high screen at density 3 with a 75px status bar, y = 2340 - 300
        // + 75 = 2115.
        x = displayMetrics.widthPixels.toFloat() - viewContentWidth
        val gapHeight = floatingGapHeight
        y = displayMetrics.heightPixels - gapHeight + WelderexAppUiApi.getStatusBarHeight(activity)

        binding.tvAllotted1.applyViewVisibilityWithAction(300L) {
            WelderexLogApi.debug(TAG, "onViewAllottedClick() pos=1")
        }
        binding.tvAllotted2.applyViewVisibilityWithAction(300L) {
            WelderexLogApi.debug(TAG, "onViewAllottedClick() pos=2")
        }
        binding.containerCountdownTips.applyViewVisibilityWithAction(300L) {
            WelderexLogApi.debug(TAG, "onCountdownTipsCloseClick()")
        }

        // The root's click action does nothing itself.
        val clickToCheckShare: (View) -> Unit = {
        }
        binding.root.applyViewVisibilityWithAction(300L, clickToCheckShare)

        // Starts hidden. onViewVisible then loads the coupon at once and hides the view again if
        // there is none.
        setVisible(false)

        onViewVisible()
    }

    fun getActivity(): FragmentActivity = activity

    /**
     * Repeats the init placement with fresh display metrics, so the view follows changed screen
     * dimensions.
     */
    fun updatePosition() {
        val displayMetrics = resources.displayMetrics

        x = displayMetrics.widthPixels.toFloat() - viewContentWidth

        val gapHeight = floatingGapHeight
        y = displayMetrics.heightPixels - gapHeight + WelderexAppUiApi.getStatusBarHeight(activity)
    }

    fun onScreenChanged() = updatePosition()

    fun refresh() = onViewResume()

    /**
     * 当前View不可见时触发
     */
    fun onViewInvisible() {
        WelderexLogApi.debug(TAG, "onViewInvisible()")
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * 当前View可交互时触发
     */
    fun onViewResume() {
        WelderexLogApi.debug(TAG, "onViewResume()")
        onViewVisible()
    }

    /**
     * 当前View可见时触发
     */
    fun onViewVisible() {
        WelderexLogApi.debug(TAG, "onViewVisible()")

        // Cancelling first keeps at most one timer running, because visibility changes can call
        // this many times.
        countdownTimer?.cancel()
        countdownTimer = null

        // An empty string means no stored coupon. The block is then skipped, and couponBean keeps
        // whatever value it had before.
        val couponData: String by DbPreferenceDelegate(0, "1203", "")
        if (couponData.isNotEmpty()) {
            val jsonStr = couponData
            couponBean = if (!jsonStr.isNullOrEmpty()) {
                // A parse failure is logged and leaves couponBean null instead of throwing.
                val result = runCatching {
                    WelderexAppJsonApi.moshi.adapter(GenCouponBean::class.java).nullSafe().fromJson(jsonStr)
                }
                result.exceptionOrNull()?.let {
                    WelderexLogApi.exception(
                        "WelderexAppJsonApi",
                        it,
                        "fromJson() jsonStr=$jsonStr type=${GenCouponBean::class.java}"
                    )
                }
                result.getOrNull()
            } else {
                null
            }
            // The stored coupon data wraps the actual coupon as the item of its list
            if (!couponBean?.list.isNullOrEmpty()) {
                couponBean = couponBean!!.list?.first()
            }
        }

        // With no coupon, the whole view hides and no timer starts.
        if (couponBean == null) {
            setVisible(false)
            return
        } else {
            WelderexLogApi.debug(TAG, "onViewVisible() couponBean=$couponBean")
            binding.containerCountdownTips.setVisible(true)
        }

        // With no positive remaining time, no timer starts and a CouponBadgeHider is posted
        // instead.
        val totalSeconds = CouponOperationApi.getCountdownTime(couponBean!!.nid)

        if (totalSeconds > 0) {
            // The counter is keyed by the coupon's nid, so each coupon keeps its own count. It is
            // shared with the task, and the delegated read below is used only for logging.
            val couponCounter = CouponCounter("006745_${couponBean!!.nid}", 0)
            val couponHasInflationCount: Int by couponCounter
            // The log line below reads this first, which computes maxInflationCount once; the task
            // then reuses that value.
            val couponMaxInflationCountLazy = lazy { maxInflationCount }
            val couponMaxInflationCount: Int by couponMaxInflationCountLazy

            WelderexLogApi.dLog("[limit-time] onViewVisible() nid=${couponBean!!.nid} couponHasInflationCount=$couponHasInflationCount couponMaxInflationCount=$couponMaxInflationCount")

            val timer = TimerFactory.newTimer("limited_time_purchase_timer")
            // The first run is immediate, then one run every 1000 ms at a fixed rate. The task
            // runs on the Timer's own thread, not the main thread.
            timer.scheduleAtFixedRate(CouponCountdownTask(this, couponCounter, couponMaxInflationCountLazy), 0, 1000L)

            countdownTimer = timer
        } else {
            // Posted to the view's message queue, so it runs on the main thread after the current
            // work.
            post(CouponBadgeHider(this))
        }
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        WelderexLogApi.debug(TAG, "onVisibilityAggregated() isVisible=$isVisible")
        // Becoming visible again restarts the countdown from freshly loaded data. Becoming hidden
        // stops the timer, so no ticks run while hidden.
        if (isVisible) {
            onViewVisible()
        } else {
            onViewInvisible()
        }
    }
}
