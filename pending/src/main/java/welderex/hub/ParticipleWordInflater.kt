/*
 * Exposes the binding's inflate(inflater, parent, attachToParent) as a single Function3 value, for
 * code that takes a binding factory instead of calling inflate itself.
 */
package welderex.hub

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.functions.Function3

object ParticipleWordInflater : Function3<LayoutInflater, ViewGroup?, Boolean, HdbItemParticipleWordHaierBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): HdbItemParticipleWordHaierBinding {
        return HdbItemParticipleWordHaierBinding.inflate(p1, p2, p3)
    }
}
