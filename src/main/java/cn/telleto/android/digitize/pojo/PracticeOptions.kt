// The app's practice options (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.pojo

/**
 * Which question kinds a word-book practice asks: meaning, spelling, listening, writing. Stored
 * as "true,true,true,false" in that order.
 */
data class PracticeOptions(
    val meaning: Boolean = true,
    val spelling: Boolean = true,
    val listening: Boolean = true,
    val writing: Boolean = false,
) {
    /** The same four flags under their numbered names (option1 = meaning ... option4 = writing). */
    val option1: Boolean get() = meaning
    val option2: Boolean get() = spelling
    val option3: Boolean get() = listening
    val option4: Boolean get() = writing

    @JvmName("copyOptions")
    fun copy(
        option1: Boolean = meaning,
        option2: Boolean = spelling,
        option3: Boolean = listening,
        option4: Boolean = writing,
        @Suppress("UNUSED_PARAMETER") numbered: Unit = Unit,
    ): PracticeOptions = PracticeOptions(option1, option2, option3, option4)

    /** The question types these options turn on, ascending: 1 always, 2 meaning, 3 spelling, 4 listening, 5 writing. */
    fun toPhaseList(): MutableList<Int> = mutableListOf(1).apply {
        if (meaning) add(2)
        if (spelling) add(3)
        if (listening) add(4)
        if (writing) add(5)
    }

    override fun toString(): String = "$meaning,$spelling,$listening,$writing"
}
