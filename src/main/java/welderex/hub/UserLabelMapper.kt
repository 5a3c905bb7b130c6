// The user-label value -> word-page audience key map the word page's env reads (renqun.key).
package welderex.hub

object UserLabelMapper {
    // Nothing in the tree gives the label -> key pairs, so the map is empty.
    val keyMap: Map<String, String> = emptyMap()
}
