/*
 * Holds page state for a Lua-driven screen and acts as the local file loader for the Lua host it
 * creates on first use. The host is given this view model as its listener, so onLocalFileLoad
 * answers the host's file requests by reading bytes through FileUtils and wrapping them in a
 * stream. Empty names, names outside the accepted set and read errors all return null.
 */
package welderex.hub

import android.content.Context
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import com.welderex.log.api.WelderexLogApi
import com.welderex.lua.api.WelderexLuaApi
import com.welderex.lua.listener.OnWelderexLocalFileLoadListener
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream

/**
 * Lua 页面 ViewModel
 */
class LuaPageViewModel : BaseViewModel(), OnWelderexLocalFileLoadListener {
    
    val loading = MutableLiveData<Boolean>(false)
    val toolbarConfig = MutableLiveData<BaseToolbarConfig>(BaseToolbarConfig())
    val title = MutableLiveData<String>()
    
    /**
     * Lua 上下文（延迟初始化）
     */
    val luaHost by lazy {
        // Created only on first access; Kotlin's default lazy is synchronized, so concurrent first
        // reads get the same host.
        WelderexLuaApi.createWelderexLua(
            BaseApplication.instance,
            this
        )
    }

    /**
     * 为 Lua 加载本地文件，只处理 .html 文件和指定的 lua 文件，其余返回 null
     */
    override fun onLocalFileLoad(context: Context, dir: String, fileName: String): InputStream? {
        try {
            if (fileName.isNotEmpty()) {
                WelderexLogApi.error(TAG, "dir: $dir fileName: $fileName")
                // HTML paths are joined with a slash and the three listed scripts with the
                // platform separator, which is also a slash on Android.
                if (fileName.endsWith(".html")) {
                    val dataBytes = FileUtils.array(context, "$dir/$fileName")
                    return ByteArrayInputStream(dataBytes)
                } else if (fileName == "json.lua" || fileName == "main4Android.lua" || fileName == "template.lua") {
                    val dataBytes = FileUtils.array(context, "$dir${File.separator}$fileName")
                    return ByteArrayInputStream(dataBytes)
                }
            }
        } catch (e: java.lang.Exception) {
            WelderexLogApi.exception(TAG, e)
        }

        return null
    }

}
