package welderex.hub

/**
 * The locally stored module data (table_app_module_info, read through [ModuleInfoSource]).
 */
object LocalDataStore {
    /** The store of the modules' intro JSON. */
    @JvmStatic
    fun introStore(): IntroStore = IntroStore

    object IntroStore {
        /** The intro JSON stored for the module (book) of type [dtype], or null. */
        fun getHomeModuleIntroInfoJsonString(dtype: String?): String? = ModuleInfoSource.Cache.getIntroJson(dtype)
    }
}
