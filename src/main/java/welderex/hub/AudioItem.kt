// The phonetic lesson page's audio row data: its unique key and the lesson entry it plays.
package welderex.hub

import com.welderex.lib.lesson.pojo.LessonImageTextInfo

data class AudioItem(val key: String, val info: LessonImageTextInfo)
