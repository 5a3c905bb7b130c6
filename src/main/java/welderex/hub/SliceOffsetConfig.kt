package welderex.hub

/** A point (x, y) in pixels for chart geometry: slice offsets and positions around a centre. */
class SliceOffsetConfig(@JvmField var x: Float, @JvmField var y: Float) {
    /** The same [offset] along both axes. */
    constructor(offset: Float) : this(offset, offset)
}
