/*
 * Loads the user's tag off the main thread and maps its role, refined by school stage for teachers
 * and parents, to a code string that the caller's callback turns into the value passed to
 * applyCustomProperties. Loading runs on the IO dispatcher inside a coroutine launched on Default,
 * and a null tag ends the job without applying anything.
 */
package welderex.hub

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.syncUserLabel(onLabelCallback: (String) -> String) {
    launch(Dispatchers.Default) {
        val uLabel = withContext(Dispatchers.IO) {UserTagLoader().load()}
        uLabel?.let {
            val role = when (it.role) {
                "小学生" -> "11"
                "初中生" -> "12"
                "高中生" -> "13"
                "大学生" -> "14"
                "研究生" -> "15"
                "上班族" -> "16"
                "退休人员" -> "17"
                "教师" -> {
                    // Teachers fall back to grade when schoolStage is null, e.g. grade "初中" gives
                    // "3"; any unmatched stage gives "1".
                    val lowerGrade = it.schoolStage ?: it.grade
                    when (lowerGrade) {
                        "学前" -> "1"
                        "小学" -> "2"
                        "初中" -> "3"
                        "高中" -> "4"
                        "大学" -> "5"
                        "研究生" -> "6"
                        "学龄前" -> "1"
                        else -> "1"
                    }
                }
                "学生家长" -> {
                    when (it.schoolStage) {
                        "学前" -> "7"
                        "小学" -> "8"
                        "初中" -> "9"
                        "高中" -> "10"
                        "学龄前" -> "7"
                        else -> "7"
                    }
                }

                "其他" -> "18"
                else -> "18"
            }
            AgentApi.instance.applyCustomProperties(onLabelCallback(role))
        }
    }
}
