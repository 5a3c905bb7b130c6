/*
 * Checks look-ups against the dictionary the app ships, with each test agreeing to the policy
 * first and releasing the application afterwards. The suggestion test turns a typed prefix into
 * word ids, wraps them as suggestion items and loads one page through the paging source. The id
 * test and the unknown-key test each read a single word. The index test sets a mark, starts the
 * load and polls the main looper until the category list arrives.
 */
package cn.telleto.android.digitize

import cn.telleto.android.digitize.module.dict.vm.WordDetailV5ViewModel
import cn.telleto.android.digitize.module.dict.vm.WordIndexViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import welderex.hub.HaidiSuggItem
import welderex.hub.SearchSuggestViewModel
import welderex.hub.SuggestPagingSource
import welderex.hub.WordType
import androidx.paging.PagingSource

/** Look-ups in the dictionary the app ships (installed from its assets on first start), after the policy is agreed, as a new user would. */
@RunWith(RobolectricTestRunner::class)
class LexiconJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    @Test fun typedPrefixSuggestsTheShippedWords() {
        val viewModel = SearchSuggestViewModel()
        val uwids = viewModel.lookupWords("学", true)
        val rows = runBlocking {
            // The ids are wrapped as suggestion items, and one refresh page is loaded with no key
            // and a requested size of 20 rows; the cast fails if the load returns anything but a
            // page.
            SuggestPagingSource(uwids.map { HaidiSuggItem(it, WordType.WORD_TYPE_SUGG_WORD) }, viewModel.defaultDataSource())
                .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        }
        assertEquals(listOf("学", "学习", "学生", "学校"), rows.data.map { it.model?.word }.distinct())
    }

    @Test fun uwidGivesItsWord() {
        val word = WordDetailV5ViewModel().getDictWordByUwid("587800006")!!
        assertEquals("朋友", word.word)
        assertEquals("friend", word.def)
    }

    @Test fun unknownKeyGivesNoWord() {
        assertTrue(SearchSuggestViewModel().lookupWords("未知", true).isEmpty())
        assertNull(WordDetailV5ViewModel().getDictWordByKey("未知"))
    }

    @Test fun indexListsItsKeysAndWords() {
        val viewModel = WordIndexViewModel()
        viewModel.currentMarkLiveData.value = "lw00"
        viewModel.loadWordsListData()
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds of wall time, idling the main looper each round; if the list
        // never arrives, the !! on the next line throws.
        while (viewModel.indexCategoryListLiveData.value == null && System.currentTimeMillis() < end) StartHost.idle(1)
        val uwids = viewModel.indexCategoryListLiveData.value!!.mapNotNull { it.uwid }
        assertEquals(listOf("587800001", "587800002", "587800003", "587800004", "587800005", "587800007", "587800006", "587800008"), uwids)
    }
}
