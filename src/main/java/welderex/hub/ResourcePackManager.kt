// The app's ResourcePackManager: opens a dictionary resource pack (a local lexicon such as "8207.ui_resources") through DictResourceLoader.
package welderex.hub

import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict

class ResourcePackManager private constructor() {

    /** One opened pack; [readBytes] gives the entry stored under a key, or null. */
    class Pack(private val dict: DaoAppLocalDict) {
        fun readBytes(key: String): ByteArray? = dict.findBytesByKey(key)
    }

    /** The pack of [dtype] with [suffix], or null when the device has none ([shouldResolve] as DictResourceLoader.getLocalDict2 takes it). */
    fun openPack(dtype: String, suffix: String, shouldResolve: Boolean): Pack? =
        DictResourceLoader.builderLazy.value.getLocalDict2(dtype, suffix, shouldResolve)?.let { Pack(it) }

    companion object {
        private val shared by lazy { ResourcePackManager() }

        @JvmStatic
        fun getInstance(): ResourcePackManager = shared
    }
}
