/*
 * Switches a WordPageSliceView to full-sentence display for the given index. It hides the
 * full-sentence and text views, notifies the listener, marks the sentence as shown, shows the view
 * itself and relayouts.
 */
package com.welderex.ciku.component

import welderex.hub.setVisible

class FullSentenceShowAction(private val view : WordPageSliceView) : (Int) -> Unit {
    /**
     * Invokes the function.
     */
    override fun invoke(sentenceIndex : Int) {
        view.run {
            fullSentenceView?.setVisible(false)
            onFullSentenceViewShowListener?.invoke()
            isFullSentenceShown = true
            textView?.setVisible(false)
            setVisible(true)

            // -1 clears the highlight; both fields are set before refreshLayout runs.
            highlightIndex = -1
            this.sentenceIndex = sentenceIndex
            refreshLayout()
        }
    }
}
