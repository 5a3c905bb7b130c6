/*
 * Wraps a lambda as a View.OnClickListener; a click invokes block with the clicked view, whatever
 * value mode holds.
 */
package welderex.hub

import android.view.View

class BlockClickListener(val block: (View) -> Unit, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                block.invoke(v)
            }


            else -> {
                block.invoke(v)
            }
        }
    }
}
