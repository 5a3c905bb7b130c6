// The app's observable integer used by data binding: the members its callers use.
package welderex.hub

import androidx.databinding.ObservableInt

/** An integer that bound views observe (get/set, change callbacks). */
class MutableCounter(initialValue: Int) : ObservableInt(initialValue)
