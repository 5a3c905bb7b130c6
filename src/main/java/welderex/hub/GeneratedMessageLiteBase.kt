// The hub's base of its lite protocol-buffer messages: the members its Kotlin callers use.
package welderex.hub

/** Base of the hub's message classes; [state] carries the message's change flag. */
abstract class GeneratedMessageLiteBase<M, B> {
    @JvmField
    val state = State()

    /** dirty marks a message changed since it was last written out; clearDirtyFlag resets it. */
    class State {
        @JvmField
        var dirty = false
    }
}
