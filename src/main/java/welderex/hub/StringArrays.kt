package welderex.hub

/** String-array helpers the callers use: the middle-school book codes and an array's items as a list. */
object StringArrays {
    val middleCodes: Array<String> get() = WordConstants.middleCodes

    @JvmStatic
    fun <T> toList(array: Array<out T>): List<T> = array.toList()
}
