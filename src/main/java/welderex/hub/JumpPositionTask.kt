package welderex.hub

/**
 * Hands a position the page asked for back to the page's own jumpPosition() script on the UI
 * thread, as PdfJsInterface.jumpPosition does.
 */
class JumpPositionTask(
    private val jsInterface: WebPageJsInterface,
    private val positionJson: String
) : Runnable {
    override fun run() {
        jsInterface.webView?.loadUrl("javascript:jumpPosition($positionJson)")
    }
}
