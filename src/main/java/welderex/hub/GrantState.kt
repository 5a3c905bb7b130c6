package welderex.hub

/** Whether the word of a collect button is already in a collection. */
class GrantState {
    var collected: Boolean = false
}
