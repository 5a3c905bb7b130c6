/*
 * Returns the part of the held sequence covered by the given index range.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class SequenceSplitter(private val sequence: CharSequence) : Lambda<String>(1), (IntRange) -> String {
    override fun invoke(range: IntRange): String {
        return sequence.substring(range)
    }
}
