/*
 * Parses the cached study-book JSON for each id, publishes the list, selects the target book and
 * then calls onDone.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.StudyBookEntity
import com.google.gson.Gson

class DictationStudyBookLoader(private val bookIds: List<String>, private val viewModel: StudyBookViewModel2, private val onDone: () -> Unit, private val targetBookId: String) {
    suspend fun load() {
        val tempStudyBooksList = arrayListOf<StudyBookEntity>()
        for (id in bookIds) {
            val json = viewModel.getCikuDataByKey(id, ".memorize")
            // Ids without cached data are skipped, so list positions need not match positions in
            // bookIds.
            if (json != null) {
                // Accesses the shared holder; its result is unused.
                AppDataHolder.instance()
                tempStudyBooksList.add(Gson().fromJson(json, StudyBookEntity::class.java))
            }
        }
        viewModel.studyBooksLiveData.postValue(tempStudyBooksList)
        var selectedIdx = tempStudyBooksList.indexOfFirst { it.bookId == targetBookId }
        // A missing target, including the case of an empty list, falls back to index 0.
        if (selectedIdx == -1) selectedIdx = 0
        viewModel.selectedIndex.set(selectedIdx)
        onDone()
    }
}
