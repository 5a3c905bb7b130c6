/*
 * Holds the LiveData state of the pad home screen, and every field except leftTabTitle is a
 * MutableLiveData that callers can post to.
 */
package cn.telleto.android.digitize.module.home.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ApplicationHolder

class MainPadHomeViewModel : BaseViewModel() {
    //加载状态
    val loading = MutableLiveData<Boolean>(true)

    val pageState = MutableLiveData<Int>()

    /**
     * Both category fields are typed Any, so observers must cast their values.
     */
    val categories = MutableLiveData<List<Any>>()
    val selectedCategory = MutableLiveData<Any>()

    val moduleList = MutableLiveData<List<HomeModuleInfo>>()

    val tabIndex = MutableLiveData<Int>()
    val contentList =MutableLiveData<List<VideoMicrolessonContentInfo>>()

    val errorState = MutableLiveData<Boolean>()

    /**
     * Emits the left-hand title array once from the application resources when first observed, and
     * callers cannot post to it.
     */
    val leftTabTitle: LiveData<Array<String>> = liveData {
        emit(ApplicationHolder.getApplication2().resources.getStringArray(R.array.array_home_title_left))
    }

    val refreshing = MutableLiveData<Boolean>()

    val toast = MutableLiveData<Any>()
}
