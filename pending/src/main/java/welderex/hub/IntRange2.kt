package welderex.hub

class IntRange2(first: Int, last: Int, step: Int) : IntProgression2(first, last, step), ClosedRange<Int> {
    /** Creates the range 50..54. */
    constructor() : this(50, 54, 1)

    /** Returns the minimum value in the range. */
    override val start: Int
        get() = first

    /** Returns the maximum value in the range. */
    override val endInclusive: Int
        get() = last

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    override operator fun contains(value: Int): Boolean = first <= value && value <= last

    /**
     * A range whose first exceeds last is empty, as EMPTY (1..0) is.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds, and step is ignored. hashCode returns -1
     * for every empty range to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange2 && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * For 50..54 this gives 31 * 50 + 54 = 1604.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange2 = IntRange2(1, 0, 1)
    }
}
