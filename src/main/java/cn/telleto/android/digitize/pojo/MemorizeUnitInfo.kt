// The app's memorize unit summary (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.pojo

import android.util.SparseArray

/**
 * A review plan's state: its book, plan, all its words and today's task lists. The task lists
 * sit at fixed positions: 0 all uncategorised, 1 all mastered, 2 uncategorised, 3 all unreviewed,
 * 4 new, 5 need review, 7 today's new, 8 review, 9 studying.
 */
data class MemorizeUnitInfo(
    val dtype: String? = null,
    val bookInfo: StudyBookEntity? = null,
    val reviewPlanCategory: ReviewCategoryChildBean? = null,
    val allWords: List<String>? = null,
    val result: SparseArray<ArrayList<String>>? = null,
    val learnedDays: Int = 0,
    val allDays: Int = 0,
) {
    /** Today's task lists, by position. */
    val todayLearnTask: SparseArray<ArrayList<String>>?
        get() = result

    /** Days studied so far. */
    val learnedDaysCount: Int
        get() = learnedDays

    /** Days the whole plan takes. */
    val learnedDaysAll: Int
        get() = allDays

    val title: String?
        get() = bookInfo?.title

    /** Words still to do today: today's new words and today's reviews. */
    val todayRemainCount: Int
        get() = (result?.get(7)?.size ?: 0) + (result?.get(8)?.size ?: 0)

    /** Words already studied today (position 9). */
    val todayLearnedWords: Int
        get() = result?.get(9)?.size ?: 0
}
