// The lesson module's stored-answer reader: a quiz answer as JSON text, empty when none.
package com.welderex.lib.lesson.repo.system

object LessonAnswerCodec {
    /** The stored answer text, trimmed; "" for no answer. */
    @JvmStatic
    fun decode(answer: String?): String = answer?.trim().orEmpty()
}
