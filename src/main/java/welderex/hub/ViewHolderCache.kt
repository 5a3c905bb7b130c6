package welderex.hub

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData holder for a list screen's state (for example the lookup history rows); observers
 * get each value posted to it.
 */
class ViewHolderCache : MutableLiveData<Any?>()
