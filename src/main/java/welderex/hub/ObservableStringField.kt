/*
 * Observable string whose get throws if the stored value is null.
 */
package welderex.hub

import androidx.databinding.ObservableField

class ObservableStringField(value: String = ""): ObservableField<String>(value) {

    override fun get(): String {
        return super.get()!!
    }
}
