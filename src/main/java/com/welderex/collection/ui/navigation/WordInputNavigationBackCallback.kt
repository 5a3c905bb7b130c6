/*
 * Back action that closes the flow with onClose(false) only when the start route is the scan
 * guide, and otherwise does nothing.
 */
package com.welderex.collection.ui.navigation

class WordInputNavigationBackCallback(
    private val defaultDestination: String,
    private val onClose: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (defaultDestination == "scan_guide_screen") {
            onClose(false)
        }
    }
}
