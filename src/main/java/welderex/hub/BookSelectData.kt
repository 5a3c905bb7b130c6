package welderex.hub

/** The listening book choice's model under the name the grid content and screen updater use. */
typealias BookSelectData = BookSelectViewModel
