// The app's state of the quiz settings dialog: the members its callers use.
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel

/** The book being set up and which exam phases (3, 4, 5) are switched on. */
class QuizSelectViewModel : BaseViewModel() {
    var bookId: String? = null

    val phase3Enabled = MutableLiveData(false)

    val phase4Enabled = MutableLiveData(false)

    val phase5Enabled = MutableLiveData(false)
}
