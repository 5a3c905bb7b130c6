// The app's LiveData helper: posts an int to a LiveData from any thread.
package welderex.hub

import androidx.lifecycle.MutableLiveData

object LiveDataHelper {
    /** Posts [value] to [data]; observers get it on the main thread. */
    @JvmStatic
    fun postInt(value: Int, data: MutableLiveData<Int>) = data.postValue(value)
}
