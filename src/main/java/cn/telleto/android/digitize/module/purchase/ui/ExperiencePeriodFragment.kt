/*
 * Shows a trial banner with a count of remaining days, or hides it. bindViews first hides the
 * banner if the stored timestamp is at or after today's midnight. Then, for accounts without the
 * membership grant, it reads the order info for "2054912" and shows a day count when eperiod is
 * true, ettl is positive and that day has not yet passed; every other path hides the banner. The
 * buy and close buttons then get their listeners, and the close listener receives the same
 * preference delegate that bindViews reads.
 */
package cn.telleto.android.digitize.module.purchase.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.ExperienceBuyClickListener
import welderex.hub.LongPreferenceDelegate
import welderex.hub.ExperienceBannerCloseListener
import welderex.hub.getTodayZeroTime
import welderex.hub.getZeroTimeOf

/**
 * 体验期banner
 */
class ExperiencePeriodFragment : BaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.layout_probation
    }

    override fun bindViews() {
        // The delegate is kept as a value so it can back the local property and also be handed to
        // the close listener below.
        val id = LongPreferenceDelegate("101", 0L)
        var lastShowExpTs: Long by id
        // Any timestamp at or after today's midnight counts as already shown today.
        if (lastShowExpTs >= getTodayZeroTime()) {
            requireView().findViewById<FrameLayout>(R.id.ll_probation).visibility = View.GONE
        }
        // eperiod 过期时间界限
        if (!WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), false)) {
            WelderexAppAuthApi.getOrderInfo("2054912")?.apply {
                if (eperiod == true && ettl > 0L) {
                    // ettl is in seconds, so it is scaled to milliseconds before being reduced to
                    // that day's midnight.
                    val startMills = ettl * 1000
                    val startAt = startMills.getZeroTimeOf()
                    val todayAt = getTodayZeroTime()
                    // The banner stays visible through the whole final day, because only a later
                    // midnight hides it.
                    if (todayAt > startAt) {
                        // timeout
                        view?.findViewById<FrameLayout>(R.id.ll_probation)?.visibility =
                            View.GONE
                    } else {
                        view?.findViewById<FrameLayout>(R.id.ll_probation)?.visibility =
                            View.VISIBLE
                        // The final day is counted too: if the end day is two days after today,
                        // the difference is 2 × 86400000 ms, giving 3, and ending today gives 1.
                        val day = Math.abs(startAt - todayAt) / 86400000 + 1
                        view?.findViewById<AppCompatTextView>(R.id.experience_tip)?.text =
                            WelderexAppStringApi.text2Html(getString(R.string.probation_tip, day))
                    }
                } else {
                    view?.findViewById<FrameLayout>(R.id.ll_probation)?.visibility =
                        View.GONE
                }
            } ?: apply {
                view?.findViewById<FrameLayout>(R.id.ll_probation)?.visibility =
                    View.GONE
            }
        } else {
            view?.findViewById<FrameLayout>(R.id.ll_probation)?.visibility = View.GONE
        }

        // 去购买
        requireView().findViewById<TextView>(R.id.experience_buy).setOnClickListener(
            ExperienceBuyClickListener(
                this,
                4
            )
        )
        // 关闭
        requireView().findViewById<FloatingActionButton>(R.id.fab_experience_close)
            .setOnClickListener(ExperienceBannerCloseListener(this, id))
    }

    /**
     * Left empty; all of this fragment's work happens in bindViews.
     */
    override fun loadData5() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
