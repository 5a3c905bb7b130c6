/*
 * Sets review view-model fields from intent extras, then chooses the start screen of the
 * school-book review navigation graph from the review mode and the selection state.
 */
package cn.telleto.android.digitize.module.home.ui

import androidx.navigation.fragment.NavHostFragment
import cn.telleto.android.digitize.databinding.ActivitySchoolBooksBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.StudyBookViewModel2

class MemorizeSelectionActivity : BaseVmDbActivity<StudyBookViewModel2, ActivitySchoolBooksBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_school_books

    override fun initView() {
    }

    /**
     * Defaults to 2 when the extra is missing.
     */
    private var reviewMode: Int = 2

    override fun initData() {
        reviewMode = intent.getIntExtra("extra_review_mode", 2)
        vm.pageType = 1
        vm.unitDtype = intent.getStringExtra("extra_auto_dtype")
        val navHost = supportFragmentManager
            .findFragmentById(R.id.nav_review_host) as NavHostFragment
        val graph = navHost.navController.navInflater
            .inflate(R.navigation.nav_school_book_review)
        // In mode 2, a non-empty book root id is stored and starts on units. Without one, units is
        // used only if a book is already selected. Any other mode, e.g. 1, starts on selection.
        val startId = when {
            reviewMode == 2 -> {
                val bookRootId = intent.getStringExtra("extra_book_rootid")
                if (bookRootId.isNullOrEmpty()) {
                    if (vm.hasSelect) R.id.schoolBookUnitsFragment
                    else R.id.schoolBookSelectFragment
                } else {
                    vm.bookDtype = bookRootId
                    R.id.schoolBookUnitsFragment
                }
            }
            else -> R.id.schoolBookSelectFragment
        }
        // The graph is re-inflated and assigned only for the units start, so the selection case
        // leaves the host's existing graph untouched.
        if (startId != R.id.schoolBookSelectFragment) {
            graph.setStartDestination(startId)
            val navHost = supportFragmentManager
                .findFragmentById(R.id.nav_review_host) as NavHostFragment
            navHost.navController.graph = graph
        }
    }

    fun initListeners() {
    }
}
