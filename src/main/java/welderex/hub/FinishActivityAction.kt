/*
 * Finishes the given activity when invoked, and does nothing if it is null.
 */
package welderex.hub

import android.app.Activity

class FinishActivityAction(private val activity: Activity?): Function0<Unit> {
    public override fun invoke() {
        activity?.finish()
    }
}
