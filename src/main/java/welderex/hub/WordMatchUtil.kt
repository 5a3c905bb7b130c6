package welderex.hub

/** The word-bitmap checks under the name some callers use: the same object as [WordDbUtil]. */
typealias WordMatchUtil = WordDbUtil
