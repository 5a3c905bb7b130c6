/*
 * Shows the study reminder setting: a switch bound to the support_review_notify preference and,
 * while that is on, the stored reminder time. Switch changes and taps on the time go to
 * welderex.hub handlers that receive this activity.
 */
package cn.telleto.android.digitize.module.set.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ReviewTimePickerClickListener
import welderex.hub.DbPreference
import welderex.hub.Disposable
import welderex.hub.ReviewNotifySwitchListener

class StudyRemindActivity : BaseActivity() {

    override fun initData() {
        val s = findViewById<SwitchCompat>(R.id.slip_btn)
        // The preference is typed Any, so the switch is on only when the stored value is the
        // Boolean true.
        s.isChecked = isSupportReviewNotify == true
        findViewById<LinearLayout>(R.id.ll_notify_time).visibility = if (isSupportReviewNotify != true) View.GONE else View.VISIBLE
        // A local delegate reads review_notify_time once here and falls back to the
        // default_review_notify_time string. The cast below throws if a non-String value was
        // stored.
        val reviewNotifyTime by DbPreference("review_notify_time", getString(R.string.default_review_notify_time))
        findViewById<TextView>(R.id.tv_notify_time).text = reviewNotifyTime as String
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_review_notify_setting
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.study_remind)
        findViewById<SwitchCompat>(R.id.slip_btn).setOnCheckedChangeListener(ReviewNotifySwitchListener(this))
        // Tapping the time opens the reminder-time picker.
        findViewById<TextView>(R.id.tv_notify_time).setOnClickListener(ReviewTimePickerClickListener(this))
    }


    /** The hours the picker offers (as its option lists); the time-option handler reads them through it. */
    val timeOptions: Lazy<Array<String>> = lazy { resources.getStringArray(R.array.time_picker_hours) }
    /**
     * Reading hoursStrings triggers timeOptions, so the string array loads on first use and then
     * stays cached.
     */
    val hoursStrings: Array<String> by timeOptions

    var timePicker: Disposable<String>? = null


    var isSupportReviewNotify: Any by DbPreference("support_review_notify", true)
}
