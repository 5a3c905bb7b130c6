/*
 * Routes a string input by a fixed flag: when the flag is true the input is dropped and onTrue
 * runs, otherwise onFalse receives it.
 */
package welderex.hub

class ConditionalInputHandler(
    private val flag: Boolean,
    private val onTrue: () -> Unit,
    private val onFalse: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(input: String) {
        if (flag) {
            onTrue()
        } else {
            onFalse(input)
        }
    }
}
