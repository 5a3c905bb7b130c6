/*
 * Shows the units of a school book by starting the review navigation graph at the units fragment.
 * initData stores the book root id from the intent and a pageType of 2 in StudyBookViewModel2,
 * then inflates the graph, overrides its start destination and assigns it to the NavHostFragment's
 * controller. It finally sets pageName from a localized title.
 */
package cn.telleto.android.digitize.module.home.ui

import androidx.navigation.fragment.NavHostFragment
import cn.telleto.android.digitize.databinding.ActivitySchoolBooksBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.StudyBookViewModel2

class UnitListActivity :
    BaseVmDbActivity<StudyBookViewModel2, ActivitySchoolBooksBinding>() {

    override fun initData() {
        // Null when the extra is absent, and stored in the view model as is.
        val bookDtype = intent.getStringExtra("extra_book_rootid")
        viewModel.pageType = 2
        val fragment =
            supportFragmentManager.findFragmentById(R.id.nav_review_host) as NavHostFragment

        // Init NavigationGraph
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_review_host) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_school_book_review)
        viewModel.bookDtype = bookDtype
        // Replaces the start destination declared in the navigation resource.
        graph.setStartDestination(R.id.schoolBookUnitsFragment)
        val navController = fragment.navController
        // Assigning the graph makes the controller open the start destination set above.
        navController.graph = graph
        pageName = "app_41_${getString(R.string.home_memorize_title)}"
    }

    override fun bindListeners() {

    }

    fun onSetup() {
    }

    override fun getLayoutId(): Int = R.layout.activity_school_books
}
