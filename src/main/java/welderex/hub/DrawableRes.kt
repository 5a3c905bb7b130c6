package welderex.hub

/** The drawable resource ids the screens name, under this package's name. */
typealias DrawableRes = R.drawable
