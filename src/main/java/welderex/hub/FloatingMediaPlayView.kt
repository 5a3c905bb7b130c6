package welderex.hub

/** The floating player shown over the pages while media plays in the background. */
typealias FloatingMediaPlayView = com.welderex.framework.ui.view.AppFloatingMediaPlayView
