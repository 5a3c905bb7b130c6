// The app's SearchState: one query's suggestions, as the search flow emits them.
package welderex.hub

/**
 * The suggestion kinds that found something, in display order, and the suggestions of every kind
 * (a kind with none maps to an empty list).
 */
data class SearchState(
    val wordTypes: List<WordType> = emptyList(),
    val resultsByType: Map<WordType, List<HaidiSuggItem>> = emptyMap(),
) {
    val types: List<WordType> get() = wordTypes
    val itemsByKey: Map<WordType, List<HaidiSuggItem>> get() = resultsByType
}
