// The app's TimeUtils2: Number and day helpers.
package welderex.hub

object TimeUtils2 {
    /** [value], but not below [min]. */
    @JvmStatic
    fun scaleFactor(value: Float, min: Float): Float = if (value < min) min else value

    /** The larger of the two, so a relative font size never drops to zero. */
    @JvmStatic
    fun toEmScale(min: Float, value: Float): Float = maxOf(min, value)

    /** Today as "yyyy-MM-dd", for keys that count something per day. */
    @JvmStatic
    fun todayKey(): String = TimeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd")
}
