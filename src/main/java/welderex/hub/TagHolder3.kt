/*
 * Holds a lazily computed TAG, the simple class name TagHolder3.
 */
package welderex.hub

import android.annotation.SuppressLint

@SuppressLint("Range")
class TagHolder3 {
    companion object {
        val TAG: String by lazy { TagHolder3::class.java.simpleName }
    }
}
