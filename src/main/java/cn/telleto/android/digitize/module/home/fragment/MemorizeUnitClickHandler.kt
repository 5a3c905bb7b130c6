/*
 * Handles a tap on a memorize unit. Logged-out users are sent to the account module. Logged-in
 * users open ExamResultShareActivity or ReviewStudyActivity for the unit's dtype, depending on how
 * many review tasks today's task map holds.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo

import com.welderex.framework.api.WelderexAppAccountApi

internal class MemorizeUnitClickHandler(private val fragment: HomeMemorizeCenterFragment) : (MemorizeUnitInfo) -> Unit {
    override fun invoke(info: MemorizeUnitInfo) {
        if (WelderexAppAccountApi.isLogin()) {
            // Adds the list sizes under keys 8 and 7 of todayLearnTask, counting a null map or a
            // missing key as 0; for example, sizes 3 and absent give 3.
            val reviewCount = (info.todayLearnTask?.get(8)
                    ?.size ?: 0) + (info.todayLearnTask?.get(7)?.size ?: 0)
            // With no tasks under either key, the result screen opens instead of review study.
            if (reviewCount == 0) {
                Intent(fragment.context, ExamResultShareActivity::class.java).apply {
                    putExtra("extra_book_id", info.dtype)
                    fragment.startActivity(this)
                }
            }  else {
                Intent(fragment.context, ReviewStudyActivity::class.java).apply {
                    putExtra("extra_book_id", info.dtype)
                    fragment.startActivity(this)
                }
            }
        } else {
            BaseApplication.openAccountModule(fragment.activity, null, null, null)
        }
    }
}
