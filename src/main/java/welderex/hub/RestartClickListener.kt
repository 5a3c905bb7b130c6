package welderex.hub

/** The listen-training screen's restart button: ClickDispatcher8 kind 3 asks to clear the reading and start again. */
typealias RestartClickListener = ClickDispatcher8
