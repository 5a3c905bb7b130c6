/*
 * Factory returning a new StateHolder on each call, exposed as a shared instance.
 */
package welderex.hub

class CreateStateHolderAction : () -> StateHolder {
    override fun invoke(): StateHolder {
        return StateHolder()
    }

    companion object {
        val instance = CreateStateHolderAction()
    }
}
