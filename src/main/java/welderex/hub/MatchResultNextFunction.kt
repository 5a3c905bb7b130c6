/*
 * Yields the next regex match after a given one, or null.
 */
package welderex.hub

import kotlin.text.MatchResult

object MatchResultNextFunction : Function1<MatchResult, MatchResult?> {

    override fun invoke(node: MatchResult): MatchResult? {
        return node.next()
    }

}
