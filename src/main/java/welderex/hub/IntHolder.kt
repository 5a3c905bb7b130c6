package welderex.hub

/** A mutable Int shared between a layout and its placement code. */
class IntHolder(@JvmField var element: Int = 0) {
    var value: Int
        get() = element
        set(v) {
            element = v
        }
}
