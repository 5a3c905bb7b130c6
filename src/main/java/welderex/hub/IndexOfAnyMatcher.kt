/*
 * Finds the first position at or after startIndex where any of the values occurs, and returns that
 * index paired with the matched value's length, or null when nothing matches. A single
 * case-sensitive value uses indexOf directly; every other case scans position by position.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

/**
 * Values are tried in list order at each index, so ["ab", "abc"] on "xabc" stops at index 1 with
 * "ab" and returns (1, 2).
 */
class IndexOfAnyMatcher(val values: List<String>, val ignoreCase: Boolean) : Lambda<TypedPair<Int, Int>?>(2), Function2<CharSequence, Int, TypedPair<Int, Int>?> {
  override fun invoke(sequence: CharSequence, startIndex: Int): TypedPair<Int, Int>? {
    return when {
      (!this.ignoreCase && this.values.size == 1) -> {
        val first = this.values.first()
        val firstIndex = sequence.indexOf(first, startIndex, false)
        if (firstIndex >= 0) TypedPair(firstIndex, first) else null
      }
      else -> {
        // A negative startIndex is clamped to 0, and the range includes sequence.length, so an
        // empty value can still match at the very end.
        val intRange = IntRange(if (startIndex < 0) 0 else startIndex, sequence.length)
        // first position in the range at which any of the values matches
        var match: TypedPair<Int, String>? = null
        val iterator = intRange.iterator()
        when (sequence) {
          is String -> {
            while (match == null && iterator.hasNext()) {
              val index = iterator.nextInt()
              match = this.values.firstOrNull { it.regionMatches(0, sequence, index, it.length, this.ignoreCase) }
                ?.let { TypedPair(index, it) }
            }
          }
          else -> {
            while (match == null && iterator.hasNext()) {
              val index = iterator.nextInt()
              match = this.values.firstOrNull { it.regionMatches(0, sequence, index, it.length, this.ignoreCase) }
                ?.let { TypedPair(index, it) }
            }
          }
        }
        match
      }
    }?.let { TypedPair(it.first, it.second.length) }
  }
}
