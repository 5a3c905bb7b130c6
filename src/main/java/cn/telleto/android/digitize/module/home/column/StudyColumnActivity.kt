/*
 * Hosts a two-tab pager of StudyColumnFragment pages, one created with extra_type "page_all" and
 * one with "page_edit" and titled from a string array resource; initViews builds the pages and
 * binds the pager and tab strip, and initData hides the edit button.
 */
package cn.telleto.android.digitize.module.home.column

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.TitledPagerAdapter

import kotlinx.android.synthetic.main.activity_study_column_layout.*

class StudyColumnActivity : BaseActivity() {

    private var pagerAdapter: TitledPagerAdapter? = null
    // Both fragment fields are set as the pages are created, so the activity keeps a direct handle
    // on each tab's fragment as well as the adapter.
    var allFragment: StudyColumnFragment? = null
    var editFragment: StudyColumnFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_study_column_layout
    }

    override fun initViews() {
        WelderexAppUiApi.setTint(iv_back, ContextCompat.getColor(this, R.color.base_white))

        val tabTitles = resources.getStringArray(R.array.array_study_column_tabs)
        val fragments = mutableListOf<Fragment>()

        fragments.add(StudyColumnFragment().apply {
            arguments = Bundle().apply { putString("extra_type", "page_all") }
        }.also { allFragment = it })
        fragments.add(StudyColumnFragment().apply {
            arguments = Bundle().apply { putString("extra_type", "page_edit") }
        }.also { editFragment = it })

        // The titles and the fragments reach the adapter as two separate lists, with the fragments
        // added all page first and edit page second.
        pagerAdapter = TitledPagerAdapter(supportFragmentManager, fragments, tabTitles)

        view_pager.adapter = pagerAdapter
        tab_layout.setViewPager(view_pager)
    }

    override fun initData() {
        iv_edit.visibility = View.GONE
    }
}
