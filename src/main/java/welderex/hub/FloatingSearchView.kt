package welderex.hub

/** The floating search ball shown over the pages. */
typealias FloatingSearchView = com.welderex.framework.ui.view.AppFloatingSearchView
