package welderex.hub

import com.welderex.lib.lesson.pojo.LessonChapterInfo

/**
 * A phonetic cell of the phonetic lesson grid: the symbol [phonetic] (its length marks get their
 * own typeface), the example [label] under it, the lesson [detail] it opens, and whether it is
 * [completed], marked as a free trial ([dotVisible]) or [locked].
 */
class PhoneticGridItem(
    @JvmField val phonetic: String,
    @JvmField val label: String,
    @JvmField val detail: LessonChapterInfo.BaseInfo,
    @JvmField val completed: Boolean,
    @JvmField val dotVisible: Boolean,
    @JvmField val locked: Boolean
)
