/*
 * Uploads a recorded audio file and, on success, writes a dictation word record pointing at the
 * uploaded URL into the local database, then reports the outcome through the owner's loadingState.
 * save suspends while the upload runs on the IO dispatcher, and the database write happens
 * afterwards on the caller's context. The owner's title and subtitle supply the parent lesson id
 * and lesson id. loadingState receives false when the upload fails and true otherwise, even when
 * no record is written because the lesson id is empty or the write throws.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DictationRecordSaver(
    private val owner: ToolbarViewModel2,
    private val word: String?,
    private val definition: String?,
    private val filePath: String,
) {
    suspend fun save(scope: CoroutineScope) {
        // async followed at once by await only moves the upload off the calling thread; save still
        // suspends until the upload finishes.
        val uploadResult = scope.async(Dispatchers.IO) { AudioFileUploader(filePath).upload() }.await()
        val url = uploadResult?.url
        // An upload counts as successful only with state 1 and a non-empty URL.
        if (uploadResult == null || uploadResult.state != 1 || url.isNullOrEmpty()) {
            owner.loadingState.postValue(false)
        } else {
            val parentLessonId = owner.title
            val lessonId = owner.subtitle
            val wordText = word ?: ""
            val defText = definition ?: ""
            val audioUrl = uploadResult.url
            // Locking on DictationRecordDao serialises this write with any other code that locks
            // the same object.
            synchronized(DictationRecordDao) {
                WelderexLogApi.nLog(
                    "${DictationRecordDao.tag} addDictationWordRecord() uid: ${WelderexAppAccountApi.getCurrentLoginUserUid()}" +
                        " parentLessonId = $parentLessonId lessonId = $lessonId word = $wordText def = $defText" +
                        " audioUrl = $audioUrl"
                )
                // 没有课程 id 时不写入记录
                if (!lessonId.isNullOrEmpty()) {
                    try {
                        val database = AppDBHelper.getInstance(BaseApplication.application).getDatabase(true)
                        if (database != null) {
                            // replace into overwrites any row that clashes on a unique key; the
                            // uwid is c followed by the server time, so two saves at the same
                            // server time produce the same uwid.
                            database.execSQL(
                                "replace into table_add_dictation_word_record(uid,uwid,parent_lesson_id,lesson_id,word,def,audio_url,status,state,modify_time) VALUES(?,?,?,?,?,?,?,?,?,?);",
                                arrayOf<Any?>(
                                    WelderexAppAccountApi.getCurrentLoginUserUid(),
                                    "c${WelderexAppEnvApi.servertime}",
                                    parentLessonId,
                                    lessonId,
                                    wordText,
                                    defText,
                                    audioUrl,
                                    1,
                                    1,
                                    WelderexAppEnvApi.servertime / 1000
                                )
                            )
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(DictationRecordDao.tag, e)
                    }
                }
            }
            owner.loadingState.postValue(true)
        }
    }
}
