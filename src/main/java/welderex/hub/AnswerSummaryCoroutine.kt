/*
 * Suspending task that converts each question into its saved-history entity and stores each
 * entity. It counts the entities whose result is "1" and reports that count, along with all their
 * answers joined by <br>.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.ReadMaterialInfo

class AnswerSummaryCoroutine(private val questions: List<ReadMaterialInfo.ReadQuestion>, private val callback: Function1<TypedPair<Int, String>, Unit>, private val viewModel: ReadViewModel) {
    suspend fun run() {
        var result = ""
        var correctCount = 0
        // When viewModel.source is null, every question is dropped, so the callback receives 0 and
        // an empty string.
        val entities = questions.mapNotNull { it.getSavingHistoryEntity(viewModel.source ?: return@mapNotNull null) }

        for (entity in entities) {
            if (entity.result == "1") {
                correctCount++
                val numeric = entity.progress
                val key = "listen_${numeric}"
                val value = entity.progress
            }

            // Every answer, including the last, is followed by <br>.
            result += entity.showingAnswer + "<br>"
            ReadHistoryStore.save(entity)
        }
        callback(TypedPair(correctCount, result))
    }

}
