package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.TikuzhanRequestBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds two pieces of screen state as StateFlows, the data info and a pair of ToeflCourse and
 * IeltsCourse entries, all starting null. Only read-only views are public, so values can change
 * only through code inside this class.
 */
class TikuzhanViewModel : BaseViewModel() {
    private val mutableInfo = MutableStateFlow<TikuzhanRequestBean.TikuzhanDataInfo?>(null)
    val info = mutableInfo.asStateFlow()

    private val mutableCourses = MutableStateFlow<TypedPair<TikuzhanRequestBean.ToeflCourse?, TikuzhanRequestBean.IeltsCourse?>>(TypedPair(null, null))
    val courses = mutableCourses.asStateFlow()
}
