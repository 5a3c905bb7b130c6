package welderex.hub

/** A mutable box a click wrapper keeps its state in (HomeColumnFragment's column clicks). */
class ValueRef {
    @JvmField var element: Any? = null
}
