/*
 * Keeps a multiple-choice quiz answer in step with one checkbox. The answer is stored in
 * question.myAnswer as a JSON string array. On each check change, the array is parsed, the option
 * is added or removed, and the array is written back. Questions in other modes are left untouched.
 */
package welderex.hub

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types

class QuizOptionCheckListener(
    private val checkBox: AppCompatCheckBox,
    private val question: LessonChapterInfo.QuizQuestion,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // The listener may be shared, so events from other buttons are ignored.
        if (buttonView.id == checkBox.id) {
            when (question.mode) {
                1 -> {
                    // 多选（答案格式为JSON数组，讲选项保存为JsonString类型）
                    val answerJson = question.myAnswer.orEmpty()
                    // An empty answer, or one that fails to parse, starts from an empty list
                    // instead of stopping. For example, a corrupt string becomes [].
                    var myAnsList: MutableList<String>? = if (answerJson.isEmpty()) {
                        null
                    } else {
                        val type = Types.newParameterizedType(List::class.java, String::class.java)
                        runCatching {
                            WelderexAppJsonApi.moshi.adapter<MutableList<String>>(type).nullSafe().fromJson(answerJson)
                        }.onFailure {
                            WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$answerJson type=$type")
                        }.getOrNull()
                    }
                    if (myAnsList == null) {
                        myAnsList = mutableListOf()
                    }
                    // A stored entry matches when its HTML-converted form equals the checkbox
                    // text. This finds the entry to remove even if its stored form differs from
                    // the displayed one.
                    val myAnsText = myAnsList.find {
                        WelderexAppStringApi.text2Html(it) == checkBox.text
                    }
                    if (isChecked) {
                        if (myAnsText == null) {
                            // Only adds when no match exists, so checking twice does not create
                            // duplicates. For example, ["A"] plus B gives ["A","B"].
                            myAnsList.add(checkBox.text.toString())
                        }
                    } else {
                        if (myAnsText != null) {
                            myAnsList.remove(myAnsText)
                        }
                    }
                    val savedJson = runCatching {
                        WelderexAppJsonApi.moshi.adapter(List::class.java).nullSafe().toJson(myAnsList)
                    }.onFailure {
                        WelderexLogApi.exception("WelderexAppJsonApi", it)
                    }.getOrNull()
                    // If serialising fails, the answer falls back to an empty JSON array rather
                    // than keeping the old value.
                    question.myAnswer = savedJson ?: "[]"
                }
                else -> {
                }
            }
        }
    }

}
