package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord

/**
 * The word list of one textbook unit (SchoolBookWordsFragment, BookWordsAdapter, LoadIndexListTask):
 * the unit's uwids read from ".index", and the words already looked up.
 */
class UnitSelectViewModel : BaseViewModel() {

    /** The unit the user chose, key "131" as in BookWordsViewModel, with the same default. */
    var unitDtypePref: String by SharedPreferenceDelegate("131", "3242-kcb01-kcc01")

    /** Uwids of the shown unit, posted by LoadIndexListTask. */
    val unitDtypes = MutableLiveData<List<String>>()

    /** Words looked up by uwid, kept so the list doesn't re-read them on every bind. */
    val wdCache = HashMap<String, DictWord>()
}
