package welderex.hub

/** The holder of the app-wide word and favorite-category hooks under the name some callers use (see [RectOffsetApplier]). */
typealias Region = RectOffsetApplier
