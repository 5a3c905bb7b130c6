package welderex.hub

import com.welderex.framework.api.WelderexAppFileApi

/** Finds the local dictionaries installed under the data folder "data/" by their file name. */
class DaoLocalDict private constructor() {

    /** Opens the installed dictionary [name]; null when it is not installed or can't be loaded. */
    fun findByName(name: String): LexiconDict? =
        LexiconManager.loadFree((WelderexAppFileApi.getFileStoragePath("data/") ?: return null) + name)

    companion object {
        @JvmStatic
        val instance: DaoLocalDict by lazy { DaoLocalDict() }
    }
}
