package cn.telleto.android.digitize.module.home.fragment

/**
 * Action lambda that reloads the write view model.
 */
class WriteRetryAction(private val fragment: HomeFuluWriteFragment) : () -> Unit {
    override fun invoke() {
        // Does the same reload as WriteReloadAction on the write view model.
        fragment.mViewModel.refresh()
    }
}
