package welderex.hub

/** The practice-type to module-code table under the name some callers use for it. */
typealias FilterKeys = WordConstants
