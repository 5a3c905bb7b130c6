// The exam question's check of whether its word is marked familiar: what ExamQuestionViewModel launches on IO for each question.
package welderex.hub

import android.database.Cursor
import com.welderex.log.api.WelderexLogApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the user's familiarity level of the question's word from table_familiar and posts
 * [ExamQuestionViewModel.isFamiliar]: level 4 is "mastered", as toggleFamiliar stores it; no row
 * (or a row marked deleted) is not mastered.
 */
class WordFamiliarCheckCoroutine(
    private val viewModel: ExamQuestionViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uwid = viewModel.uwid ?: return
        var cursor: Cursor? = null
        var level = 0
        try {
            cursor = DatabaseHolder.openDatabase(false)?.rawQuery(
                "select level from table_familiar where uid=? and uwid=? and state!=?;",
                arrayOf(AccountHelper.getUid2(), uwid, "3")
            )
            if (cursor != null && cursor.moveToFirst()) level = cursor.getInt(0)
        } catch (e: Exception) {
            WelderexLogApi.exception("WordFamiliarCheck", e)
        } finally {
            cursor?.close()
        }
        viewModel.isFamiliar.postValue(level == 4)
    }
}
