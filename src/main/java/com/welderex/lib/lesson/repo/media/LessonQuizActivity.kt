/*
 * Shows a lesson's quiz as one list and checks the answers. initData flattens every quiz group's
 * questions into the adapter and adds a header built from the last group. A footer holding one
 * button is added only if some question expects an answer. The adapter writes each choice or typed
 * text into the question's myAnswer. The button then toggles every question that has an id between
 * answering and reviewing, and isRight compares answers after turning them into plain text.
 */
package com.welderex.lib.lesson.repo.media

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.pojo.LessonChapterInfo.QuizQuestion
import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray

/**
 * Quiz page of a lesson (extra "key_lesson_info"): the questions of all its quiz groups under the
 * title and article of the last group. A question is answered in mode 1; submitting switches every
 * question to mode 2, which shows the right answer and the analysis; restarting clears the answers.
 * Type 4 questions take several options, their answer is a JSON array of the option texts.
 */
class LessonQuizActivity : AppBaseActivity() {

    /**
     * Read through a getter each time, so a subclass logs under its own simple name.
     */
    val logTag: String
        @JvmName("logTagValue") get() = javaClass.simpleName

    /**
     * Lazy, so the typeface is resolved only when the first text view is built.
     */
    val contentTypeface: Lazy<Typeface> = lazy { Typeface.DEFAULT }

    /**
     * Created with the activity, so setupContentView can attach it before initData fills it.
     */
    val quizAdapter = QuizAdapter()

    /**
     * Both come from the launching intent; only dtype is used again, in the submit log.
     */
    var dtype: String? = null
    var grant: String? = null

    /**
     * Set only in addFooter. onSubmitClick is reached only through this button, so it never reads
     * the field before it is set.
     */
    private lateinit var submitButton: Button

