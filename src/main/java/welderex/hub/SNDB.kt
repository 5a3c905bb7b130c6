package welderex.hub

/**
 * The local cache of search-suggestion responses (table_suggestion_info through [WordDbUtil]),
 * keyed by product dtype and query; the JSON is stored as UTF-8 bytes.
 */
object SNDB {

    /** The cached suggestion JSON of [key] under [dtype]; null when none is stored. */
    @JvmStatic
    fun load(dtype: String, key: String): String? =
        WordDbUtil.loadSuggestionData(dtype, key)?.toString(Charsets.UTF_8)

    /** Stores [json] as the suggestion response of [key] under [dtype]. */
    @JvmStatic
    fun save(dtype: String, key: String, json: String) {
        WordDbUtil.saveSuggestionData(dtype, key, json.toByteArray(Charsets.UTF_8))
    }
}
