// The app's StudyEventHolder: The application-wide events between screens (one instance, held by the application's ViewModelStore): a screen posts a change, the screens that show it observe and reload.
package welderex.hub

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.telleto.android.digitize.app.BaseApplication

class StudyEventHolder : ViewModel() {
    /** Which screens must reload the look-up history (key: screen name, true: reload). */
    val historyWordLiveData = MutableLiveData<HashMap<String, Boolean>>()
    /** The same event as historyWordLiveData, under the name some callers use. */
    val pageStates: MutableLiveData<HashMap<String, Boolean>> get() = historyWordLiveData
    val homeImageViewUpdate = MutableLiveData<Boolean>()
    val liveData = MutableLiveData<Boolean>()
    /** A refresh request: what to refresh, and whether lists must be reloaded. */
    val refreshEvent = MutableLiveData<Pair<String, Boolean>>()
    val stateLiveData = MutableLiveData<HashMap<String, Boolean>>()
    val refreshData = MutableLiveData<Boolean>()
    val accountChecked = MutableLiveData<Boolean>()
    /** True when the user's home modules changed (the modules' editor sets it): the home's own reload event, which the home observes. */
    val dataChanged: MutableLiveData<Boolean> get() = BaseApplication.getInstance().getAppViewModelProvider()[HomeEventHolder::class.java].refreshEvent
    val dataModified = MutableLiveData<Boolean>()
    val dtypeLiveData = MutableLiveData<String?>()
    val examFinishedBookId = MutableLiveData<String?>()
    val homeShown = MutableLiveData<Boolean>()
    val loadingStatus = MutableLiveData<Boolean>()
    /** Posted true when a downloaded offline dictionary package has been installed. */
    val lexiconInstalled = MutableLiveData<Boolean>()
    val modeChecked = MutableLiveData<Boolean>()
    val modulesChanged = MutableLiveData<Boolean>()
    /** Which screens show their action bar (key: screen name). */
    val navigationFlags = MutableLiveData<HashMap<String, Boolean>>()
    /** Which guides are still to be shown (key: guide name). */
    val needShowAppTGuide = MutableLiveData<HashMap<String, Boolean>>()
    /** Which home tab must reload ("all" for every tab). */
    val refreshTab = MutableLiveData<String>()
    /** Which review book's plan changed ("all" for every book): the home's memorize event, which the home's study card observes. */
    val reviewBookIdBus: MutableLiveData<String> get() = BaseApplication.getInstance().getAppViewModelProvider()[HomeEventHolder::class.java].memorizeLiveData
    /** The same event as reviewBookIdBus, under the name some callers use. */
    val bookChangeEvent: MutableLiveData<String> get() = reviewBookIdBus
    val studyEvent = MutableLiveData<Boolean>()
    val suggestionRefresh = MutableLiveData<Boolean>()
    /** A word picked outside the search page (extras "extra_uwid", "auto_uwid"); the search page opens it once. */
    val wordOutSearchBundle = MutableLiveData<ConsumableValue<Bundle>>()
    /** A word picked from a suggestion inside a word's page (same extras); the search page opens it once. */
    val wordInpageSearchBundle = MutableLiveData<ConsumableValue<Bundle>>()
}
