/*
 * Base target contract exposing a view of one fixed View subtype.
 */
package welderex.hub

import android.view.View

interface ViewProvider<T : View> : BaseTarget {
    fun getView(): T
}
