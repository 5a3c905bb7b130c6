package welderex.hub

/** A mutable Long filled by a cursor reader. */
class LongHolder(@JvmField var element: Long = 0L) {
    var value: Long
        get() = element
        set(v) {
            element = v
        }
}
