/*
 * View model exposing a loading flag, which starts as false, and the list of collection tab
 * titles.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class EnglishCollectionViewModel : BaseViewModel() {
    val loading = MutableLiveData(false)

    /**
     * The liveData block runs once it is observed. It reads the string array from the
     * application's resources and emits it once as a list.
     */
    val roles = liveData {
        val res = BaseApplication.application.resources
        emit(res.getStringArray(R.array.english_array_collection_tabs).asList())
    }
}
