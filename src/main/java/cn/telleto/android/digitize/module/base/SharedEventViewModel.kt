// The app's shared event view model: events one screen of an activity sends to the others of the same activity.
package cn.telleto.android.digitize.module.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welderex.hub.Event
import welderex.hub.Pair2

class SharedEventViewModel : ViewModel() {
    /** The collection edit page was closed: the collection's item id and item type (1/7 words, 5 sentences). */
    val collectionEditClosed = MutableLiveData<Event<Pair2<Int, Int>>>()
    /** A move of favorites finished on the pad layout (true: moved). */
    val moveFinishEvent = MutableLiveData<Event<Boolean>>()
}
