// The app's WordDisplayMode: how a row of split words is shown.
package welderex.hub

enum class WordDisplayMode {
    /** As loaded. */
    MODE_DEFAULT,
    /** Every word shown, with the toggle to collapse. */
    MODE_EXPAND,
    /** Cut after a few words, with an ellipsis and the toggle to expand. */
    MODE_COLLAPSE,
}
