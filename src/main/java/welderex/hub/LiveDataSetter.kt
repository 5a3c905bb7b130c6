package welderex.hub

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Puts a value into a LiveData from any thread. */
object LiveDataSetter {
    /** Posts [value] to [data] (delivered on the main thread). */
    @JvmStatic
    fun <T> post(value: T, data: MutableLiveData<T>) = data.postValue(value)

    @JvmStatic
    fun <T> postValue(value: T, data: MutableLiveData<T>) = data.postValue(value)

    /** Sets [value] at once on the main thread, posts it from other threads. */
    @JvmStatic
    fun <T> setValue(value: T, data: MutableLiveData<T>) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }
}
