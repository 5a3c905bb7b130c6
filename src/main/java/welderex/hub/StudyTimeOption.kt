// The app's study-time choices of the review plan editor: minutes a day and the words each holds.
package welderex.hub

enum class StudyTimeOption(val label: String, dailyWords: Int) {
    Five("5分钟", 10),
    Eight("8分钟", 15),
    Ten("10分钟", 20),
    Fifteen("15分钟", 30),

    /** The user's own count; 20 until one is entered. */
    Custom("自定义", 20);

    /** Words learnt a day with this choice (as the option texts say: 5 minutes about 10 words, ...); Custom's is the user's count. */
    var num: Int = dailyWords

    fun value(): Int = num

    /** The preset choices by position, as the review plan dialog names them. */
    companion object {
        val First get() = Five
        val Second get() = Eight
        val Third get() = Ten
        val Fourth get() = Fifteen
    }
}
