/*
 * Fills a ReadViewModel for one reading source. It resets the answers, parses the material JSON
 * and takes its first task. It attaches saved history to each question and choice, loads image
 * bytes and posts the results through LiveData. Questions get their history from
 * table_listen_history, while choices get it from HistoryEntityStore. The load ends by starting
 * syncReadStatusTask on the IO dispatcher without waiting for it.
 */
package welderex.hub

import android.database.Cursor
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BoxLayoutHelper

class ReadMaterialLoader(
    private val viewModel: ReadViewModel,
    private val source: String,
    private val sourceList: ArrayList<String>
) {
    fun load() {
        // Answers are cleared first because choices are appended to this list below; otherwise a
        // repeat load would duplicate them.
        viewModel.answers.clear()
        viewModel.source = source
        viewModel.pageList = sourceList
        viewModel.taskIndex.postValue(0)
        // The title is the entry after source: with [a, b, c] and source b it becomes c. With
        // source c, index 3 is out of range and the title is unchanged. A source missing from the
        // list gives index 0, the first entry.
        val index = sourceList.indexOf(source) + 1
        if (index < sourceList.size) viewModel.title = sourceList[index]
        val materialInfo: ReadMaterialInfo = viewModel.gson.fromJson(
            viewModel.getCikuDataByKey(BoxLayoutHelper.concatThreeStrings("data/", source, ".bin"), ".listen"),
            ReadMaterialInfo::class.java
        )
        viewModel.materialInfo.postValue(materialInfo)

        val readTask = materialInfo.tasks?.firstOrNull()
        readTask?.reformatQuestions()
        readTask?.question?.forEach {
            // This is posted once per question with empty content but non-empty en, so several
            // such questions post true several times.
            if (it.content.isNullOrEmpty() && !it.en.isNullOrEmpty()) viewModel.isSubmitting.postValue(true)
            // Saved listening result of this question, if any
            val uid = WelderexAppAccountApi.currentLoginUserUid
            var cursor: Cursor? = null
            it.historyEntity = try {
                BaseApplication.getInstance()
                val db = DatabaseHolder.instance.getDb(false)
                // type is matched against the question's taskIndex and progress against its index;
                // only the first matching row is read.
                cursor = db?.rawQuery(
                    "select * from table_listen_history where uid=? and source=? and type=? and progress=?;",
                    arrayOf(uid, source, it.taskIndex.toString(), it.index.toString())
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    val entity = ReadHistoryEntity()
                    val progress = cursor.getInt(cursor.getColumnIndexOrThrow("progress"))
                    val result = cursor.getString(cursor.getColumnIndexOrThrow("result"))
                    val input = cursor.getString(cursor.getColumnIndexOrThrow("input"))
                    val type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
                    val modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("modify_time"))
                    entity.source = source
                    entity.taskIndex = type
                    entity.progress = progress
                    entity.modifyTime = modifyTime
                    entity.result = result
                    entity.userInput = input
                    entity
                } else {
                    null
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(ListenHistorySync.TAG, e)
                null
            } finally {
                // Runs whether the lookup finds a row, finds none or throws; a failure is logged
                // and leaves the history null.
                WelderexAppDBApi.closeCursor(cursor)
            }
        }

        viewModel.questions.apply {
            val tasks = viewModel.answers
            readTask?.choice?.apply {
                forEach {
                    it.historyEntity = HistoryEntityStore.getHistoryEntity(it.taskIndex, it.index, source)
                }
                tasks.addAll(this)
            }
            // Positions are 1-based: three choices get 1, 2 and 3.
            tasks.forEachIndexed { index, question ->
                question.adapterPosition = index + 1
            }
            postValue(tasks)
        }

        viewModel.titleText.postValue(readTask?.plainWxfxContent)
        viewModel.subtitle.postValue(readTask?.plainTranslateContent)
        // all is true for an empty question list, so a task with no questions is marked finished;
        // a null list posts nothing.
        if (readTask?.question?.all { it.historyEntity != null } == true) viewModel.isFinished.postValue(true)

        // Image keys from every question are flattened into one sequence; a key whose bytes come
        // back null is not stored.
        readTask?.question?.map { it.img }?.filterNotNull()?.flatMap { it }?.forEach {
            val answer = viewModel.getCikuBytesByKey(it, ".listen")
            if (answer != null) {
                viewModel.resultMap[it] = answer
            }
        }
        readTask?.apply {
            viewModel.lock.set(task)
            viewModel.readTask.postValue(this)
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            syncReadStatusTask(materialInfo, viewModel, false)
        }
    }
}
