package welderex.hub

/**
 * Loads the id lists kept in the app's resource dictionaries (a key's tab-separated ".index" entry),
 * handing on to [DictDataParser.Parsers.loadDataArrayWithDefault].
 */
class ResourceListLoader private constructor() {

    fun loadIdList(searchKey: String?, sign: String, resId: String, function: Int): ArrayList<String>? =
        DictDataParser.Parsers.loadDataArrayWithDefault(searchKey, sign, resId, function)

    companion object {
        @JvmStatic
        val instance: ResourceListLoader by lazy { ResourceListLoader() }
    }
}
