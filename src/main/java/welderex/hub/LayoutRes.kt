package welderex.hub

/** The layout resource ids the screens name, under this package's name. */
typealias LayoutRes = R.layout
