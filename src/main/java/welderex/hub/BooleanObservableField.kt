/*
 * Boolean ObservableField whose get throws if the stored value is null.
 */
package welderex.hub

import androidx.databinding.ObservableField

class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean {
        return super.get()!!
    }
}
