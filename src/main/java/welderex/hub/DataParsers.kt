package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi

/** Lookups of the app's own dictionary (the current gtype) by key. */
object DataParsers {

    /** The uwids stored under [key] in the current dictionary's [type] file (".sugg"), or null. */
    @JvmStatic
    fun loadSuggestionArray(key: String?, type: String): ArrayList<String>? =
        DictDataParser.Parsers.loadDataArray(key, type, WelderexAppEnvApi.gtypeId.toString(), false)
}
