/*
 * Each invocation builds a new SuggestAdapter from the stored items and dictionary.
 */
package welderex.hub

class AdapterFactoryLambda(
    private val items: List<SuggestItem>,
    private val dict: LexiconDict
) : () -> Any {
    override fun invoke(): Any {
        return SuggestAdapter(items, dict)
    }
}
