/*
 * A plain Exception carrying a message; the second constructor discards its Int argument.
 */
package welderex.hub

public class TextException : Exception {
    public constructor(text: String) : super(text) {
    }

    public constructor(message: String?, ignored: Int) : super(message) {
    }
}
