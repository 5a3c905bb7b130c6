package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.google.gson.Gson

/** The stored intro info of the home modules (see [GsonUtils]). */
object HomeModuleInfoCache {
    @JvmStatic
    fun findIntroInfo(dtype: String?, gson: Gson?): HomeModuleInfo.HomeModuleIntroInfo? = GsonUtils.getModuleIntroInfo(dtype, gson)
}
