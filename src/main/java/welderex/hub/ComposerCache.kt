// The app's small call-site helpers grouped under this name: LiveData int posts, package name, string building.
package welderex.hub

import android.content.Context
import androidx.lifecycle.MutableLiveData

object ComposerCache {
    @JvmStatic
    fun postIntValue(liveData: MutableLiveData<Any>, value: Int) = liveData.postValue(value)

    @JvmStatic
    fun setIntValue(liveData: MutableLiveData<Int>, value: Int) {
        liveData.value = value
    }

    @JvmStatic
    fun packageNameOf(context: Context): String = context.packageName

    /** Joins the parts in a builder of the given capacity, e.g. "GeneratedJsonAdapter(Bean)" + "". */
    @JvmStatic
    fun newStringAppend(capacity: Int, text: String, description: String): String =
        StringBuilder(capacity).append(text).toString()
}
