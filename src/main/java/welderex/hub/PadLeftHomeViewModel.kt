// The app's view model shared by the tablet home's left pane and its detail pane: the members its callers use.
package welderex.hub

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** State shared between the tablet home's left pane (search, index) and its detail pane. */
class PadLeftHomeViewModel : ViewModel() {

    /** A boolean state read through its value. */
    class Flag(val value: Boolean)

    /** Titles of the left pane's tabs: search and the two index pages. */
    @JvmField
    val leftTabTitle = MutableLiveData<Array<String>>(
        ApplicationHolder.getApplication2().resources.getStringArray(R.array.array_home_title_left)
    )

    /** Word detail to show in the detail pane. */
    @JvmField
    val b = MutableLiveData<ConsumableValue<Bundle>>()

    /** Whether the detail pane shows a book (true) or a word page. */
    @JvmField
    val e = MutableLiveData<Flag>()

    /** Word detail to show in the book/play mode of the detail pane. */
    @JvmField
    val f = MutableLiveData<ConsumableValue<Bundle>>()

    /** Detail requested by the search pane (detail type, uwid, search key). */
    val detailBundle = MutableLiveData<ConsumableValue<Bundle>>()

    /** A click in the detail pane: uwid and action type. */
    val detailClickEvent = MutableLiveData<ConsumableValue<Pair<String, Int>>>()

    /** Changes whenever the split detail pane opens or closes. */
    val splitDetailState = MutableLiveData<Boolean>()
}
