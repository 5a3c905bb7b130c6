/*
 * Loads data on the IO dispatcher and posts the results to LiveData. loadFuluDataByKey fills
 * fuluData. loadWordDataByUwid fills wordInfo and sets warningCode, and for some dtypes it also
 * starts getDailyWordStudyTime, which posts a formatted date to studyDate.
 */
package cn.telleto.android.digitize.module.fulu.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import welderex.hub.DailyWordStudyDb
import welderex.hub.JsonCache
import welderex.hub.ReviewSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FuluWebViewModel : BaseViewModel() {

    val loading = MutableLiveData<Boolean>()

    val toolbarConfig = MutableLiveData<BaseToolbarConfig>(BaseToolbarConfig())
    val wordInfo = MutableLiveData<BianxiWordInfo>()
    val fuluData = MutableLiveData<String>()
    val studyDate = MutableLiveData<String>()
    val showContent = MutableLiveData(true)
    val visible: MutableLiveData<Boolean> = MutableLiveData(false)

    var warningCode:String?=null

    //根据uwid和dtype查询zeroTime，并格式化为日期
    fun getDailyWordStudyTime(uwid: String, dtype:String) {
        viewModelScope.launch(Dispatchers.IO) {
            // dtype must parse as an Int, or toInt throws inside the coroutine. A null zeroTime
            // leaves studyDate unchanged.
            val zeroTime = DailyWordStudyDb.getZeroTime(dtype.toInt(), uwid)
            if (zeroTime != null) {
                val newtime = zeroTime
                val sb = StringBuilder(newtime)
                val simpleDateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                // zeroTime is read as epoch milliseconds and formatted as yyyy.MM.dd in the
                // default locale.
                val formatDate = simpleDateFormat.format(Date(sb.toString().toLong()))
                studyDate.postValue(formatDate)
            }
        }
    }

    fun loadFuluDataByKey(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var data = getCikuDataByKey(key, ".fulu")
            // With no data, the key is cut at its last underscore and retried in a new coroutine,
            // so "a_b_c" is followed by "a_b" and then "a". This coroutine does not wait for the
            // retry and posts loading false anyway.
            if (data == null && key.contains("_")) {
                loadFuluDataByKey(key.substring(0, key.lastIndexOf("_")))
            }
            data?.let {
                fuluData.postValue(it)
            }
            loading.postValue(false)
        }
    }

    fun loadWordDataByUwid(uwid: String, dtype:String) {
        // The literal string "null" counts as no uwid, so nothing is launched and loading is not
        // posted.
        if (uwid == "null") return
        viewModelScope.launch(Dispatchers.IO) {
            val cikuData: BianxiWordInfo? = getCikuDataByUwid(BianxiWordInfo::class.java, uwid, ".bianxi")
            // JsonCache is read only when the ciku lookup returns null.
            val data = cikuData ?: JsonCache.load(uwid, BianxiWordInfo::class.java, gson)
            // 仅在使用备用数据时设置警告码
            warningCode = if (cikuData == null && data != null) "8221" else null
            data?.let {
                wordInfo.postValue(it)
            }
            if (ReviewSettings.priorityCodes.contains(dtype)) {
                getDailyWordStudyTime(uwid, dtype)
            }

            loading.postValue(false)
        }
    }
}
