package welderex.hub

import cn.telleto.android.digitize.repo.database.impl.DailyWordStudyDaoHolder

/**
 * The daily word-study records (table_daily_words_study_info): the shared instance
 * (DailyWordStudyDaoHolder.dao) is the lock their writers hold, and [getTag] their log tag.
 */
interface DailyWordStudyDao {
    companion object {
        @JvmStatic
        fun getTag(): String = DailyWordStudyDaoHolder.tag.value

        @JvmStatic
        fun tag(): String = getTag()
    }
}
