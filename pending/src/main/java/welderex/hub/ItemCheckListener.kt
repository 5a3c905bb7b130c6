/*
 * Reacts to check-state changes on a compound button in one of two ways, chosen by kind. Kind 0
 * sends a list row's position and new state to a callback held by a SelectableListAdapter, then
 * sets that row's switch to match. Any other kind edits the saved answer of a multiple-choice quiz
 * question. That answer is decoded, parsed as a JSON list of strings, has this checkbox's option
 * added or removed, and is written back as JSON. target and payload are untyped and cast inside
 * each branch, so a kind paired with the wrong objects throws ClassCastException.
 */
package welderex.hub

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.repo.system.LessonAnswerCodec
import com.welderex.log.api.WelderexLogApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ItemCheckListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
        0 -> {
            target as SelectableListAdapter
            payload as BaseViewHolder

            val position = payload.layoutPosition

            // selectedPosition is read as an (Int, Boolean) callback. If it holds anything else,
            // the safe cast gives null and the event is dropped, and the switch is left as it was.
            val callback = target.selectedPosition as? (Int, Boolean) -> Unit
            if (callback != null) {
                callback.invoke(position, checked)
                // Sets the row's item_switch to the state just reported. For example, checking row
                // 3 calls callback(3, true) and turns that row's switch on.
                payload.itemView.findViewById<SwitchCompat>(R.id.item_switch).isChecked = checked
            }
        }
        else -> {
            target as AppCompatCheckBox
            payload as LessonChapterInfo.QuizQuestion

            // Ignores events from any button whose id differs from the bound checkbox.
            if (button.id != target.id) return

            val mode = payload.mode
            // multiple choice question
            if (mode == 1) {
                // An empty decoded answer becomes null, so no JSON parse is tried and the list
                // starts empty.
                val strResult = LessonAnswerCodec.decode(payload.myAnswer).ifEmpty { null }
                val list: MutableList<String> =
                    if (strResult == null) mutableListOf()
                    else {
                        val type = JsonTypes.newParameterizedType(List::class.java, String::class.java)
                        // A parse failure is logged together with the string that failed, and the
                        // list falls back to empty. The old answer is then overwritten on this
                        // toggle.
                        runCatching {
                            WelderexAppJsonApi.moshi.adapter<MutableList<String>>(type).nullSafe().fromJson(strResult)
                        }.onFailure {
                            WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$strResult type=$type")
                        }.getOrNull() ?: mutableListOf()
                    }
                var temp: String? = null
                // Compares each stored option, rendered as HTML, with the checkbox's displayed
                // text and keeps the first match. The raw stored string is kept so that removal
                // targets that exact entry.
                for (i in list.indices) {
                    val text = list[i]
                    if (WelderexAppStringApi.text2Html(text) == target.text) {
                        temp = text
                        break
                    }
                }
                // Adds only when the option is absent and removes only when it was found, so no
                // duplicates build up. For example, checking "B" on ["A"] gives ["A","B"], and
                // unchecking "A" then gives ["B"].
                if (checked) {
                    if (temp == null) list.add(target.text.toString())
                } else {
                    if (temp != null) list.remove(temp)
                }
                val json = runCatching {
                    WelderexAppJsonApi.moshi.adapter(List::class.java).nullSafe().toJson(list)
                }.onFailure {
                    WelderexLogApi.exception("WelderexAppJsonApi", it)
                }.getOrNull()
                // If serialization fails, the answer is stored as an empty JSON array.
                payload.myAnswer = json ?: "[]"
            }
        }
        }
    }

}
