package welderex.hub

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class BianxiViewModel : BaseViewModel() {

    private val resultNull = MutableLiveData(true)

    val isLoading = MutableLiveData<Boolean>()
    val toolbarConfig =
        MutableLiveData(BaseToolbarConfig())
    val wordInfo = MutableLiveData<BianxiWordInfo>()
    val dateRaw = MutableLiveData<String>()
    val dateText = MutableLiveData<String>()

    val isVisible = MutableLiveData(false)

    fun loadDate(uwid : String,dtype : String){
        // Runs on the IO dispatcher, so results go out through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // dtype must be a decimal integer string, or toInt throws.
            val time = dtype.toInt().getZeroTimeByUwid(uwid)

            // A null time leaves dateText unchanged.
            if (time != null) {
                val formatter = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                // time is read as epoch milliseconds in the default time zone, e.g. 0 gives
                // "1970.01.01" in UTC.
                val dateString = formatter.format(Date(time.toLong()))

                dateText.postValue(dateString)
            }
        }
    }

    /** The appendix page of [key] (".fulu" data), posted raw to [dateRaw], as FuluWebViewModel.loadFuluDataByKey loads it. */
    fun loadFuluPage(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getCikuDataByKey(key, ".fulu")?.let { dateRaw.postValue(it) }
            isLoading.postValue(false)
        }
    }

    /** The entry of [uwid] (".bianxi" data) posted to [wordInfo], and its study date in [dtype], as FuluWebViewModel.loadWordDataByUwid loads it. */
    fun loadCollocation(uwid: String, dtype: String) {
        // The literal text "null" is no uwid.
        if (uwid == "null") return
        viewModelScope.launch(Dispatchers.IO) {
            getCikuDataByUwid(BianxiWordInfo::class.java, uwid, ".bianxi")?.let { wordInfo.postValue(it) }
            if (ReviewSettings.priorityCodes.contains(dtype)) loadDate(uwid, dtype)
            isLoading.postValue(false)
        }
    }
}