    override fun setupContentView() {
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@LessonQuizActivity)
            adapter = quizAdapter
        }
        setContentView(list)
    }

    override fun initData() {
        dtype = intent.getStringExtra("extra_key_dtype")
        grant = intent.getStringExtra("extra_key_grant")
        // A missing extra or one of another type gives null, and the page then shows an empty list
        // with no header or footer.
        val baseInfo = intent.getSerializableExtra("key_lesson_info") as? LessonChapterInfo.BaseInfo
        val quizData = baseInfo?.data?.quiz.orEmpty()
        // Numbering and submitting treat all groups as one sequence: groups of 2 and 3 questions
        // give rows 1 to 5.
        val questions = quizData.flatMap { it.datas.orEmpty() }
        WelderexLogApi.nLog("$logTag parseIntent size=${questions.size} title=${baseInfo?.title} id=${baseInfo?.id}")
        quizData.lastOrNull()?.let { addHeader(it) }
        quizAdapter.setNewData(questions.toMutableList())
        // A null emptyAnswer counts as expecting an answer, so the submit button is missing only
        // when every question is marked true.
        if (questions.any { it.emptyAnswer != true }) addFooter()
    }

    private fun textView(size: Float): TextView = TextView(this).apply {
        textSize = size
        typeface = contentTypeface.value
        val pad = dp(12)
        setPadding(pad, pad / 2, pad, pad / 2)
    }

    /**
     * Converts dp to pixels and truncates: at density 2.75, dp(12) is 33.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun addHeader(data: LessonChapterInfo.QuizData) {
        val header = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        if (!data.title.isNullOrEmpty()) {
            header.addView(textView(18f).apply { text = WelderexAppStringApi.text2Html(data.title) })
        }
        if (!data.article.isNullOrEmpty()) {
            header.addView(textView(15f).apply { text = WelderexAppStringApi.text2Html(data.article) })
        }
        quizAdapter.addHeaderView(header)
    }

    private fun addFooter() {
        submitButton = Button(this).apply {
            setText(R.string.submit)
            backgroundTintList = ContextCompat.getColorStateList(this@LessonQuizActivity, R.color.lesson_quiz_submit)
            setOnClickListener { onSubmitClick() }
        }
        val footer = LinearLayout(this).apply {
            gravity = Gravity.CENTER
            setPadding(0, dp(16), 0, dp(16))
            addView(submitButton)
        }
        quizAdapter.addFooterView(footer)
    }

    /** Submit shows the results; once shown, the same button restarts the quiz. */
    private fun onSubmitClick() {
        val quizzes = quizAdapter.data
        if (quizzes.isNullOrEmpty()) return
        // The mode is read from the button's current label rather than kept in a field, so the
        // label must be switched after each pass.
        val submitting = submitButton.text == getString(R.string.submit)
        quizzes.forEach { q ->
            if (q.id != null) {
                if (submitting) {
                    q.mode = 2
                    // An existing answer is kept for review; a missing one becomes empty, "[]" for
                    // type 4, so review compares against an empty answer.
                    if (q.myAnswer == null) q.myAnswer = if (q.type == 4) "[]" else ""
                } else {
                    q.mode = 1
                    // Restarting clears every answer, not just the wrong ones.
                    q.myAnswer = if (q.type == 4) "[]" else ""
                }
            }
        }
        quizAdapter.notifyDataSetChanged()
        submitButton.setText(if (submitting) R.string.restart_quiz else R.string.submit)
        submitButton.backgroundTintList = ContextCompat.getColorStateList(
            this, if (submitting) R.color.lesson_quiz_submit_restart else R.color.lesson_quiz_submit
        )
        if (submitting) {
            // The score is only logged, never shown.
            val right = quizzes.count { it.id != null && isRight(it) }
            WelderexLogApi.nLog("$logTag submit() right=$right total=${quizzes.size} dtype=$dtype")
        }
    }

    /** The texts of a type 4 answer: a JSON array, or a comma-separated list. */
    private fun answerSet(answer: String?): Set<String> {
        // A null or blank answer is an empty set, so an unanswered type 4 question counts as right
        // only when the key is empty too.
        if (answer.isNullOrBlank()) return emptySet()
        val text = answer.trim()
        if (text.startsWith("[")) {
            // Malformed JSON gives an empty set instead of throwing: "[A" yields {}.
            return runCatching {
                val array = JSONArray(text)
                (0 until array.length()).map { plain(array.optString(it)) }.toSet()
            }.getOrDefault(emptySet())
        }
        // Blank pieces are dropped: "A, ,B" yields {A, B}.
        return text.split(",").map { plain(it) }.filter { it.isNotEmpty() }.toSet()
    }

    /**
     * Runs the text through the HTML conversion and trims it, so "<b>A</b> " and "A" compare
     * equal.
     */
    private fun plain(text: String?): String = WelderexAppStringApi.text2Html(text).toString().trim()

    /**
     * Type 4 compares sets, so order and duplicates do not matter: a key of "B,A" matches
     * ["A","B"]. Every other type compares single plain strings.
     */
    fun isRight(q: QuizQuestion): Boolean = if (q.type == 4) {
        answerSet(q.answer) == answerSet(q.myAnswer)
    } else {
        plain(q.answer) == plain(q.myAnswer)
    }

    /** One row per question: its title, then options or an input box, then in mode 2 the result. */
    inner class QuizAdapter : BaseQuickAdapter<QuizQuestion, BaseViewHolder>(0, null) {

        /**
         * The adapter has no layout id, so each row is an empty vertical LinearLayout that convert
         * fills.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return createBaseViewHolder(row)
        }

        override fun convert(helper: BaseViewHolder, item: QuizQuestion) {
            val row = helper.itemView as LinearLayout
            // Rows are recycled, so the previous question's views are removed before the row is
            // rebuilt.
            row.removeAllViews()
            // The header views take the first adapter positions. With one header, position 1 is
            // question 1.
            val number = helper.layoutPosition - headerLayoutCount + 1
            row.addView(textView(16f).apply { text = WelderexAppStringApi.text2Html("$number. ${item.title ?: ""}") })
            val answering = item.mode == 1
            val options = item.options.orEmpty()
            when {
                options.isNotEmpty() && item.type == 4 -> {
                    // A mutable copy owned by this binding. Each check change rewrites myAnswer
                    // from it as a JSON array, for example ["A","C"].
                    val chosen = answerSet(item.myAnswer).toMutableSet()
                    options.forEach { option ->
                        row.addView(CheckBox(row.context).apply {
                            text = WelderexAppStringApi.text2Html(option)
                            isChecked = plain(option) in chosen
                            isEnabled = answering
                            setOnCheckedChangeListener { _, checked ->
                                if (checked) chosen.add(plain(option)) else chosen.remove(plain(option))
                                item.myAnswer = JSONArray(chosen.toList()).toString()
                            }
                        })
                    }
                }
                options.isNotEmpty() -> {
                    val group = RadioGroup(row.context)
                    options.forEach { option ->
                        group.addView(RadioButton(row.context).apply {
                            // RadioGroup tracks its checked button by view id, so each button
                            // needs a unique id for single choice to work.
                            id = View.generateViewId()
                            text = WelderexAppStringApi.text2Html(option)
                            // The empty check keeps an empty option text from looking chosen when
                            // there is no answer.
                            isChecked = plain(option) == plain(item.myAnswer) && !item.myAnswer.isNullOrEmpty()
                            isEnabled = answering
                            // The raw option text is stored; isRight strips markup from both sides
                            // before comparing.
                            setOnCheckedChangeListener { _, checked -> if (checked) item.myAnswer = option }
                        })
                    }
                    row.addView(group)
                }
                // Without options, a question that expects an answer gets a text box; an
                // emptyAnswer question shows only its title.
                item.emptyAnswer != true -> {
                    row.addView(EditText(row.context).apply {
                        // The text is set before the watcher is attached, so restoring the answer
                        // does not write it back.
                        setText(item.myAnswer)
                        isEnabled = answering
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                            override fun afterTextChanged(s: Editable?) {
                                item.myAnswer = s?.toString()
                            }
                        })
                    })
                }
            }
            // Only in review mode: the key answer is shown in green when right and red when wrong,
            // followed by the analysis if there is one.
            if (item.mode == 2 && item.emptyAnswer != true) {
                val right = isRight(item)
                row.addView(textView(15f).apply {
                    setTextColor(if (right) Color.rgb(0x2e, 0x7d, 0x32) else Color.rgb(0xc6, 0x28, 0x28))
                    text = WelderexAppStringApi.text2Html(item.answer)
                })
                if (!item.analysis.isNullOrEmpty()) {
                    row.addView(textView(14f).apply { text = WelderexAppStringApi.text2Html(item.analysis) })
                }
            }
        }
    }
}
