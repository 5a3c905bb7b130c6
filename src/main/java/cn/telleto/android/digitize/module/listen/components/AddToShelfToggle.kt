package cn.telleto.android.digitize.module.listen.components

// Click handler of the shelf button: reports the toggled shelf state.
class AddToShelfToggle(
    private val addChanged: (Boolean) -> Unit,
    private val isAddedToShelf: Boolean
) : () -> Unit {
    override fun invoke() {
        // The state is captured when the handler is built, so repeated clicks on one instance keep
        // reporting the same value until a handler with the updated state replaces it.
        addChanged.invoke(!isAddedToShelf)
    }
}
