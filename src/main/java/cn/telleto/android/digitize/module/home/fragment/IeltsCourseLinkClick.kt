/*
 * Click callback for an IELTS course that opens its linkUrl through the fragment's web page; a
 * null link makes the click do nothing.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.pojo.TikuzhanRequestBean

class IeltsCourseLinkClick(
        private val course: TikuzhanRequestBean.IeltsCourse,
        private val fragment: DailyTikuzhanFragment
) : () -> Unit {
    override fun invoke() {
        course.linkUrl?.let { fragment.openWebPage(it) }
    }
}
