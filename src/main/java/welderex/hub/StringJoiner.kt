// The app's StringJoiner: Joins two values with a separator: join("12", '_', "abc") gives "12_abc".
package welderex.hub

object StringJoiner {
    @JvmStatic
    fun join(first: Any?, separator: Char, second: Any?): String = "$first$separator$second"
}
