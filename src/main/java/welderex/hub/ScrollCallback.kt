package welderex.hub

/** The keyboard-visibility listener a scrolling page reports to (see [ScrollHelper]). */
typealias ScrollCallback = ScrollHelper
