package welderex.hub

/** The color resource ids the screens name, under this package's name. */
typealias ColorRes = R.color
