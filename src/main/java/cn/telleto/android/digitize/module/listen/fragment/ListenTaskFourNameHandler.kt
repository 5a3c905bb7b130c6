/*
 * Stores the given name in selectedName, then posts true to nameSelected, on the task page's view
 * model.
 */
package cn.telleto.android.digitize.module.listen.fragment

class ListenTaskFourNameHandler(private val fragment: FragmentListenTaskFour) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.viewModel.selectedName.postValue(name)
        fragment.viewModel.nameSelected.postValue(true)
    }
}
