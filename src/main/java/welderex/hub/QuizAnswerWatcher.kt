/*
 * TextWatcher that, on every change, stores the edited text as the answer of the quiz item bound
 * to the holder. The item's index is the holder's adapter position minus the adapter's header
 * count.
 */
package welderex.hub

import android.text.Editable
import android.text.TextWatcher
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.lib.lesson.repo.media.LessonQuizActivity.QuizAdapter

class QuizAnswerWatcher(private val adapter: QuizAdapter, private val helper: BaseViewHolder): TextWatcher {
      override fun afterTextChanged(s: Editable?) {}

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val item = adapter.data[helper.bindingAdapterPosition - adapter.headerLayoutCount]
            item?.setMyAnswer(s?.toString().toString())
      }
}
