package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.google.gson.Gson

/** The stored intro info of a home module (see [GsonUtils]). */
object ModuleIntroInfoStore {
    @JvmStatic
    fun loadModuleIntroInfo(dtype: String?, gson: Gson?): HomeModuleInfo.HomeModuleIntroInfo? = GsonUtils.getModuleIntroInfo(dtype, gson)
}
