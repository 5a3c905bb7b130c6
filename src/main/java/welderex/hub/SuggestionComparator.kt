// The app's SuggestionComparator: orders the fragment suggestion lists for intersecting.
package welderex.hub

/** Shorter lists first, so intersecting them starts from the smallest set. */
class SuggestionComparator : Comparator<List<String>> {
    override fun compare(a: List<String>, b: List<String>): Int = a.size.compareTo(b.size)
}
