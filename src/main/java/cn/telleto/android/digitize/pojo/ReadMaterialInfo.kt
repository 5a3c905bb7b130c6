// The app's listening/reading material (class missing from the tree; JSON from the dictionary packs via Gson): the members its callers use.
package cn.telleto.android.digitize.pojo

import com.google.gson.JsonElement

/** A listening or reading material: its tasks, each with questions and the words to learn. */
class ReadMaterialInfo {
    var tasks: List<ReadTask>? = null

    /** The material's own reading page, when the pack gives one (its URL_HASH names the page path). */
    @get:JvmName("readDetailValue")
    var readDetail: ReadDetail? = null

    fun getReadDetail(): ReadDetail? = readDetail

    class ReadDetail {
        var URL_HASH: String? = null
    }

    /** Words (single words) of every question's vocabulary. */
    fun collectWordList(): List<String> = collectWords { !it.contains(' ') }

    /** Phrases (words joined by spaces) of every question's vocabulary. */
    fun collectConWordList(): List<String> = collectWords { it.contains(' ') }

    private fun collectWords(filter: (String) -> Boolean): List<String> {
        val result = LinkedHashSet<String>()
        tasks?.forEach { task ->
            listOfNotNull(task.question, task.choice).flatten().forEach { question ->
                question.vocabulary?.forEach { info ->
                    val word = info.word?.trim()
                    if (!word.isNullOrEmpty() && filter(word)) result.add(word)
                }
            }
        }
        return ArrayList(result)
    }

    class ReadTask {
        var taskIndex: Int = 0
        var type: Int? = null

        /** Title of the task. */
        var task: String? = null
        var audio: String? = null

        /** 0 when the questions are answered by choosing, not by filling blanks. */
        var isblank: Int = 0

        /** Text analysis (HTML). */
        var wxfx: String? = null

        /** Translation (HTML). */
        var translate: String? = null

        /** Instructions of the task. */
        var describe: String? = null

        /** Hint text (HTML). */
        var tishi: String? = null

        /** Material text (HTML). */
        var contents: String? = null

        /** Keys of the task's pictures in the pack. */
        var imgs: List<String>? = null
        var question: List<ReadQuestion>? = null
        var choice: List<ReadQuestion>? = null

        val plainWxfxContent: String? get() = wxfx?.let { stripHtml(it) }

        val plainTranslateContent: String? get() = translate?.let { stripHtml(it) }

        val plainTishi: String? get() = tishi?.let { stripHtml(it) }

        val plainContents: String? get() = contents?.let { stripHtml(it) }

        /** Numbers the questions and ties them to this task. */
        fun reformatQuestions() {
            question?.forEachIndexed { i, q ->
                q.taskIndex = taskIndex
                q.index = i
            }
            choice?.forEachIndexed { i, q ->
                q.taskIndex = taskIndex
                q.index = i
            }
        }

        private fun stripHtml(html: String): String =
            html.replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n").replace(Regex("<[^>]*>"), "")
    }

    class ReadQuestion {
        var taskIndex: Int = 0
        var index: Int = 0
        var type: Int? = null
        var content: String? = null
        var en: String? = null

        /** Instructions of the question. */
        var describe: String? = null
        var img: List<String>? = null
        var option: List<String>? = null

        /** The right answer: one string or an array of strings. */
        var answer: JsonElement? = null
        var vocabulary: List<ReadVocabularyInfo>? = null

        @Transient
        var adapterPosition: Int = 0

        /** Index of the option the user chose. */
        @Transient
        var selection: Int? = null

        @Transient
        var userInput: String? = null

        @Transient
        var historyEntity: ReadHistoryEntity? = null

        val answerList: List<String>?
            get() {
                val element = answer ?: return null
                return when {
                    element.isJsonNull -> null
                    element.isJsonArray -> element.asJsonArray.map { if (it.isJsonPrimitive) it.asString else it.toString() }
                    element.isJsonPrimitive -> listOf(element.asString)
                    else -> listOf(element.toString())
                }
            }

        /** The text shown for the question: the Chinese content, else the English. */
        val showingContent: String? get() = if (!content.isNullOrEmpty()) content else en

        fun getAnswerContentString(): String = answerList?.joinToString("") ?: ""

        /** The answer the user gave: the chosen option, else the typed text. */
        private fun userAnswer(): String? {
            val chosen = selection
            return if (chosen != null && chosen >= 0) option?.getOrNull(chosen) else userInput
        }

        /** The record to store for this question under [source], or null when it is unanswered. */
        fun getSavingHistoryEntity(source: String): ReadHistoryEntity? {
            val given = userAnswer() ?: return null
            val right = answerList.orEmpty().any { it.trim().equals(given.trim(), ignoreCase = true) }
            return ReadHistoryEntity().also {
                it.source = source
                it.taskIndex = taskIndex
                it.progress = index
                it.modifyTime = System.currentTimeMillis()
                it.result = if (right) "1" else "0"
                it.userInput = selection?.toString() ?: userInput
                it.showingAnswer = getAnswerContentString()
                historyEntity = it
            }
        }
    }

    class ReadVocabularyInfo {
        var uwid: String? = null
        var parentUwid: String? = null
        var word: String? = null
        var symbol: String? = null
        var pos: String? = null
        var def: String? = null
        var audioPath: String? = null
        var pron: List<DictWord.DictPronounce>? = null
    }
}
