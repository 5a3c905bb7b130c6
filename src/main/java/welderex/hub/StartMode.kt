// The app's StartMode: how the start state of a screen's loading marker begins.
package welderex.hub

enum class StartMode {
    /** Loading starts right away. */
    START,
}
