package cn.telleto.android.digitize

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.module.home.fragment.HomeCoursesFragment
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment
import cn.telleto.android.digitize.module.home.fragment.HomeMainNavigationFragment
import cn.telleto.android.digitize.module.home.fragment.HomePadLeftFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 4: the home of the app's default product type (8221), as a new user sees it after agreeing. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @After fun releaseApplication() = StartHost.release()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test fun splitHomeShowsItsPanesAndTheDictionaryTab() {
        StartHost.agreeToPolicy()
        val home = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName)) as FragmentActivity
        StartHost.idle(3)

        val shown = fragments(home.supportFragmentManager).filter { it.isAdded }.map { it.javaClass }
        listOf(HomePadLeftFragment::class.java, HomeMainNavigationFragment::class.java, HomeDacapoFragment::class.java,
            HomeCoursesFragment::class.java, HomeDictIndexFragment::class.java).forEach { assertTrue("$it", it in shown) }
        // A new user has looked nothing up yet.
        assertTrue(StartHost.app.getString(R.string.no_history) in StartHost.screenTexts(home))
    }
}
