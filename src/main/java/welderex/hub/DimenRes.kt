package welderex.hub

/** The dimension resource ids the screens name, under this package's name. */
typealias DimenRes = R.dimen
