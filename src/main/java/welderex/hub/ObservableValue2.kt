// The app's observable holder: a value that views set and lifecycle owners observe.
package welderex.hub

import androidx.lifecycle.MutableLiveData

class ObservableValue2<T> : MutableLiveData<T>()
