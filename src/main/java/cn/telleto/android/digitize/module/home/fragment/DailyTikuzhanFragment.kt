/*
 * Shows up to two course cards, drawn from a course pair that lives in an activity-scoped view
 * model, and hides the whole item when neither course is present. The Compose content and the
 * visibility observer both read that same flow on their own, so they stay in step without talking
 * to each other. `openWebPage` opens a URL in `WebShowActivity`.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import cn.telleto.android.digitize.databinding.HomeStudyColumnsItemDailyTikuzhanLayoutBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.set.ui.WebShowActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.CourseCard
import welderex.hub.TikuzhanViewModel
import welderex.hub.makeGone
import welderex.hub.show

class DailyTikuzhanFragment : BaseVmDbFragment<BaseViewModel, HomeStudyColumnsItemDailyTikuzhanLayoutBinding>() {

    /**
     * `activityViewModels` returns the activity's instance, so courses loaded by any other part of
     * that activity show up here.
     */
    private val tikuzhanViewModel: TikuzhanViewModel by activityViewModels()

    /**
     * Left empty because the data arrives through the shared view model, not from this fragment.
     */
    override fun initData() {
    }

    override fun getLayoutId() = R.layout.home_study_columns_item_daily_tikuzhan_layout

    override fun initViews() {
        // `collectAsState` recomposes on each new pair, and each card is drawn only when its slot
        // is non-null.
        mDatabind.contentCompose.setContent {
            val courses by tikuzhanViewModel.courses.collectAsState()
            val toeflCourse = courses.first

            toeflCourse?.let {
                // Missing text falls back to an empty string, and a missing sign-up count or start
                // time falls back to 0.
                CourseCard(
                    name = it.publicTitle.orEmpty(),
                    teacher = it.teacherCName.orEmpty(),
                    type = it.publicSubTypeName.orEmpty(),
                    teacherImg = it.teacherPicUrl,
                    joinedAmount = it.signUpCounts ?: 0,
                    startDate = it.beginTime ?: 0L,
                    onClick = ToeflCourseLinkClick(it, this@DailyTikuzhanFragment)
                )
            }

            val ieltsCourse = courses.second
            ieltsCourse?.let {
                CourseCard(
                    name = it.publicTitle.orEmpty(),
                    teacher = it.teacherCName.orEmpty(),
                    type = it.publicSubTypeName.orEmpty(),
                    teacherImg = it.teacherPicUrl,
                    joinedAmount = it.signUpCounts ?: 0,
                    startDate = it.beginTime ?: 0L,
                    onClick = IeltsCourseLinkClick(it, this@DailyTikuzhanFragment)
                )
            }
        }
    }

    override fun initListeners() {
        // Observing with `viewLifecycleOwner` stops updates when the view is destroyed. A pair of
        // (null, course) still shows the root, and only (null, null) hides it.
        tikuzhanViewModel.courses.asLiveData().observe(viewLifecycleOwner) { courses ->
            with(mDatabind.root) {
                if (courses.first != null || courses.second != null) {
                    show()
                } else {
                    makeGone()
                }
            }
        }
    }

    /**
     * The link is passed under the key "extra_show_url".
     */
    fun openWebPage(link: String) {
        val intent = Intent(requireContext(), WebShowActivity::class.java)
        intent.putExtras(bundleOf("extra_show_url" to link))
        startActivity(intent)
    }
}
