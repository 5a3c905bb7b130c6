package welderex.hub

/** The view-id resource ids the screens name, under this package's name. */
typealias IdRes = R.id
