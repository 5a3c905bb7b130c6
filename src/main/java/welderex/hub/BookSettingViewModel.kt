package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppEnvApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookSettingViewModel: BaseViewModel() {

    /** 入参 */
    lateinit var bookId: String
    var subjectId: String? = null
    var dictId: String? = null

    var indexSettingInfo: IndexSettingInfo? = null

    /** 本地数据存储偏好: 分册 */
    var bookSettingJson: String by PreferenceProperty("052_" + WelderexAppEnvApi.gtypeId, "")
    /**
     * Unlike the book key, these two preference keys are fixed and carry no gtypeId suffix.
     */
    var subjectSettingJson: String by PreferenceProperty("054_1", "")
    var dictSettingJson: String by PreferenceProperty("054", "")

    val bookIdList: MutableLiveData<List<String>> = MutableLiveData()
    val itemList: MutableLiveData<List<MultiItemEntity>> = MutableLiveData()
    /** The index's group labels, one per header row ("#" for the other group), for the quick index bar. */
    val indexLabels: MutableLiveData<List<String>> = MutableLiveData()

    /** [indexLabels] and [itemList] under the names the index page observes. */
    val quickNameList: MutableLiveData<List<String>> get() = indexLabels
    val indexDataList: MutableLiveData<List<MultiItemEntity>> get() = itemList

    fun launchPageLoad(type: Int) {
        // Runs on Dispatchers.Default, off the main thread, and is cancelled when this view model
        // is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            LoadIndexTask(this@BookSettingViewModel, type, null).run()
        }
    }
}
