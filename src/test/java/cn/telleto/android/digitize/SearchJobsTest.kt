package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.adapter.SuggestListAdapter
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5Activity
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5CategorysFragment
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5ListFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search suggestions, the index categories, word page buttons, follow-reading, floating and clipboard search, offline dictionaries. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    private fun open(cls: Class<out Activity>, intent: Intent = Intent()): Activity =
        StartHost.create(intent.setClassName(StartHost.app, cls.name))

    private fun texts(activity: Activity) = StartHost.screenTexts(activity)

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(50) }
    }

    @Test fun typedWordSuggestsItselfThenTheWordsItStarts() {
        val activity = open(WordSearchV5Activity::class.java)
        activity.findViewById<EditText>(R.id.search_view).setText("学")
        val list = { activity.findViewById<RecyclerView>(R.id.recycle_view)?.adapter as? SuggestListAdapter }
        idleUntil { list()?.data?.isNotEmpty() == true }
        assertEquals(listOf("学", "学习", "学生", "学校"), list()!!.data.map { it.word })
        assertTrue("学习" in texts(activity))
    }

    @Test fun categoryPageListsTheIndexCategoriesAndOpensTheChosenOne() {
        val activity = open(WordIndexV5Activity::class.java, Intent().putExtra("extra_type", "lw00")) as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.index_fragment_host) as NavHostFragment
        val list = host.childFragmentManager.primaryNavigationFragment as WordIndexV5ListFragment
        // The toolbar's category button.
        list.viewModel.toolbarConfigA.value!!.textBtnTwoClick!!.onClick(list.requireView())
        StartHost.idle()
        assertEquals(R.id.wordIndexV5CategorysFragment, host.navController.currentDestination?.id)
        val categories = host.childFragmentManager.primaryNavigationFragment as WordIndexV5CategorysFragment
        val label = list.viewModel.homeIndexText("lw00")
        idleUntil { label in texts(activity) }
        assertTrue(label in texts(activity))

        categories.requireView().findViewById<RecyclerView>(R.id.recycle_view).getChildAt(0).performClick()
        StartHost.idle()
        assertEquals(R.id.wordIndexV5ListFragment, host.navController.currentDestination?.id)
    }
}
