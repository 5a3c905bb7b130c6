package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.StudyBookEntity

class StudyBookViewModel : BaseViewModel() {

    /**
     * Starts without a value, so observers get nothing until a list is set.
     */
    val studyBooks = MutableLiveData<List<StudyBookEntity>>()

    val query = ObservableStringField("")
    val category = ObservableStringField("")
    val sortKey = ObservableStringField("")

    var selectedIndex: Int = 0

}
