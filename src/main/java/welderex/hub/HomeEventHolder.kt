// The app's home event holder: the application-wide events the home screens observe (one instance, held by the application's ViewModelStore).
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeEventHolder : ViewModel() {
    /** True when the home lists must reload; the observer resets it to false. */
    val refreshEvent = MutableLiveData<Boolean>()
    /** True when the user's home module structure changed. */
    val homeStructUpdate = MutableLiveData<Boolean>()
    /** The module id whose review units changed. */
    val memorizeLiveData = MutableLiveData<String>()
    /** The same event under the name the study-mission card uses; the observer resets it to "". */
    val homeMemorizeDataUpdated: MutableLiveData<String> get() = memorizeLiveData
    val dailyStudyLiveData = MutableLiveData<Boolean>()
    /** True when the home lesson column must reload (nothing in the tree posts it yet); the observer resets it to false. */
    val lessonLiveData = MutableLiveData<Boolean>()
    val specialStudyLiveData = MutableLiveData<Boolean>()
    /** Any value reloads the reading shelf. */
    val readingEvent = MutableLiveData<Boolean>()
    /** The dictation unit package that changed; the observer resets it to "". */
    val changedPackName = MutableLiveData<String>()
    /** The code of the page a reading screen shows, with whether it is shown now. */
    val codeLive = MutableLiveData<TypedPair<String, Boolean>>()
}
